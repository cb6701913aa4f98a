package ralveren.fpsreducer;

import static org.lwjgl.glfw.GLFW.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.main.Main;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;

import ralveren.fpsreducer.config.Config;

// Boots the game with the mod once, as the launcher does, in a temporary game dir on GLFW's null
// platform. Input goes through the GLFW callbacks installed on the window, the mod's on top.
public abstract class GameTest {
	protected static Minecraft mc;
	static long window;

	@BeforeAll
	static void boot() throws Exception {
		if (mc == null) {
			mc = Main.boot(Files.createTempDirectory("fpsreducer"), FpsReducer.class.getName());
			window = mc.func_228018_at_().func_198092_i();
		}
	}

	// Default config, focused window, no screen, full volume, normal rate.
	@BeforeEach
	void reset() {
		for (File f : FMLPaths.CONFIGDIR.get().toFile().listFiles())
			f.delete();
		Config.load();
		glfwShowWindow(window);
		glfwFocusWindow(window);
		mc.func_147108_a(null);
		mc.field_71474_y.func_186712_a(SoundCategory.MASTER, 1f);
		move(0, 0);
		tick();
	}

	static void tick() {
		mc.func_71407_l();
	}

	static void frame() {
		mc.func_195542_b(true);
	}

	static int limit() {
		return mc.func_228018_at_().func_198082_x();
	}

	static void key(int key, int action) {
		GLFWKeyCallback cb = glfwSetKeyCallback(window, null);
		glfwSetKeyCallback(window, cb);
		cb.invoke(window, key, 0, action, 0);
	}

	static void press(int key) {
		key(key, GLFW_PRESS);
		key(key, GLFW_RELEASE);
	}

	// x, y in GUI coordinates.
	static void move(double x, double y) {
		GLFWCursorPosCallback cb = glfwSetCursorPosCallback(window, null);
		glfwSetCursorPosCallback(window, cb);
		cb.invoke(window, x * 2, y * 2);
	}

	static void mouseButton(int action) {
		GLFWMouseButtonCallback cb = glfwSetMouseButtonCallback(window, null);
		glfwSetMouseButtonCallback(window, cb);
		cb.invoke(window, GLFW_MOUSE_BUTTON_LEFT, action, 0);
	}

	// A frame between moving and pressing, so the screen has seen the mouse, as in the game.
	static void drag(double x1, double y1, double x2, double y2) {
		move(x1, y1);
		frame();
		mouseButton(GLFW_PRESS);
		move(x2, y2);
		mouseButton(GLFW_RELEASE);
	}

	static void click(double x, double y) {
		drag(x, y, x, y);
	}

	// Clicks the widget at a fraction of its width.
	static void click(Widget w, double at) {
		click(w.field_230690_l_ + w.field_230688_j_ * at, w.field_230691_m_ + 10);
	}

	// The current screen's widget whose label starts with the text.
	@SuppressWarnings("unchecked")
	static Widget find(String label) throws ReflectiveOperationException {
		Field f = Screen.class.getDeclaredField("field_230710_m_");
		f.setAccessible(true);
		for (Widget w : (List<Widget>)f.get(mc.field_71462_r))
			if (w.func_230458_i_().getString().startsWith(label))
				return w;
		throw new AssertionError("no widget " + label);
	}
}
