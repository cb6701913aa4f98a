package ralveren.fpsreducer;

import ralveren.fpsreducer.config.Config;
import ralveren.fpsreducer.handler.GuiOpenEventHandler;
import ralveren.fpsreducer.handler.KeyInputEventHandler;
import ralveren.fpsreducer.handler.OverlayEventHandler;
import ralveren.fpsreducer.handler.WakeupEventHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("fpsreducer")
public class FpsReducer
{
	public FpsReducer()
	{
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void onClientSetup(FMLClientSetupEvent event)
	{
		// The config comes first: WakeupEventHandler logs on creation, and Logger reads Config.GLOBAL.
		Config.load();
		KeyBindingHelper.registerKeyBindings();
		// The shared INSTANCE goes on the bus, the same object Hud reads fpsMode from, so the bus
		// and the HUD see one state.
		MinecraftForge.EVENT_BUS.register(WakeupEventHandler.INSTANCE);
		MinecraftForge.EVENT_BUS.register(new GuiOpenEventHandler());
		MinecraftForge.EVENT_BUS.register(new KeyInputEventHandler());
		MinecraftForge.EVENT_BUS.register(new OverlayEventHandler());
	}
}
