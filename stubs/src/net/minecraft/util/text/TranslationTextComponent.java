// Stand-in of Minecraft 1.16.1.
package net.minecraft.util.text;

import net.minecraft.client.resources.I18n;

public class TranslationTextComponent implements ITextComponent {
	private final String key;
	private final Object[] args;
	public TranslationTextComponent(String k, Object... a) { key = k; args = a; }
	public String getString() { return I18n.func_135052_a(key, args); }
}
