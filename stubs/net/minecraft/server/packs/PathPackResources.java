package net.minecraft.server.packs;

import java.nio.file.Path;
import net.minecraft.server.packs.repository.Pack;

/** Stand-in: pack read from a folder. */
public class PathPackResources {
	public record PathResourcesSupplier(Path root) implements Pack.ResourcesSupplier {}
}
