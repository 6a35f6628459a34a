package net.minecraft.world.level.levelgen.structure.structures;

import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Stand-in: stronghold pieces. */
public class StrongholdPieces {
	public static class PortalRoom {
		private BlockPos origin;

		public PortalRoom(BlockPos origin) { this.origin = origin; }

		/** Twelve frames facing a 3x3 opening at (5, 3, 10), each with an eye one time in ten, and the portal if all have one. */
		public void postProcess(Level level, RandomSource random) {
			// Only the frames and portal are placed; Minecraft's portal room also builds walls,
			// stairs, lava and the silverfish spawner.
			boolean complete = true;
			for (int i = 0; i < 12; i++) {
				Direction side = Direction.values()[i / 3];
				BlockPos p = new BlockPos(5, 3, 10).relative(side, 2).relative(side.getClockWise(), i % 3 - 1);
				boolean eye = random.nextFloat() > 0.9F;
				complete &= eye;
				BlockState frame = Blocks.END_PORTAL_FRAME.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, side.getOpposite());
				placeBlock(level, frame.setValue(BlockStateProperties.EYE, eye), p.getX(), p.getY(), p.getZ());
			}
			for (int i = 0; complete && i < 9; i++) placeBlock(level, Blocks.END_PORTAL.defaultBlockState(), 4 + i / 3, 3, 9 + i % 3);
		}

		private void placeBlock(Level level, BlockState state, int x, int y, int z) { level.setBlock(origin.offset(x, y, z), state, 2); }
	}
}
