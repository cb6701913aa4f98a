// Stand-in of the Minecraft 1.16.1 launcher.
package net.minecraft.client.main;

import com.google.gson.Gson;
import java.io.*;
import java.nio.file.*;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public class Main {
	// [--gameDir DIR] MOD_CLASS
	public static void main(String[] a) throws Exception {
		int i = a[0].equals("--gameDir") ? 2 : 0;
		boot(Paths.get(i > 0 ? a[1] : "."), a[i]).run();
	}
	// Not in the game: all but the loop.
	public static Minecraft boot(Path gameDir, String modClassName) throws Exception {
		FMLPaths.loadAbsolutePaths(gameDir);
		Minecraft mc = new Minecraft();
		Class<?> c = Class.forName(modClassName);
		InputStream in = Main.class.getResourceAsStream("/assets/" + c.getAnnotation(Mod.class).value() + "/lang/en_us.json");
		if (in != null)
			try (Reader r = new InputStreamReader(in, "UTF-8")) {
				// Only this mod's English strings load; the game loads its own files too.
				I18n.LANG.putAll(new Gson().fromJson(r, Map.class));
			}
		// Built directly; Forge discovers and loads mods itself.
		c.getConstructor().newInstance();
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
		// A tick on the title screen, then the world is joined.
		mc.func_71407_l();
		mc.field_71441_e = new ClientWorld();
		mc.field_71439_g = new ClientPlayerEntity();
		return mc;
	}
}
