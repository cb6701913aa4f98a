/*
 * A second settings screen. Init lays out a slider for guiScreenFps and cycle buttons whose
 * getters and setters write straight into Config.CURRENT or Config.GLOBAL. Each cycle button steps
 * its value modulo its state count and relabels itself. Closing shows the parent screen again and
 * saves both configs.
 */
package ralveren.fpsreducer.gui;

import ralveren.fpsreducer.config.Config;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

// Settings the main screen does not show, on the grid of GuiConfigScreen.
public class GuiConfigAdvanced extends Screen {

	/**
	 * Top of the title slot; each row sits 24 px further down from here.
	 */
	private int baseY;
	private final Screen parentScreen;

	public GuiConfigAdvanced(Screen parent) {
		super(new TranslationTextComponent("fpsreducer.config.advanced.screen.title"));
		parentScreen = parent;
	}

	@Override
	public void func_231160_c_() {
		// Title slot, rows 0 to 4 and the done row.
		baseY = field_230709_l_/2 - 7*24/2 - 3;
		// The left column starts 120 px left of centre and the right one 2 px right of it, so two
		// 118-wide buttons leave a 4 px gap and span the same 240 px as one full control.
		int l = field_230708_k_/2 - 120, r = field_230708_k_/2 + 2;

		// With a 240 px tall screen, baseY is 120 - 84 - 3 = 33, so this slider sits at 57 and the
		// done button at 33 + 144 = 177. The slider runs 0 to 60 in whole steps and shows the OFF
		// text at 0.
		func_230480_a_(new GuiSlider(l, baseY+24, 240, 20,
			I18n.func_135052_a("fpsreducer.config.menu.guiScreenFps") + ": ", "", 0, 60, Config.CURRENT.guiScreenFps, false, true,
			b -> Config.CURRENT.guiScreenFps = ((GuiSlider)b).getValueInt(), null)
		).addSubstituteText(0f, I18n.func_135052_a("fpsreducer.config.OFF"));

		// Booleans go through the cycle as 0 and 1 with n = 0, so the label reads ON or OFF.
		addCycle(l, 1, 240, "ignoreHoldButton", 0, () -> Config.CURRENT.ignoreHoldButton ? 1 : 0, v -> Config.CURRENT.ignoreHoldButton = v == 1);
		// Three states, 0 to 2, each labelled by its own key.n translation.
		addCycle(l, 2, 240, "detectMoving", 3, () -> Config.CURRENT.detectMoving, v -> Config.CURRENT.detectMoving = v);
		// These four controls write GLOBAL, since only the global instance's values are read for
		// them.
		addCycle(l, 3, 118, "cpuUsageThread", 2, () -> Config.GLOBAL.cpuUsageThread, v -> Config.GLOBAL.cpuUsageThread = v);
		addCycle(r, 3, 118, "cpuUsageType", 2, () -> Config.GLOBAL.cpuUsageType, v -> Config.GLOBAL.cpuUsageType = v);
		addCycle(l, 4, 118, "debugLog", 0, () -> Config.GLOBAL.debugLog ? 1 : 0, v -> Config.GLOBAL.debugLog = v == 1);
		// toggleConfig runs while allowPlayerConfig is still true, but it flips usePlayerConfig to
		// false, so pickCurrent picks GLOBAL and the global file saves that choice.
		addCycle(r, 4, 118, "allowPlayerConfig", 0, () -> Config.GLOBAL.allowPlayerConfig ? 1 : 0, v -> {
			// Without player configs the global one has to be current again.
			if (v == 0 && Config.isPlayerConfig()) {
				Config.toggleConfig();
				// The HUD text depends on the current config's hudInfo, so it is rebuilt for the
				// config now current.
				Hud.getInstance().update();
			}
			// Re-running init afterwards rebuilds every widget from the new values, including the
			// labels of the CURRENT-backed controls.
			Config.GLOBAL.allowPlayerConfig = v == 1;
			// update screen
			func_231158_b_(field_230706_i_, field_230708_k_, field_230709_l_);
		});

		// Calls the same close method as Escape, so both paths save.
		func_230480_a_(new Button(l, baseY+24*6, 240, 20,
			new TranslationTextComponent("fpsreducer.config.menu.returnToGame"), b -> func_231175_as__()));

		super.func_231160_c_();
	}

	// Cycles a setting through n states named key.0, key.1, ...; n = 0 is an ON/OFF switch.
	private void addCycle(int x, int row, int w, String key, int n, IntSupplier get, IntConsumer set) {
		// Row r sits at baseY + 24 * (r + 1), leaving the first slot for the title.
		func_230480_a_(new Button(x, baseY+24*(row+1), w, 20, label(key, n, get.getAsInt()), b -> {
			// Wraps back to 0 after the last state: with n = 3 the values go 0, 1, 2, 0, and an
			// ON/OFF switch alternates 1 and 0.
			set.accept((get.getAsInt() + 1) % (n == 0 ? 2 : n));
			// The label is rebuilt from the getter, so it shows what the setter actually stored.
			b.func_238482_a_(label(key, n, get.getAsInt()));
		}));
	}

	/**
	 * Example: debugLog with n 0 and v 1 gives its menu text, a colon and the ON text;
	 * detectMoving with v 2 uses fpsreducer.config.menu.detectMoving.2.
	 */
	private StringTextComponent label(String key, int n, int v) {
		key = "fpsreducer.config.menu." + key;
		return new StringTextComponent(I18n.func_135052_a(key) + ": "
			+ I18n.func_135052_a(n == 0 ? "fpsreducer.config." + (v == 1 ? "ON" : "OFF") : key + "." + v));
	}

	@Override
	public void func_231175_as__() {
		getMinecraft().func_147108_a(parentScreen);
		// Both files are written because this screen changes values in both; when CURRENT is
		// GLOBAL, the global file is simply written twice.
		Config.CURRENT.writeToConfigData();
		Config.GLOBAL.writeToConfigData();
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		func_230446_a_(matrixStack);
		// The title is centred at baseY + 8, inside the slot above row 0.
		func_238471_a_(matrixStack, field_230712_o_, field_230704_d_.getString(), field_230708_k_/2, baseY+8, 0xffffff);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean func_231177_au__() {
		return true;
	}
}
