/*
 * Draws a square toggle as three nested filled rectangles: a grey border, a black inside and, only
 * while checked, a green centre.
 */
package ralveren.fpsreducer.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.function.Consumer;

import net.minecraft.client.gui.widget.button.AbstractButton;
import net.minecraft.util.text.ITextComponent;

// Small checkbox. A press only calls the callback; the caller sets the checked state.
public class CheckboxButtonEx extends AbstractButton {

	private boolean checked;
	private final Consumer<CheckboxButtonEx> callback;

	public CheckboxButtonEx(int x, int y, int w, int h, ITextComponent title, boolean checked, Consumer<CheckboxButtonEx> callback) {
		super(x, y, w, h, title);
		this.checked = checked;
		this.callback = callback;
	}

	/**
	 * The only way the drawn state changes; the callback is expected to call it after deciding the
	 * new value.
	 */
	public void setIsChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	public void func_230930_b_() {
		callback.accept(this);
	}

	@Override
	public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		int x = field_230690_l_, y = field_230691_m_, w = field_230688_j_, h = field_230689_k_;
		// Each fill is inset from the one before: 1 px for the black, 3 px for the mark, so a
		// 10x10 box shows a 4x4 green square.
		func_238467_a_(matrixStack, x, y, x + w, y + h, 0xffa0a0a0);
		func_238467_a_(matrixStack, x + 1, y + 1, x + w - 1, y + h - 1, 0xff000000);
		// Unchecked leaves just the grey frame around the black inside.
		if (checked)
			func_238467_a_(matrixStack, x + 3, y + 3, x + w - 3, y + h - 3, 0xff40e040);
	}
}
