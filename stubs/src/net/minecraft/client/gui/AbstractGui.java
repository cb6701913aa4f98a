// Stand-in of Minecraft 1.16.1.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.*;
import net.minecraft.util.text.ITextProperties;

public abstract class AbstractGui {
	// Not in the game: what the frame draws.
	public static final List<String> DRAWN = new ArrayList<>();
	private int blitOffset;
	public static void func_238467_a_(MatrixStack m, int x1, int y1, int x2, int y2, int c) {
		// Nothing is drawn; the game fills the rectangle with the colour.
		DRAWN.add("fill " + m.pos(x1, y1) + "," + m.pos(x2, y2) + String.format(" %08x", c));
	}
	public static void func_238471_a_(MatrixStack m, FontRenderer f, String s, int cx, int y, int c) { f.func_238405_a_(m, s, cx - f.func_78256_a(s) / 2, y, c); }
	public static void func_238472_a_(MatrixStack m, FontRenderer f, ITextProperties t, int cx, int y, int c) { func_238471_a_(m, f, t.getString(), cx, y, c); }
	public static void func_238475_b_(MatrixStack m, FontRenderer f, ITextProperties t, int x, int y, int c) { f.func_238407_a_(m, t, x, y, c); }
	public int func_230927_p_() { return blitOffset; }
	public void func_230926_e_(int v) { blitOffset = v; }
}
