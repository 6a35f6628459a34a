package net.minecraft.nbt;

import java.util.*;

/** Stand-in: compound tag. */
public class CompoundTag {
	/**
	 * Holds booleans only, unlike the game's tag, which stores any tag type.
	 */
	private Map<String, Boolean> values = new HashMap<>();

	public boolean getBooleanOr(String key, boolean fallback) { return values.getOrDefault(key, fallback); }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
}
