/*
 * Keeps two static flags up to date on each GUI open event: whether any screen is being opened,
 * and whether that screen is a ChatScreen. It also asks WakeupEventHandler to re-choose the frame
 * rate.
 */
package ralveren.fpsreducer.handler;

import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class GuiOpenEventHandler
{
    public static boolean guiChatOpened;
    public static boolean guiOpened;

    @SubscribeEvent
    public void onGuiOpenEvent(GuiOpenEvent event)
    {
        if(event.getGui() == null)
            guiOpened = false;
        else
            guiOpened = true;

        // This runs after guiOpened is set, so recoverFPS reads the new value when it picks
        // between the GUI-screen rate and the normal one.
        WakeupEventHandler.INSTANCE.forceRecoverFPS("GUI open event");

        if(event.getGui() instanceof ChatScreen)
            guiChatOpened = true;
        else
            guiChatOpened = false;
    }
}
