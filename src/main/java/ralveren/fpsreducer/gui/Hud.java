package ralveren.fpsreducer.gui;

import ralveren.fpsreducer.config.Config;
import ralveren.fpsreducer.handler.WakeupEventHandler;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;

/**
 * The one-line HUD. Its box is put at the reference point of Config.CURRENT.curHudPos, shifted by
 * alignment and offsets, then kept on screen. Box sizes are in screen pixels (text size * hudScale).
 */
public class Hud {

	private static Hud instance;

	private int fps;
	private double cpu;
	private String text = "";
	private int alignOffset, boxW, boxH, boxX, boxY, dragX, dragY;
	private boolean mouseOver;

	public static Hud getInstance() {
		if (instance == null) {
			instance = new Hud();
			instance.update();
		}
		return instance;
	}

	public void update() {
		updateHudText();
	}

	public void setFPSCPUData(int fps, double cpu) {
		this.fps = fps;
		this.cpu = cpu;
	}

	/** hudInfo: 1 FPS, 2 FPS+CPU, 3 FPS+reduced mark, 4 all three, 5 CPU only, 0 nothing. */
	public void updateHudText() {
		int i = Config.CURRENT.hudInfo;
		String s = i > 0 && i < 5 ? I18n.func_135052_a("fpsreducer.hud.fps", fps) : "";
		if (i == 2 || i > 3)
			s += " " + I18n.func_135052_a("fpsreducer.hud.cpu", cpu);
		if ((i == 3 || i == 4) && WakeupEventHandler.INSTANCE.fpsMode != WakeupEventHandler.MODE_NORMAL)
			s += " " + I18n.func_135052_a("fpsreducer.hud.reduced");
		text = s.trim();
		updateAlignOffset();
	}

	public void drawHud(MatrixStack ms, int screenWidth, int screenHeight) {
		updateBoxPosition(screenWidth, screenHeight);
		float s = (float)Config.CURRENT.hudScale;
		ms.func_227860_a_();
		ms.func_227862_a_(s, s, 1);
		font().func_238405_a_(ms, text, boxX / s, boxY / s, 0xffffffff);
		ms.func_227865_b_();
	}

	public int getPosY() {
		return boxY;
	}

	/** Left alignment keeps the box right of the point, centre puts it across, right to the left of it. */
	public void updateAlignOffset() {
		double s = Config.CURRENT.hudScale;
		boxW = (int)(font().func_78256_a(text) * s);
		boxH = (int)(font().field_78288_b * s);
		alignOffset = -Config.CURRENT.curHudPos.alignment * boxW / 2;
	}

	/** Vertically the box hangs below a top point, is centred on a middle one and sits above a bottom one. */
	public void updateBoxPosition(int w, int h) {
		updateAlignOffset();
		Config.HudPos p = Config.CURRENT.curHudPos;
		boxX = clamp(anchor(w, false) + alignOffset + p.offsetX + dragX, w - boxW);
		boxY = clamp(anchor(h, true) - anchor(boxH, true) + p.offsetY + dragY, h - boxH);
	}

	public void drawLineToHudBox(int w, int h) {
		if (Config.CURRENT.hudInfo == 0)
			return;
		MatrixStack ms = new MatrixStack();
		int ax = Math.min(anchor(w, false), w - 1), ay = Math.min(anchor(h, true), h - 1);
		// Horizontally from the point, then vertically to the nearest edge of the box.
		int tx = Math.max(boxX, Math.min(ax, boxX + boxW)), ty = Math.max(boxY, Math.min(ay, boxY + boxH));
		line(ms, ax, ay, tx, ay, 0xffa0a0a0);
		line(ms, tx, ay, tx, ty, 0xffa0a0a0);
	}

	// The adjuster has called updateBoxPosition for this frame.
	public void drawHudBox(MatrixStack ms, int w, int h, int mouseX, int mouseY, boolean dragging) {
		int x = boxX, y = boxY, x2 = x + boxW, y2 = y + boxH;
		mouseOver = mouseX >= x && mouseX < x2 && mouseY >= y && mouseY < y2;
		if (Config.CURRENT.hudInfo == 0)
			return;
		if (mouseOver || dragging)
			AbstractGui.func_238467_a_(ms, x, y, x2, y2, 0x80ffffff);
		line(ms, x - 1, y - 1, x2, y - 1, -1);
		line(ms, x - 1, y2, x2, y2, -1);
		line(ms, x - 1, y, x - 1, y2, -1);
		line(ms, x2, y, x2, y2, -1);
	}

	public int getBoxPosX() {
		return boxX;
	}

	public int getBoxPosY() {
		return boxY;
	}

	public boolean isMouseOver() {
		return mouseOver;
	}

	public void setDragOffset(int dx, int dy) {
		dragX = dx;
		dragY = dy;
	}

	/** The reference point's coordinate along a side of the given length: 0, half or all of it. */
	private int anchor(int size, boolean vertical) {
		return Config.CURRENT.curHudPos.place(vertical) * size / 2;
	}

	/** A 1 px line, both ends included. */
	private static void line(MatrixStack ms, int x1, int y1, int x2, int y2, int color) {
		AbstractGui.func_238467_a_(ms, Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2) + 1, Math.max(y1, y2) + 1, color);
	}

	private static int clamp(int v, int max) {
		return Math.max(0, Math.min(v, max));
	}

	private static FontRenderer font() {
		return Minecraft.func_71410_x().field_71466_p;
	}
}
