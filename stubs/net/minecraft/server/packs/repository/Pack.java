package net.minecraft.server.packs.repository;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.*;
import net.minecraft.server.packs.*;

/** Stand-in: pack. */
public record Pack(PackLocationInfo location, ResourcesSupplier resources, PackSelectionConfig selectionConfig) {
	/** Null, as in the game, when pack.mcmeta is missing or has no pack section. */
	public static Pack readMetaAndCreate(PackLocationInfo location, ResourcesSupplier resources, PackType type, PackSelectionConfig selection) {
		try {
			// The pack type is ignored here; the game uses it to pick the pack version the
			// metadata is read against.
			Path meta = resources.root().resolve("pack.mcmeta");
			if (!Files.exists(meta) || !JsonParser.parseString(Files.readString(meta)).getAsJsonObject().has("pack")) return null;
		} catch (IOException | RuntimeException e) { return null; }
		return new Pack(location, resources, selection);
	}

	public enum Position { TOP, BOTTOM }

	public interface ResourcesSupplier { Path root(); }
}
