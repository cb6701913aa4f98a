/*
 * Handles raw key input. It opens GuiConfigScreen when openGuiKey fires while mc.field_71462_r is
 * null. On a press or repeat of forceIdleKey it forces reduced FPS and raises a static flag that
 * checkWakeupEvent reads.
 */
package ralveren.fpsreducer.handler;

import ralveren.fpsreducer.KeyBindingHelper;
import ralveren.fpsreducer.gui.GuiConfigScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.glfw.GLFW;

public class KeyInputEventHandler
{
	private Minecraft mc;
	public static boolean forceIdleKeyPressed = false;

	public KeyInputEventHandler()
	{
		mc = Minecraft.func_71410_x();
	}

	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event)
	{
		if (KeyBindingHelper.openGuiKey.func_151468_f() && mc.field_71462_r == null)
		{
			mc.func_147108_a(new GuiConfigScreen(null));
		}
		// Release actions fail this test, so only press and repeat trigger forced idling.
		if (event.getKey() == KeyBindingHelper.forceIdleKey.getKey().func_197937_c()
				&& (event.getAction() == GLFW.GLFW_PRESS || event.getAction() == GLFW.GLFW_REPEAT))
		{
			WakeupEventHandler.INSTANCE.forceReduceFPS("forceIdleKey pressed.");
			// The flag tells the next checkWakeupEvent that the newest GLFW input came from this
			// key, so that input does not wake the frame rate again.
			forceIdleKeyPressed = true;
		}
	}
}
