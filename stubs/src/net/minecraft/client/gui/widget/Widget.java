// Stand-in of Minecraft 1.16.1.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui {
	public int field_230690_l_, field_230691_m_, field_230688_j_, field_230689_k_;
	public boolean field_230693_o_ = true, field_230694_p_ = true;
	protected boolean field_230692_n_;
	private ITextComponent msg;
	public Widget(int x, int y, int w, int h, ITextComponent m) { field_230690_l_ = x; field_230691_m_ = y; field_230688_j_ = w; field_230689_k_ = h; msg = m; }
	public void func_230430_a_(MatrixStack m, int mx, int my, float pt) {
		if (!field_230694_p_) return;
		field_230692_n_ = func_231047_b_(mx, my);
		func_230431_b_(m, mx, my, pt);
	}
	public void func_230431_b_(MatrixStack m, int mx, int my, float pt) {
		Minecraft mc = Minecraft.func_71410_x();
		int x = field_230690_l_, y = field_230691_m_, w = field_230688_j_, h = field_230689_k_;
		boolean on = field_230693_o_;
		// A flat fill stands where the game draws the button texture.
		func_238467_a_(m, x, y, x + w, y + h, !on ? 0xff202020 : field_230692_n_ ? 0xff8080a0 : 0xff606060);
		func_230441_a_(m, mc, mx, my);
		func_238471_a_(m, mc.field_71466_p, msg.getString(), x + w / 2, y + (h - 8) / 2, on ? 0xffffff : 0xa0a0a0);
	}
	protected void func_230441_a_(MatrixStack m, Minecraft mc, int mx, int my) {}
	public void func_230982_a_(double x, double y) {}
	public void func_231000_a__(double x, double y) {}
	protected void func_230983_a_(double x, double y, double dx, double dy) {}
	public boolean func_231044_a_(double x, double y, int b) {
		boolean r = b == 0 && func_231047_b_(x, y);
		// No click sound plays, unlike the game.
		if (r) func_230982_a_(x, y);
		return r;
	}
	public boolean func_231048_c_(double x, double y, int b) {
		if (b == 0) func_231000_a__(x, y);
		return b == 0;
	}
	public boolean func_231045_a_(double x, double y, int b, double dx, double dy) {
		if (b == 0) func_230983_a_(x, y, dx, dy);
		return b == 0;
	}
	public boolean func_231047_b_(double x, double y) {
		int l = field_230690_l_, t = field_230691_m_;
		return field_230693_o_ && field_230694_p_ && x >= l && y >= t && x < l + field_230688_j_ && y < t + field_230689_k_;
	}
	public ITextComponent func_230458_i_() { return msg; }
	public void func_238482_a_(ITextComponent m) { msg = m; }
	public int func_230998_h_() { return field_230688_j_; }
}
