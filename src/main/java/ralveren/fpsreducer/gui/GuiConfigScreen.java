/*
 * Builds the main settings screen: widgets on a 24-pixel grid, each writing straight into
 * Config.CURRENT as it changes. Toggle buttons flip a boolean and rebuild their own label. Sliders
 * copy their value back, with idle FPS kept to 1–60 and HUD scale cut to one decimal (1.37 becomes
 * 1.3). Two buttons open the HUD layout and advanced screens with this screen as parent. A corner
 * button swaps player and global config, then rebuilds. Config is saved on leaving through
 * func_231175_as__ and when opening the advanced screen.
 */
package ralveren.fpsreducer.gui;

import ralveren.fpsreducer.config.Config;
import ralveren.fpsreducer.handler.WakeupEventHandler;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuiConfigScreen extends Screen {

	Button btnConfigSelection;

	/**
	 * Row spacing: every widget's y is baseY + gridHeight * (row + 1).
	 */
	private final int gridHeight = 24;
	/**
	 * Recomputed from field_230709_l_ on each layout pass; render also uses it to place the title.
	 */
	private int baseY;

	/**
	 * Full-width widgets span centre−120 to centre+120. Half-width pairs run centre−120 to
	 * centre−2 and centre+2 to centre+120, leaving a 4-pixel gap.
	 */
	private final int BTN_W = 240;
	private final int BTN_W_HALF = 118;
	private final int BTN_W_SWCFG = 90;
	private final int BTN_OFFSET = 120;

	Screen parentScreen;

	/**
	 * Parts sharing row 5 or 6 are drawn as half-width pairs. BTN_EXIT.row also fixes the block
	 * height used for baseY.
	 */
	private enum GuiPart {
		BTN_ENABLE_FPSREDUCER(0),
		SLD_WAIT_TIME(1),
		SLD_IDLE_FPS(2),
		BTN_REDUCE_IN_BG(3),
		SLD_SOUND_VOL(4),
		BTN_HUD_POS(5),
		SLD_HUD_SCALE(5),
		BTN_ADVANCED_CONFIG(6),
		BTN_EXIT(6),
		BTN_SWITCH_CONFIG(-1),
		;

		public int row;

		private GuiPart(int row) {
			this.row = row;
		}
	}

	public GuiConfigScreen(Screen parent) {
		super(new TranslationTextComponent("fpsreducer.config.screen.title"));
		this.parentScreen = parent;
	}

	@Override
	public void func_231160_c_() {
		// Example: with field_230709_l_ = 240, baseY = 120 − (8 × 24)/2 − 3 = 21. Row 0 then sits
		// at y = 45, row 6 at y = 189, and the title at y = 29.
		baseY = this.field_230709_l_/2 - ((GuiPart.BTN_EXIT.row+2) * gridHeight)/2 - 3;

		// ---------- Enable mod ----------
		this.func_230480_a_(new Button(this.field_230708_k_/2 - BTN_OFFSET, baseY+gridHeight*(GuiPart.BTN_ENABLE_FPSREDUCER.row+1), BTN_W, 20,
			new StringTextComponent(I18n.func_135052_a("fpsreducer.config.menu.enableFpsReducer") + ": " + getStringOnOff(Config.CURRENT.enableFpsReducer)),
			b -> {
				// Toggling also calls forceRecoverFPS; the label is rebuilt last so it shows the
				// new state.
				Config.CURRENT.enableFpsReducer = !Config.CURRENT.enableFpsReducer;
				WakeupEventHandler.INSTANCE.forceRecoverFPS("FPS Reducer button clicked");
				b.func_238482_a_(new StringTextComponent(I18n.func_135052_a("fpsreducer.config.menu.enableFpsReducer") + ": " + getStringOnOff(Config.CURRENT.enableFpsReducer)));
			}
		));

		// ---------- Wait time ----------
		this.func_230480_a_(new GuiSliderFlexTime(this.field_230708_k_/2 - BTN_OFFSET, baseY+gridHeight*(GuiPart.SLD_WAIT_TIME.row+1), BTN_W, 20,
			I18n.func_135052_a("fpsreducer.config.menu.waitingTime") + ": ", Config.CURRENT.waitingTime, b -> Config.CURRENT.waitingTime = ((GuiSliderFlexTime)b).getTimeSec(), null));

		// ---------- FPS in idle ----------
		this.func_230480_a_(new GuiSlider(this.field_230708_k_/2 - BTN_OFFSET, baseY+gridHeight*(GuiPart.SLD_IDLE_FPS.row+1), BTN_W, 20,
			I18n.func_135052_a("fpsreducer.config.menu.idleFps") + ": ", "", 1, 60, Config.CURRENT.idleFps, false, true,
			b -> Config.CURRENT.idleFps = ((GuiSlider)b).getValueInt(), null
		));

		// ---------- FPS reduction in background ----------
		this.func_230480_a_(new Button(this.field_230708_k_/2 - BTN_OFFSET, baseY+gridHeight*(GuiPart.BTN_REDUCE_IN_BG.row+1), BTN_W, 20, new StringTextComponent(I18n.func_135052_a("fpsreducer.config.menu.reducingInBackground") + ": " + getStringOnOff(Config.CURRENT.reducingInBackground)), b -> {
			Config.CURRENT.reducingInBackground = !Config.CURRENT.reducingInBackground;
			b.func_238482_a_(new StringTextComponent(I18n.func_135052_a("fpsreducer.config.menu.reducingInBackground") + ": " + getStringOnOff(Config.CURRENT.reducingInBackground)));
		}
		));

		// ---------- suppress volume ----------
		GuiSlider guiSliderVol = new GuiSlider(this.field_230708_k_/2 - BTN_OFFSET, baseY+gridHeight*(GuiPart.SLD_SOUND_VOL.row+1), BTN_W, 20,
			I18n.func_135052_a("fpsreducer.config.menu.suppressSound") + ": ", "%", 0, 100, Config.CURRENT.suppressSound ? Config.CURRENT.suppressedVolume : 100, false, true,
			b -> {
				// The slider doubles as the switch. 40 stores suppressedVolume 40 with
				// suppressSound true; 100 stores 100 with false.
				Config.CURRENT.suppressedVolume = ((GuiSlider)b).getValueInt();
				Config.CURRENT.suppressSound = Config.CURRENT.suppressedVolume != 100;
			}, null);
		// At 100 the slider shows the OFF string, matching the starting value of 100 used when
		// suppression is off.
		guiSliderVol.addSubstituteText(100f, getStringOnOff(false));
		this.func_230480_a_(guiSliderVol);

		// ---------- hud adjust ----------
		this.func_230480_a_(new Button(this.field_230708_k_/2 - BTN_OFFSET, baseY+gridHeight*(GuiPart.BTN_HUD_POS.row+1), BTN_W_HALF, 20,
				new StringTextComponent(I18n.func_135052_a("fpsreducer.config.menu.hudLayout")),
				b -> {
					field_230706_i_.func_147108_a(new GuiHudPosAdjuster(this));
				}
		));
		// ---------- hud size ----------
		this.func_230480_a_(new GuiSlider(this.field_230708_k_/2 + 2, baseY+gridHeight*(GuiPart.SLD_HUD_SCALE.row+1), BTN_W_HALF, 20,
				I18n.func_135052_a("fpsreducer.config.menu.hudScale") + ": ", "", 0.1f, 2f, Config.CURRENT.hudScale, true, true,
				b -> Config.CURRENT.hudScale = (((int)(((GuiSlider)b).getValue() * 10)) / 10.0), null));

		// ---------- Advanced Options ----------
		this.func_230480_a_(new Button(this.field_230708_k_/2 - BTN_OFFSET, baseY+gridHeight*(GuiPart.BTN_ADVANCED_CONFIG.row+1), BTN_W_HALF, 20,
			new StringTextComponent(I18n.func_135052_a("fpsreducer.config.menu.advancedOptions")),
			b -> {
					// Saves here because this path skips func_231175_as__, where the other save
					// happens.
					field_230706_i_.func_147108_a(new GuiConfigAdvanced(this));
					Config.CURRENT.writeToConfigData();
			}
		));

		this.func_230480_a_(new Button(this.field_230708_k_/2 + 2, baseY+gridHeight*(GuiPart.BTN_EXIT.row+1), BTN_W_HALF, 20,
			new StringTextComponent(I18n.func_135052_a("fpsreducer.config.menu.returnToGame")),
				b -> {
					// Goes through the func_231175_as__ override, so returning also saves Config.
					this.func_231175_as__();
				}
			));

		// ---------- player config ----------
		this.func_230480_a_(btnConfigSelection = new Button(this.field_230708_k_-BTN_W_SWCFG, 0, BTN_W_SWCFG, 20,
				new StringTextComponent(I18n.func_135052_a(Config.isPlayerConfig() ? "fpsreducer.config.playerConfig" : "fpsreducer.config.globalConfig")),
			b -> {
				// Config is toggled first so forceRecoverFPS, the label and the Hud update see the
				// new selection. The screen is then rebuilt, since the other widgets took their
				// starting values from Config.CURRENT when built.
				Config.toggleConfig();
				WakeupEventHandler.INSTANCE.forceRecoverFPS("config mode changed");
				b.func_238482_a_(new StringTextComponent(I18n.func_135052_a(Config.isPlayerConfig() ? "fpsreducer.config.playerConfig" : "fpsreducer.config.globalConfig")));
				Hud.getInstance().update();
				// update screen
				this.func_231158_b_(field_230706_i_, this.field_230708_k_, this.field_230709_l_);
			}
		));
		// Read from Config.GLOBAL, not CURRENT, so the global setting governs this button
		// whichever config is active.
		btnConfigSelection.field_230693_o_ = Config.GLOBAL.allowPlayerConfig;

		super.func_231160_c_();
	}

	@Override
	public void func_231175_as__() {
		getMinecraft().func_147108_a(parentScreen);
		Config.CURRENT.writeToConfigData();
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(matrixStack);
		// The title sits at baseY + 8, 16 pixels above the first row.
		this.func_238471_a_(matrixStack, this.field_230712_o_, I18n.func_135052_a("fpsreducer.config.screen.title"), this.field_230708_k_/2, baseY+8, 0xffffff);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean func_231177_au__() {
		return true;
	}

	private String getStringOnOff(boolean flag) {
		return flag ? I18n.func_135052_a("fpsreducer.config.ON") : I18n.func_135052_a("fpsreducer.config.OFF");
	}
}
