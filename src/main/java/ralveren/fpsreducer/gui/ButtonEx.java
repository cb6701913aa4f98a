/*
 * Adds nothing to Button: the constructor passes position, size, label and press handler straight
 * through.
 */
package ralveren.fpsreducer.gui;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;

// Button of the HUD adjuster.
public class ButtonEx extends Button {

	public ButtonEx(int x, int y, int w, int h, ITextComponent title, IPressable handler) {
		super(x, y, w, h, title, handler);
	}
}
