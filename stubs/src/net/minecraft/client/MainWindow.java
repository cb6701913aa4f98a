// Stand-in of Minecraft 1.16.1.
package net.minecraft.client;

import static org.lwjgl.glfw.GLFW.*;

public final class MainWindow {
	private final long handle;
	private int limit;
	MainWindow() {
		if (System.getenv("DISPLAY") == null) glfwInitHint(GLFW_PLATFORM, GLFW_PLATFORM_NULL);
		glfwInit();
		glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
		handle = glfwCreateWindow(854, 480, "Minecraft 1.16.1", 0, 0);
	}
	public long func_198092_i() { return handle; }
	public void func_216526_a(int l) { limit = l; }
	public int func_198082_x() { return limit; }
	/**
	 * Fixed sizes and scale 2; the game reads the live window.
	 */
	public int func_198105_m() { return 854; }
	public int func_198083_n() { return 480; }
	public int func_198107_o() { return 427; }
	public int func_198087_p() { return 240; }
	public double func_198100_s() { return 2; }
}
