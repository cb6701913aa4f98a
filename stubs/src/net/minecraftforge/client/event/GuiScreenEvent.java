// Stand-in of Forge 32.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screen.Screen;

public class GuiScreenEvent {
	private final Screen gui;
	public GuiScreenEvent(Screen s) { gui = s; }
	public Screen getGui() { return gui; }
	public static class MouseClickedEvent {
		/**
		 * Not cancelable here; in Forge cancelling skips the screen's handler.
		 */
		public static class Pre extends GuiScreenEvent { public Pre(Screen s) { super(s); } }
	}
	public static class MouseScrollEvent {
		public static class Pre extends GuiScreenEvent { public Pre(Screen s) { super(s); } }
	}
	public static class KeyboardKeyPressedEvent {
		public static class Pre extends GuiScreenEvent { public Pre(Screen s) { super(s); } }
	}
}
