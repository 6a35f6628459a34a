package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.*;

/** Stand-in: block. */
public class Block extends BlockBehaviour {
	private BlockState defaultState = new BlockState(this, Map.of());

	/**
	 * Properties are ignored here.
	 */
	public Block(Properties properties) {}

	public BlockState defaultBlockState() { return defaultState; }
	protected void registerDefaultState(BlockState state) { defaultState = state; }
}
