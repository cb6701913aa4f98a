// Stand-in of Minecraft 1.16.1.
package net.minecraft.client;

import java.util.EnumMap;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.SoundCategory;

public class GameSettings {
	public int field_74350_i = 120;
	public boolean field_74330_P;
	public KeyBinding[] field_74324_K = {};
	private final EnumMap<SoundCategory, Float> levels = new EnumMap<>(SoundCategory.class);
	public float func_186711_a(SoundCategory c) { return levels.getOrDefault(c, 1f); }
	/**
	 * Only stores the level; the game also updates sound playback.
	 */
	public void func_186712_a(SoundCategory c, float v) { levels.put(c, v); }
}
