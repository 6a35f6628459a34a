package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

/** Stand-in: creative tab keys. */
public final class CreativeModeTabs {
	/**
	 * The game's tab key is a ResourceKey for a creative tab, not a plain Identifier as in this
	 * stub.
	 */
	public static final Identifier FUNCTIONAL_BLOCKS = Identifier.fromNamespaceAndPath("minecraft", "functional_blocks");
}
