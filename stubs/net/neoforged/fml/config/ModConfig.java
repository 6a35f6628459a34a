package net.neoforged.fml.config;

/** Stand-in: config kinds. */
public final class ModConfig {
	public enum Type { COMMON }
}
