package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** Stand-in: blocks. */
public final class Blocks {
	/**
	 * Blocks here get null properties, where the game gives each block its own settings.
	 */
	public static final Block AIR = register("air", new Block(null));
	public static final Block END_PORTAL_FRAME = register("end_portal_frame", new EndPortalFrameBlock(null));
	public static final Block END_PORTAL = register("end_portal", new Block(null));
	public static final Block BEDROCK = register("bedrock", new Block(null));

	private static Block register(String id, Block block) {
		BuiltInRegistries.BLOCK.put(Identifier.fromNamespaceAndPath("minecraft", id), block);
		return block;
	}
}
