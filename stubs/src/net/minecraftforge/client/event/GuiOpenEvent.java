// Stand-in of Forge 32.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screen.Screen;

public class GuiOpenEvent {
	/**
	 * Final here; Forge lets handlers swap it with setGui.
	 */
	private final Screen gui;
	public GuiOpenEvent(Screen s) { gui = s; }
	public Screen getGui() { return gui; }
}
