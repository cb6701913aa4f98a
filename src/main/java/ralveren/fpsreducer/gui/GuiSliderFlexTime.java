package ralveren.fpsreducer.gui;

import net.minecraft.client.resources.I18n;

// Runs over step indices: 5 s steps up to 1 min, 30 s up to 10 min, 5 min up to 1 h. 0 = off.
public class GuiSliderFlexTime extends GuiSlider {

	private static final int MAX_INDEX = 40;

	public GuiSliderFlexTime(int x, int y, int w, int h, String prefix, int seconds, IPressable handler, ISlider parent) {
		super(x, y, w, h, prefix, "", 0, MAX_INDEX, nearestIndex(seconds), false, true, handler, parent);
		// Each step shows its time.
		for (int i = 0; i <= MAX_INDEX; i++) {
			int m = toSec(i) / 60, s = toSec(i) % 60;
			addSubstituteText(i, i == 0 ? I18n.func_135052_a("fpsreducer.config.OFF") : ((m > 0 ? m + " min " : "") + (s > 0 ? s + " s" : "")).trim());
		}
	}

	public int getTimeSec() {
		return toSec(getValueInt());
	}

	private static int toSec(int i) {
		return i <= 12 ? i * 5 : i <= 30 ? 60 + (i - 12) * 30 : 600 + (i - 30) * 300;
	}

	private static int nearestIndex(int seconds) {
		int best = 0;
		for (int i = 1; i <= MAX_INDEX; i++) {
			if (Math.abs(toSec(i) - seconds) < Math.abs(toSec(best) - seconds))
				best = i;
		}
		return best;
	}
}
