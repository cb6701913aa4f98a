// Stand-in of Minecraft 1.16.1.
package net.minecraft.client.resources;

import java.util.*;

public class I18n {
	public static final Map<String, String> LANG = new HashMap<>(); // not in the game
	public static String func_135052_a(String key, Object... args) {
		// Translations come only from LANG here.
		String t = LANG.getOrDefault(key, key);
		try { return String.format(t, args); } catch (IllegalFormatException e) { return "Format error: " + t; }
	}
}
