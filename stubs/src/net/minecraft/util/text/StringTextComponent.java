// Stand-in of Minecraft 1.16.1.
package net.minecraft.util.text;

public class StringTextComponent implements ITextComponent {
	private final String text;
	public StringTextComponent(String s) { text = s; }
	public String getString() { return text; }
}
