// Stand-in of Minecraft 1.16.1.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class AbstractButton extends Widget {
	public AbstractButton(int x, int y, int w, int h, ITextComponent m) { super(x, y, w, h, m); }
	public abstract void func_230930_b_();
	public void func_230982_a_(double mx, double my) { func_230930_b_(); }
}
