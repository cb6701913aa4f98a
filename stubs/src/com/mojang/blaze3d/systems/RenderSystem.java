// Stand-in of Minecraft 1.16.1.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager.*;

public class RenderSystem {
	/**
	 * No-ops; the game sets the blend state.
	 */
	public static void enableBlend() {}
	public static void blendFuncSeparate(SourceFactor s, DestFactor d, SourceFactor sa, DestFactor da) {}
}
