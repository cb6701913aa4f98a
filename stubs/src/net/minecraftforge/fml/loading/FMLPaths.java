// Stand-in of Forge 32.
package net.minecraftforge.fml.loading;

import java.nio.file.*;

public enum FMLPaths {
	/**
	 * Forge has more folders.
	 */
	GAMEDIR, CONFIGDIR;
	private Path path;
	public Path get() { return path; }
	public static void loadAbsolutePaths(Path root) throws java.io.IOException {
		GAMEDIR.path = root;
		CONFIGDIR.path = Files.createDirectories(root.resolve("config"));
	}
}
