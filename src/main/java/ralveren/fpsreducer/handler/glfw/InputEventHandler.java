package ralveren.fpsreducer.handler.glfw;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWCharCallback;
import org.lwjgl.glfw.GLFWCursorPosCallback;
import org.lwjgl.glfw.GLFWKeyCallback;
import org.lwjgl.glfw.GLFWMouseButtonCallback;
import org.lwjgl.glfw.GLFWScrollCallback;

/**
 * Stamps the time of every GLFW input event, then passes the event on to the callback the game
 * had installed, so its own input handling is unchanged.
 */
public class InputEventHandler
{
	public static final InputEventHandler INSTANCE = new InputEventHandler();

	private volatile long lastEventNanoSec;

	// Ours are held here so the native callbacks are not collected; prev* are the game's (may be null).
	private GLFWKeyCallback key, prevKey;
	private GLFWCharCallback chr, prevChr;
	private GLFWMouseButtonCallback btn, prevBtn;
	private GLFWCursorPosCallback pos, prevPos;
	private GLFWScrollCallback scroll, prevScroll;


	public void addCallbacks()
	{
		long w = Minecraft.func_71410_x().func_228018_at_().func_198092_i();
		prevKey = GLFW.glfwSetKeyCallback(w, key = GLFWKeyCallback.create((win, k, sc, action, mods) ->
		{
			lastEventNanoSec = System.nanoTime();
			if (prevKey != null)
				prevKey.invoke(win, k, sc, action, mods);
		}));
		prevChr = GLFW.glfwSetCharCallback(w, chr = GLFWCharCallback.create((win, cp) ->
		{
			lastEventNanoSec = System.nanoTime();
			if (prevChr != null)
				prevChr.invoke(win, cp);
		}));
		prevBtn = GLFW.glfwSetMouseButtonCallback(w, btn = GLFWMouseButtonCallback.create((win, b, action, mods) ->
		{
			lastEventNanoSec = System.nanoTime();
			if (prevBtn != null)
				prevBtn.invoke(win, b, action, mods);
		}));
		prevPos = GLFW.glfwSetCursorPosCallback(w, pos = GLFWCursorPosCallback.create((win, x, y) ->
		{
			lastEventNanoSec = System.nanoTime();
			if (prevPos != null)
				prevPos.invoke(win, x, y);
		}));
		prevScroll = GLFW.glfwSetScrollCallback(w, scroll = GLFWScrollCallback.create((win, dx, dy) ->
		{
			lastEventNanoSec = System.nanoTime();
			if (prevScroll != null)
				prevScroll.invoke(win, dx, dy);
		}));
	}


	public long getLastEventNanoSec()
	{
		return lastEventNanoSec;
	}
}
