// Stand-in of Minecraft 1.16.1.
package net.minecraft.client;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.lwjgl.glfw.GLFW.*;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.*;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.world.ClientWorld;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.TickEvent.*;

public class Minecraft {
	private static Minecraft instance;
	private final MainWindow window = new MainWindow();
	public final GameSettings field_71474_y = new GameSettings();
	public final FontRenderer field_71466_p = new FontRenderer();
	public Screen field_71462_r;
	public ClientWorld field_71441_e;
	public ClientPlayerEntity field_71439_g;
	public List<String> lastFrame = new ArrayList<>(); // not in the game
	final MouseHelper mouse;
	private double lastDraw;
	private long last = System.nanoTime();
	public Minecraft() {
		instance = this;
		window.func_216526_a(field_71474_y.field_74350_i);
		new KeyboardListener(this);
		mouse = new MouseHelper(this);
	}
	public static Minecraft func_71410_x() { return instance; }
	public MainWindow func_228018_at_() { return window; }
	public void func_147108_a(Screen s) {
		GuiOpenEvent e = new GuiOpenEvent(s);
		EVENT_BUS.post(e);
		s = e.getGui();
		if (field_71462_r != null && s != field_71462_r) field_71462_r.func_231164_f_();
		// Unlike the game, a null screen stays null here even with no world, where the game opens
		// its title screen.
		field_71462_r = s;
		if (s != null) s.func_231158_b_(this, window.func_198107_o(), window.func_198087_p());
	}
	/**
	 * Ticks here only post the start and end events around the screen's tick; the game also ticks
	 * world, player and keys.
	 */
	public void func_71407_l() {
		EVENT_BUS.post(new ClientTickEvent(Phase.START));
		if (field_71462_r != null) field_71462_r.func_231023_e_();
		EVENT_BUS.post(new ClientTickEvent(Phase.END));
	}
	public void func_195542_b(boolean render) {
		long n = (System.nanoTime() - last) / 50000000; // ticks due at 20 a second
		last += n * 50000000;
		for (int i = 0; i < Math.min(n, 10); i++) func_71407_l();
		AbstractGui.DRAWN.clear();
		if (field_71441_e != null) EVENT_BUS.post(new RenderGameOverlayEvent.Post(new MatrixStack(), RenderGameOverlayEvent.ElementType.TEXT));
		if (field_71462_r != null) field_71462_r.func_230430_a_(new MatrixStack(), (int)mouse.x, (int)mouse.y, 0);
		lastFrame = new ArrayList<>(AbstractGui.DRAWN);
		glfwPollEvents();
		int lim = window.func_198082_x();
		double t = glfwGetTime(), end = lastDraw + 1.0 / lim;
		for (; lim < 260 && t < end; t = glfwGetTime()) {
			glfwWaitEventsTimeout(end - t);
			if (glfwGetPlatform() == GLFW_PLATFORM_NULL) java.util.concurrent.locks.LockSupport.parkNanos((long)((end - t) * 1e9));
		}
		lastDraw = t;
	}
	public void run() {
		long h = window.func_198092_i();
		while (!glfwWindowShouldClose(h)) func_195542_b(true);
		glfwDestroyWindow(h);
		glfwTerminate();
	}
}
