package net.minecraft.core;

/** Stand-in: block position. */
public class BlockPos {
	protected int x, y, z;

	public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

	public BlockPos relative(Direction direction, int distance) {
		return offset(direction.getStepX() * distance, 0, direction.getStepZ() * distance);
	}

	public BlockPos immutable() { return new BlockPos(x, y, z); }

	public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

	public int hashCode() { return (y * 31 + z) * 31 + x; }

	/**
	 * Prints as (4, 3, 8) in this stub, unlike the game's BlockPos{x=4, y=3, z=8}.
	 */
	public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }

	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos(int x, int y, int z) { super(x, y, z); }

		public MutableBlockPos setY(int y) { this.y = y; return this; }
	}
}
