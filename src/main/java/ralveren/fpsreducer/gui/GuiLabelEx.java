/*
 * Draws its stored lines as a stack, left-aligned at x or centred on x + width/2, in textColor
 * with alpha blending. Nothing is drawn while visible is false. Lines must already fit, as no
 * wrapping happens here.
 */
package ralveren.fpsreducer.gui;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextProperties;

// Multi-line text label drawn with its own font renderer.
public class GuiLabelEx extends AbstractGui {
	protected int width;
	protected int height;
	public int x;
	public int y;
	private final List<ITextProperties> labels;
	public int id;
	private boolean centered;
	public boolean visible;
	private final int textColor;
	private final FontRenderer fontRenderer;

	public GuiLabelEx(FontRenderer fontRendererObj, int id, int x, int y, int width, int height, int textColor) {
		this.visible = true;
		this.fontRenderer = fontRendererObj;
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.labels = Lists.newArrayList();
		this.centered = false;
		this.textColor = textColor;
	}

	public void addLine(ITextProperties line) {
		this.labels.add(line);
	}

	/**
	 * Returns this so it can be chained onto the constructor.
	 */
	public GuiLabelEx setCentered() {
		this.centered = true;
		return this;
	}

	@SuppressWarnings("deprecation")
	public void drawLabel(MatrixStack matrixStack, Minecraft mc, int mouseX, int mouseY) {
		if (this.visible) {
			RenderSystem.enableBlend();
			// Colour uses normal alpha blending; the alpha factors ONE and ZERO keep the source
			// alpha as the result.
			RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA,
				GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);

			// Line i sits at y + i × 10, so the third line is at y + 20, whatever height holds.
			for (int i = 0; i < this.labels.size(); ++i) {
				if (this.centered) {
					this.func_238472_a_(matrixStack, this.fontRenderer, this.labels.get(i), this.x + this.width / 2, this.y + i * 10, this.textColor);
				} else {
					this.func_238475_b_(matrixStack, this.fontRenderer, this.labels.get(i), this.x, this.y + i * 10, this.textColor);
				}
			}
		}
	}

}
