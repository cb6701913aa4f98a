// Stand-in of Forge 32.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;

public class FMLJavaModLoadingContext {
	private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
	private final EventBus bus = new EventBus();
	/**
	 * Shared by all mods, unlike Forge, which gives each its own.
	 */
	public static FMLJavaModLoadingContext get() { return CONTEXT; }
	public EventBus getModEventBus() { return bus; }
}
