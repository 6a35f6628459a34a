package net.minecraft.core;

/** Stand-in: directions. */
public enum Direction {
	/**
	 * Only the four horizontal directions exist here; the game's enum also has DOWN and UP.
	 */
	NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);

	private int stepX, stepZ;

	Direction(int stepX, int stepZ) { this.stepX = stepX; this.stepZ = stepZ; }
	public int getStepX() { return stepX; }
	public int getStepZ() { return stepZ; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }

	public Direction getClockWise() { return values()[new int[] {3, 2, 0, 1}[ordinal()]]; }
}
