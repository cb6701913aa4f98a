/*
 * Holds the two key bindings in static fields, which stay null until registerKeyBindings runs
 * during client setup and registers them with Forge.
 */
package ralveren.fpsreducer;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.glfw.GLFW;

public class KeyBindingHelper
{
	public static KeyBinding openGuiKey, forceIdleKey;

	// O and I are free in the vanilla game.
	public static void registerKeyBindings()
	{
		openGuiKey = new KeyBinding("fpsreducer.key.openGui", GLFW.GLFW_KEY_O, "fpsreducer.key.category");
		forceIdleKey = new KeyBinding("fpsreducer.key.forceIdle", GLFW.GLFW_KEY_I, "fpsreducer.key.category");
		// Registered bindings appear in the game's controls list, where the player can rebind them
		// away from O and I.
		ClientRegistry.registerKeyBinding(openGuiKey);
		ClientRegistry.registerKeyBinding(forceIdleKey);
	}
}
