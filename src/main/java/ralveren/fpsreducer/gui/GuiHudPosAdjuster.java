/*
 * Lets the player place the HUD. Eight border checkboxes pick a reference position 1–8. Four
 * buttons cycle info mode, cycle alignment, reset or finish, beside a wrapped description label.
 * That block sits in whichever screen half the HUD is not in, and render rebuilds the layout when
 * the HUD crosses mid-height. Dragging the HUD box or pressing WASD/arrow keys changes curHudPos
 * offsets. Each change is written through writeToConfigData, and rebuilds go through reinitGui
 * into the func_231152_a_ override, which empties labelList first.
 */
package ralveren.fpsreducer.gui;

import ralveren.fpsreducer.config.Config;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.AbstractButton;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.ITextProperties;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.lwjgl.glfw.GLFW;

public class GuiHudPosAdjuster extends Screen {

	private Minecraft mc;
	private Screen parentScreen; 

	/**
	 * Mouse position at press; drag and release measure movement from here.
	 */
	private double clickedPosX;
	private double clickedPosY;
	private boolean dragging;

	/**
	 * Half chosen at the last layout; render compares it with getButtonsPos every frame.
	 */
	private int buttonsPos;
	private static final int BTNPOS_UPPER = 0;
	private static final int BTNPOS_LOWER = 1;

	private final int boxWidth = 11;

	/**
	 * Ids 10–13 lie outside 1–8, so actionPerformed's checkbox branch never catches them.
	 */
	private static final int BTN_HUDINFO = 10;
	private static final int BTN_ALIGN = 11;
	private static final int BTN_RESET = 12;
	private static final int BTN_DONE = 13;

	/**
	 * Filled by placeButtons and emptied by the func_231152_a_ override, so rebuilds don't pile up
	 * duplicate labels.
	 */
	protected List<GuiLabelEx> labelList;

	public GuiHudPosAdjuster(Screen parent) {
		super(new TranslationTextComponent("fpsreducer.config.hudposadjuster.screen.title"));
		this.mc = Minecraft.func_71410_x();
		this.parentScreen = parent;
		this.labelList = Lists.newArrayList();
	}

	@Override
	public void func_231160_c_() {

		StringTextComponent msg = new StringTextComponent("");
		// Ids 1–8 walk the border from (0,0): along the top, down the right edge, back along the
		// bottom, then the left middle. The box whose id equals curHudPos.id starts checked.
		this.func_230480_a_(new CheckboxButtonEx(0, 0, boxWidth, boxWidth, msg, isSelected(1), cb -> actionPerformed(cb, 1)));
		this.func_230480_a_(new CheckboxButtonEx((this.field_230708_k_-boxWidth)/2, 0, boxWidth, boxWidth, msg, isSelected(2), cb -> actionPerformed(cb, 2)));
		this.func_230480_a_(new CheckboxButtonEx(this.field_230708_k_-boxWidth, 0, boxWidth, boxWidth, msg, isSelected(3), cb -> actionPerformed(cb, 3)));

		this.func_230480_a_(new CheckboxButtonEx(this.field_230708_k_-boxWidth, (this.field_230709_l_-boxWidth)/2, boxWidth, boxWidth, msg, isSelected(4), cb -> actionPerformed(cb, 4)));

		this.func_230480_a_(new CheckboxButtonEx(this.field_230708_k_-boxWidth, this.field_230709_l_-boxWidth, boxWidth, boxWidth, msg, isSelected(5), cb -> actionPerformed(cb, 5)));
		this.func_230480_a_(new CheckboxButtonEx((this.field_230708_k_-boxWidth)/2, this.field_230709_l_-boxWidth, boxWidth, boxWidth, msg, isSelected(6), cb -> actionPerformed(cb, 6)));
		this.func_230480_a_(new CheckboxButtonEx(0, this.field_230709_l_-boxWidth, boxWidth, boxWidth, msg, isSelected(7), cb -> actionPerformed(cb, 7)));

		this.func_230480_a_(new CheckboxButtonEx(0, (this.field_230709_l_-boxWidth)/2, boxWidth, boxWidth, msg, isSelected(8), cb -> actionPerformed(cb, 8)));

		buttonsPos = getButtonsPos();
		this.placeButtons(buttonsPos);

		super.func_231160_c_();
	}

	private void reinitGui() {
		this.func_231152_a_(this.mc, this.mc.func_228018_at_().func_198107_o(), this.mc.func_228018_at_().func_198087_p());
	}

	private void placeButtons(int pos) {
		int space = 10;

		int btnWidth = 100;
		int btnHeight = 20;

		int gridWidth = btnWidth+2;
		int gridHeight = btnHeight + 2;

		// Example: entireWidth = 102 + 10 + 198 = 310 and labelWidth = 198. With field_230708_k_ =
		// 400, ox = 45, buttons span 45–145 and the label starts at 157.
		int entireWidth = gridWidth + space + 198;

		int labelWidth = entireWidth - (gridWidth + space);

		int ox, oy;
		switch (pos) {
		case BTNPOS_LOWER:
			ox = (this.field_230708_k_-entireWidth)/2;
			oy = this.field_230709_l_/2 + 20;
			break;
		case BTNPOS_UPPER:
		default:
			ox = (this.field_230708_k_-entireWidth)/2;
			oy = 20;
		}

		// Description text is wrapped to labelWidth and every wrapped line goes into one label.
		List<ITextProperties> desc = this.field_230712_o_.func_238425_b_
			(new StringTextComponent(I18n.func_135052_a("fpsreducer.config.hudPosAdj.description")), labelWidth);
		GuiLabelEx guiLabel = new GuiLabelEx(this.field_230712_o_, 20, ox+gridWidth+space, oy+1, labelWidth, 10, 0xffffffff);
		for (ITextProperties line : desc) {
			guiLabel.addLine(line);
		}
		labelList.add(guiLabel);

		this.func_230480_a_(new ButtonEx(ox, oy, btnWidth, btnHeight,
			new TranslationTextComponent("fpsreducer.config.hudPosAdj.hudInfo." + Config.CURRENT.hudInfo), button -> this.actionPerformed(button, BTN_HUDINFO)));

		Button btnAlign = new ButtonEx(ox, oy+gridHeight, btnWidth, btnHeight,
			new TranslationTextComponent("fpsreducer.config.hudPosAdj.alignment." + Config.CURRENT.curHudPos.alignment), button -> this.actionPerformed(button, BTN_ALIGN));
		// The alignment button's field_230693_o_ is tied to hudInfo being non-zero.
		btnAlign.field_230693_o_ = Config.CURRENT.hudInfo != 0;
		this.func_230480_a_(btnAlign);

		this.func_230480_a_(new ButtonEx(ox, oy + gridHeight*2, btnWidth, btnHeight,
				new TranslationTextComponent("fpsreducer.config.hudPosAdj.reset"), button -> this.actionPerformed(button, BTN_RESET)));

		this.func_230480_a_(new ButtonEx(ox, oy + gridHeight*3, btnWidth, btnHeight,
			new TranslationTextComponent("fpsreducer.config.menu.returnToGame"), button -> this.actionPerformed(button, BTN_DONE)));
	}

	private int getButtonsPos() {
		// HUD below mid-height puts the buttons at the top; otherwise they go low.
		if (Hud.getInstance().getPosY() > this.field_230709_l_/2) {
			return BTNPOS_UPPER;
		}
		return BTNPOS_LOWER;
	}

	private boolean isSelected(int pos) {
		return Config.CURRENT.curHudPos.id == pos;
	}

	private void actionPerformed(AbstractButton button, int id) {
		// Clears every checkbox, ticks the clicked one, stores the position, saves and rebuilds.
		// The switch below then hits default for these ids.
		if (id >= 1 && id <= 8) {
			// HUD pos button
			for (Widget checkBox : this.field_230710_m_) {
				if (checkBox instanceof CheckboxButtonEx)
					((CheckboxButtonEx)checkBox).setIsChecked(false);
			}
			((CheckboxButtonEx)button).setIsChecked(true);
			Config.CURRENT.setHudReferencePos(id);
			Hud.getInstance().updateAlignOffset();
			Config.CURRENT.writeToConfigData();

			reinitGui();
		}

		switch (id) {
		case BTN_HUDINFO:
			// hudInfo cycles 0 to 5 and back to 0; wrapping also unticks every checkbox. Only the
			// increment path calls updateHudText.
			if (Config.CURRENT.hudInfo >= 5) {
				Config.CURRENT.hudInfo = 0;
				for (Widget checkBox : this.field_230710_m_) {
					if (checkBox instanceof CheckboxButtonEx)
						((CheckboxButtonEx)checkBox).setIsChecked(false);
				}
			} else {
				Config.CURRENT.hudInfo++;
				Hud.getInstance().updateHudText();
			}
			Config.CURRENT.writeToConfigData();
			reinitGui();
			break;
		case BTN_ALIGN:
			// Alignment cycles 0, 1, 2, then back to 0.
			if (Config.CURRENT.curHudPos.alignment >= 2)
				Config.CURRENT.curHudPos.alignment = 0;
			else
				Config.CURRENT.curHudPos.alignment++;
			Hud.getInstance().updateAlignOffset();
			Config.CURRENT.writeToConfigData();
			reinitGui();
			break;
		case BTN_RESET:
			Config.CURRENT.resetHudOffsetsAndAlignments();
			Hud.getInstance().updateAlignOffset();

			Config.CURRENT.writeToConfigData();
			reinitGui();
			break;
		case BTN_DONE:
			Config.CURRENT.writeToConfigData();

			// Saves, then returns to the parent without a rebuild.
			this.mc.func_147108_a(this.parentScreen);
			break;
		default:
			break;
		}
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		// The value from func_230927_p_ is restored after the background call, so only that call
		// runs at -20.
		int curZLevel = this.func_230927_p_();
		this.func_230926_e_(-20);

		this.func_230446_a_(matrixStack);

		this.func_230926_e_(curZLevel);

		// Box position is refreshed before the line and box use it; the box is drawn last with the
		// drag flag.
		Hud.getInstance().updateBoxPosition(this.field_230708_k_, this.field_230709_l_);

		Hud.getInstance().drawLineToHudBox(this.field_230708_k_, this.field_230709_l_);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		this.renderLabels(matrixStack, mouseX, mouseY);
		Hud.getInstance().drawHudBox(matrixStack, this.field_230708_k_, this.field_230709_l_, mouseX, mouseY, dragging);

		// For example, a drag or key nudge past mid-height moves the buttons to the other half.
		if (buttonsPos != this.getButtonsPos()) {
			this.reinitGui();
		}
	}

	private void renderLabels(MatrixStack matrixStack, int mouseX, int mouseY) {
		for (int i = 0; i < this.labelList.size(); ++i) {
			this.labelList.get(i).drawLabel(matrixStack, this.mc, mouseX, mouseY);
		}
	}

	@SuppressWarnings("unused")
	private void printBoxOffset(MatrixStack matrixStack, int pos) {
		String hudCoord = "X=" + Hud.getInstance().getBoxPosX() + ", Y=" + Hud.getInstance().getBoxPosY();
		this.field_230712_o_.func_238406_a_(matrixStack, hudCoord, 20, 20, 0xffffffff, this.field_230712_o_.func_78260_a());
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int mouseButton) {
		// A press over the HUD box starts a drag and is not passed to super. The press point is
		// recorded either way.
		dragging = Hud.getInstance().isMouseOver();
		clickedPosX = mouseX;
		clickedPosY = mouseY;
		if (!dragging)
			return super.func_231044_a_(mouseX, mouseY, mouseButton);
		return true;
	}

	@Override
	public boolean func_231048_c_(double mouseX, double mouseY, int mouseButton) {
		if (dragging) {
			// Commits the movement: a press at (100, 50) released at (130, 45) adds 30 to offsetX
			// and −5 to offsetY. The preview offset is then zeroed, as the stored offsets now hold
			// it.
			Config.CURRENT.curHudPos.offsetX += (mouseX - clickedPosX);
			Config.CURRENT.curHudPos.offsetY += (mouseY - clickedPosY);
			Hud.getInstance().setDragOffset(0, 0);

			Config.CURRENT.writeToConfigData();
		}
		dragging = false;
		return super.func_231048_c_(mouseX, mouseY, mouseButton);
	}

	@Override
	public boolean func_231045_a_(double mouseX, double mouseY, int clickedMouseButton, double dx, double dy) {
		if (dragging)
			Hud.getInstance().setDragOffset((int)(mouseX-clickedPosX), (int)(mouseY-clickedPosY));

		return super.func_231045_a_(mouseX, mouseY, clickedMouseButton, dx, dy);
	}

	@Override
	public void func_231152_a_(Minecraft mc, int width, int height) {
		// Cleared before super so each rebuild starts with no labels.
		labelList.clear();
		super.func_231152_a_(mc, width, height);
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		// Escape returns to the parent but still falls through to the code below and super.
		if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
			this.mc.func_147108_a(this.parentScreen);
		}
		// Keys nudge one unit per press and are ignored mid-drag. Config is saved on any key press
		// outside a drag, even one that moved nothing.
		if (!dragging) {
			switch (keyCode) {
			case GLFW.GLFW_KEY_W:
			case GLFW.GLFW_KEY_UP:
				Config.CURRENT.curHudPos.offsetY--;
				break;
			case GLFW.GLFW_KEY_S:
			case GLFW.GLFW_KEY_DOWN:
				Config.CURRENT.curHudPos.offsetY++;
				break;
			case GLFW.GLFW_KEY_A:
			case GLFW.GLFW_KEY_LEFT:
				Config.CURRENT.curHudPos.offsetX--;
				break;
			case GLFW.GLFW_KEY_D:
			case GLFW.GLFW_KEY_RIGHT:
				Config.CURRENT.curHudPos.offsetX++;
				break;
			default:
				break;
			}
			Config.CURRENT.writeToConfigData();
		}

		return super.func_231046_a_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean func_231178_ax__() {
		return false;
	}
}
