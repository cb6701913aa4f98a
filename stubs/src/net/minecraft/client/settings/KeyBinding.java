// Stand-in of Minecraft 1.16.1.
package net.minecraft.client.settings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.InputMappings.*;

public class KeyBinding {
	private final Input key;
	private int field_151474_i;
	/**
	 * Drops description and category, which the game keeps.
	 */
	public KeyBinding(String desc, int key, String cat) { this.key = Type.KEYSYM.func_197944_a(key); }
	public Input getKey() { return key; }
	public boolean func_151468_f() { return field_151474_i > 0 && field_151474_i-- > 0; }
	public static void func_197981_a(Input k) {
		for (KeyBinding b : Minecraft.func_71410_x().field_71474_y.field_74324_K)
			if (b.key.func_197937_c() == k.func_197937_c()) b.field_151474_i++;
	}
}
