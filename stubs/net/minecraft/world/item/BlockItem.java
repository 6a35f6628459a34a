package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** Stand-in: block item. */
public class BlockItem extends Item {
	/**
	 * Drops the block, which Minecraft's block item keeps.
	 */
	public BlockItem(Block block, Properties properties) { super(properties); }
}
