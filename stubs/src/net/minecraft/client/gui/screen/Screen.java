// Stand-in of Minecraft 1.16.1.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
	protected final ITextComponent field_230704_d_;
	protected Minecraft field_230706_i_;
	protected FontRenderer field_230712_o_;
	public int field_230708_k_, field_230709_l_;
	protected final List<Widget> field_230710_m_ = new ArrayList<>();
	private Widget focus;
	private boolean drag;
	protected Screen(ITextComponent title) { field_230704_d_ = title; }
	public void func_231158_b_(Minecraft mc, int w, int h) {
		field_230706_i_ = mc; field_230712_o_ = mc.field_71466_p; field_230708_k_ = w; field_230709_l_ = h; focus = null;
		field_230710_m_.clear();
		func_231160_c_();
	}
	public void func_231152_a_(Minecraft mc, int w, int h) { func_231158_b_(mc, w, h); }
	protected void func_231160_c_() {}
	protected <T extends Widget> T func_230480_a_(T b) { field_230710_m_.add(b); return b; }
	public void func_230430_a_(MatrixStack m, int mx, int my, float pt) {
		for (Widget b : field_230710_m_) b.func_230430_a_(m, mx, my, pt);
	}
	/**
	 * One flat fill; the game draws a gradient, or dirt with no world.
	 */
	public void func_230446_a_(MatrixStack m) { func_238467_a_(m, 0, 0, field_230708_k_, field_230709_l_, 0xc0101010); }
	public void func_231023_e_() {}
	public void func_231164_f_() {}
	public void func_231175_as__() { field_230706_i_.func_147108_a(null); }
	public boolean func_231177_au__() { return true; }
	public boolean func_231178_ax__() { return true; }
	public boolean func_231044_a_(double x, double y, int b) {
		for (Widget w : field_230710_m_)
			if (w.func_231044_a_(x, y, b)) {
				focus = w;
				drag = b == 0;
				return true; // at once: it may have re-inited the screen
			}
		return false;
	}
	public boolean func_231048_c_(double x, double y, int b) {
		drag = false;
		for (Widget w : field_230710_m_)
			if (w.func_231047_b_(x, y)) return w.func_231048_c_(x, y, b);
		return false;
	}
	public boolean func_231045_a_(double x, double y, int b, double dx, double dy) {
		return focus != null && drag && b == 0 && focus.func_231045_a_(x, y, b, dx, dy);
	}
	/**
	 * Never passes scrolls on, unlike the game.
	 */
	public boolean func_231043_a_(double x, double y, double d) { return false; }
	/**
	 * Only Escape works; the game also moves focus on Tab and passes keys to the focused widget.
	 */
	public boolean func_231046_a_(int key, int scan, int mods) {
		boolean esc = key == 256 && func_231178_ax__(); // GLFW_KEY_ESCAPE
		if (esc) func_231175_as__();
		return esc;
	}
	public Minecraft getMinecraft() { return field_230706_i_; }
}
