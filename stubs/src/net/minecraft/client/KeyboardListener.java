// Stand-in of Minecraft 1.16.1.
package net.minecraft.client;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.lwjgl.glfw.GLFW.*;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.MovementInput;
import net.minecraftforge.client.event.*;

public class KeyboardListener {
	public KeyboardListener(Minecraft mc) {
		glfwSetKeyCallback(mc.func_228018_at_().func_198092_i(), (w, key, scan, action, mods) -> {
			Screen s = mc.field_71462_r;
			boolean d = action != GLFW_RELEASE;
			if (action == GLFW_PRESS && key == GLFW_KEY_F3) mc.field_71474_y.field_74330_P ^= true;
			// F2 prints the draw log; the game takes a screenshot.
			if (action == GLFW_PRESS && key == GLFW_KEY_F2) mc.lastFrame.forEach(System.out::println);
			if (s != null && d) {
				EVENT_BUS.post(new GuiScreenEvent.KeyboardKeyPressedEvent.Pre(s));
				if (s.func_231046_a_(key, scan, mods)) return;
			}
			if (s == null && d) KeyBinding.func_197981_a(InputMappings.Type.KEYSYM.func_197944_a(key));
			// Sets movement flags directly; the game polls key bindings each tick.
			if (mc.field_71439_g != null && (s == null || !d)) {
				MovementInput in = mc.field_71439_g.field_71158_b;
				if (key == GLFW_KEY_W) in.field_187255_c = d;
				if (key == GLFW_KEY_S) in.field_187256_d = d;
				if (key == GLFW_KEY_A) in.field_187257_e = d;
				if (key == GLFW_KEY_D) in.field_187258_f = d;
				if (key == GLFW_KEY_SPACE) in.field_78901_c = d;
				if (key == GLFW_KEY_LEFT_SHIFT) in.field_228350_h_ = d;
			}
			EVENT_BUS.post(new InputEvent.KeyInputEvent(key, scan, action, mods));
		});
	}
}
