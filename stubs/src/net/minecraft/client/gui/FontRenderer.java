// Stand-in of Minecraft 1.16.1.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.*;
import net.minecraft.util.text.*;

public class FontRenderer {
	public final int field_78288_b = 9;
	/**
	 * Every character is 6 px wide here; the game sums each glyph's width.
	 */
	public int func_78256_a(String s) { return s.length() * 6; }
	public int func_238414_a_(ITextProperties t) { return func_78256_a(t.getString()); }
	public int func_238405_a_(MatrixStack m, String s, float x, float y, int c) {
		AbstractGui.DRAWN.add("text " + m.pos(x, y) + " " + s);
		return (int)x + func_78256_a(s);
	}
	public int func_238406_a_(MatrixStack m, String s, float x, float y, int c, boolean bidi) { return func_238405_a_(m, s, x, y, c); }
	public int func_238407_a_(MatrixStack m, ITextProperties t, float x, float y, int c) { return func_238405_a_(m, t.getString(), x, y, c); }
	public List<ITextProperties> func_238425_b_(ITextProperties t, int width) {
		List<ITextProperties> r = new ArrayList<>();
		String l = null;
		for (String w : t.getString().split(" "))
			if (l == null) l = w;
			else if (func_78256_a(l + " " + w) > width) {
				r.add(new StringTextComponent(l));
				l = w;
			} else l += " " + w;
		r.add(new StringTextComponent(l));
		return r;
	}
	public boolean func_78260_a() { return false; }
}
