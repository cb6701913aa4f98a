package ralveren.fpsreducer.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

// Click or drag sets the value from the mouse x; the handler runs on each change.
public class GuiSlider extends Button {

	public interface ISlider {
		void onChangeSliderValue(GuiSlider slider);
	}

	private final String prefix, suffix;
	private final double minVal, maxVal;
	private final boolean showDecimal, drawString;
	private final ISlider parent;
	private double value;
	// Shown instead of value + suffix at exactly that value.
	private final Map<Float, String> substitutes = new HashMap<>();

	public GuiSlider(int x, int y, int w, int h, String prefix, String suffix, double minVal, double maxVal, double currentVal, boolean showDecimal, boolean drawString, IPressable handler, ISlider parent) {
		super(x, y, w, h, new StringTextComponent(""), handler);
		this.prefix = prefix;
		this.suffix = suffix;
		this.minVal = minVal;
		this.maxVal = maxVal;
		this.showDecimal = showDecimal;
		this.drawString = drawString;
		this.parent = parent;
		value = round(currentVal);
		updateLabel();
	}

	public double getValue() {
		return value;
	}

	public int getValueInt() {
		return (int)Math.round(value);
	}

	public void addSubstituteText(float value, String text) {
		substitutes.put(value, text);
		updateLabel();
	}

	// Whole numbers, or one decimal with showDecimal, within min..max.
	private double round(double v) {
		v = showDecimal ? Math.round(v * 10) / 10.0 : Math.round(v);
		return Math.min(maxVal, Math.max(minVal, v));
	}

	private void updateLabel() {
		String s = substitutes.getOrDefault((float)value, (showDecimal ? "" + value : getValueInt()) + suffix);
		func_238482_a_(new StringTextComponent(drawString ? prefix + s : ""));
	}

	@Override
	public void func_230982_a_(double mouseX, double mouseY) {
		double v = round(minVal + (mouseX - field_230690_l_) / field_230688_j_ * (maxVal - minVal));
		if (v == value)
			return;
		value = v;
		updateLabel();
		// Button's onPress calls the handler.
		func_230930_b_();
		if (parent != null)
			parent.onChangeSliderValue(this);
	}

	// A drag sets the value like a click.
	@Override
	public void func_230983_a_(double mouseX, double mouseY, double dx, double dy) {
		func_230982_a_(mouseX, mouseY);
	}
}
