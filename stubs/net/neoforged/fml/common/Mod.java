package net.neoforged.fml.common;

/** Stand-in: mod marker. */
public @interface Mod {
	String value();
}
