package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;

/** Stand-in: mod container. */
public class ModContainer {
	private String modId;

	public ModContainer(String modId) { this.modId = modId; }

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		registerConfig(type, spec, modId + "-" + type.name().toLowerCase() + ".toml");
	}

	/** Loaded at once, as NeoForge loads common configs after construction. */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
		spec.load(FMLPaths.CONFIGDIR.get().resolve(fileName));
	}
}
