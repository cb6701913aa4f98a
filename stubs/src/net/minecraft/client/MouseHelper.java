// Stand-in of Minecraft 1.16.1.
package net.minecraft.client;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.lwjgl.glfw.GLFW.*;

import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.client.event.GuiScreenEvent.*;

public class MouseHelper {
	double x, y;
	private int held = -1;
	public MouseHelper(Minecraft mc) {
		long h = mc.func_228018_at_().func_198092_i();
		double c = mc.func_228018_at_().func_198100_s();
		glfwSetMouseButtonCallback(h, (w, b, action, mods) -> {
			Screen s = mc.field_71462_r;
			held = action == GLFW_PRESS ? b : -1;
			if (s == null) return;
			// No release or drag event is posted here; Forge posts MouseReleasedEvent.Pre and
			// MouseDragEvent.Pre.
			if (held < 0) s.func_231048_c_(x, y, b);
			else {
				EVENT_BUS.post(new MouseClickedEvent.Pre(s));
				s.func_231044_a_(x, y, b);
			}
		});
		glfwSetCursorPosCallback(h, (w, nx, ny) -> {
			Screen s = mc.field_71462_r;
			double dx = nx / c - x, dy = ny / c - y;
			x += dx;
			y += dy;
			if (s != null && held >= 0) s.func_231045_a_(x, y, held, dx, dy);
		});
		glfwSetScrollCallback(h, (w, dx, dy) -> {
			Screen s = mc.field_71462_r;
			if (s == null) return;
			EVENT_BUS.post(new MouseScrollEvent.Pre(s));
			s.func_231043_a_(x, y, dy);
		});
	}
}
