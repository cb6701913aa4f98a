// Stand-in of Minecraft 1.16.1.
package net.minecraft.client.gui.widget.button;

import net.minecraft.util.text.ITextComponent;

public class Button extends AbstractButton {
	protected final IPressable field_230697_t_;
	public Button(int x, int y, int w, int h, ITextComponent m, IPressable p) { super(x, y, w, h, m); field_230697_t_ = p; }
	public void func_230930_b_() { field_230697_t_.onPress(this); }
	public interface IPressable { void onPress(Button b); }
}
