/*
 * Counts frames on each Post event of type TEXT and draws the HUD. When at least a second has
 * passed since the last sample, it turns the count into FPS, samples CPU load, and pushes both
 * into the Hud singleton. The HUD is drawn on every TEXT pass unless
 * mc.field_71474_y.field_74330_P is set.
 */
package ralveren.fpsreducer.handler;

import ralveren.fpsreducer.config.Config;
import ralveren.fpsreducer.gui.Hud;
import ralveren.fpsreducer.util.ModLib;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class OverlayEventHandler
{
    private Minecraft mc;
    private int fpsCounter = 0;
    private long prevUpdateTime = 0;


    public OverlayEventHandler()
    {
        mc = Minecraft.func_71410_x();
    }

    @SubscribeEvent
    public void onRenderGameOverlay(RenderGameOverlayEvent.Post event)
    {
        if (event.getType() != RenderGameOverlayEvent.ElementType.TEXT)
            return;

        // This returns before the counter moves, so no frames are counted while hudInfo is 0. The
        // first sample after it is turned back on spans the whole disabled time.
        if(Config.CURRENT.hudInfo == 0)
            return;

        fpsCounter++;
        // prevUpdateTime starts at 0, so the first call sees a huge elapsed time and reports an
        // FPS of 0.
        long elapsedTime = System.currentTimeMillis() - prevUpdateTime;
        if (elapsedTime >= 1000)
        {
            // The count is scaled to a per-second rate. For example, 120 frames over 1500 ms gives
            // 120 * (1000/1500) = 80.
            int curFPS = (int) (fpsCounter * (1000.0f / elapsedTime));
            fpsCounter = 0;

            double cpuLoad;
            // A cpuUsageThread of 0 samples the thread's usage, and any other value samples
            // overall usage. cpuUsageType 1 is passed as true.
            if(Config.GLOBAL.cpuUsageThread == 0)
                cpuLoad = ModLib.getThreadCpuUsage(Config.GLOBAL.cpuUsageType == 1);
            else
                cpuLoad = ModLib.getCpuUsage(Config.GLOBAL.cpuUsageType == 1);
            Hud.getInstance().setFPSCPUData(curFPS, cpuLoad);
            Hud.getInstance().updateHudText();
            prevUpdateTime = System.currentTimeMillis();
        }

        if (!mc.field_71474_y.field_74330_P)
            Hud.getInstance().drawHud(event.getMatrixStack(), mc.func_228018_at_().func_198107_o(),
                    mc.func_228018_at_().func_198087_p());
    }
}
