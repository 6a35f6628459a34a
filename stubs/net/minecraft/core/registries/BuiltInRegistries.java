package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

/** Stand-in: registries of items and blocks. */
public final class BuiltInRegistries {
	public static final Map<Identifier, Block> BLOCK = new LinkedHashMap<>();
	public static final Map<Identifier, Item> ITEM = new LinkedHashMap<>();

	// The vanilla entries register as their holders load, as in the game's bootstrap.
	static {
		Blocks.AIR.defaultBlockState();
		Items.AIR.getClass();
	}
}
