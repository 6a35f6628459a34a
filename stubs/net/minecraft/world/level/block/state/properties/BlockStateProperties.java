package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/** Stand-in: block state properties. */
public final class BlockStateProperties {
	/**
	 * Holds only a name, unlike the game's properties, which also list their allowed values.
	 */
	public record Property<T extends Comparable<T>>(String name) {}

	public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing");
	public static final Property<Boolean> EYE = new Property<>("eye");
}
