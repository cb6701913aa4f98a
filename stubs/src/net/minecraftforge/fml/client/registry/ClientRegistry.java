// Stand-in of Forge 32.
package net.minecraftforge.fml.client.registry;

import com.google.common.collect.ObjectArrays;
import net.minecraft.client.*;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
	public static void registerKeyBinding(KeyBinding k) {
		GameSettings s = Minecraft.func_71410_x().field_71474_y;
		s.field_74324_K = ObjectArrays.concat(s.field_74324_K, k);
	}
}
