package net.neoforged.fml.loading;

import java.nio.file.Path;

/** Stand-in: game paths. */
public enum FMLPaths {
	CONFIGDIR;

	/**
	 * Relative to the working directory, not the game directory.
	 */
	public Path get() { return Path.of("config").toAbsolutePath(); }
}
