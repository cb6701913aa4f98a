// Stand-in of Minecraft 1.16.1.
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class ChatScreen extends Screen {
	/**
	 * Ignores the text the game pre-fills.
	 */
	public ChatScreen(String text) { super(new StringTextComponent("")); }
}
