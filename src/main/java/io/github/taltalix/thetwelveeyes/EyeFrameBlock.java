/*
 * Frame block that takes only the eye of its own type and, because the game's portal check knows
 * only vanilla frames, opens the portal itself. After each fill it tests every 3x3 opening the
 * frame could border and turns the centre of any opening whose twelve surrounding frames are all
 * filled custom frames facing inward into end portal.
 */
package io.github.taltalix.thetwelveeyes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EndPortalFrameBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;

/** An end portal frame that takes only its own eye. */
public class EyeFrameBlock extends EndPortalFrameBlock {
    private final EyeType type;

    public EyeFrameBlock(Properties properties, EyeType type) {
        super(properties);
        this.type = type;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        // Any other item, a plain or another custom eye included, passes on to the item.
        if (state.getValue(BlockStateProperties.EYE) || !type.matches(stack)) return InteractionResult.PASS;
        // The client only reports success; the block change, the used eye and the portal check all
        // happen on the server.
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        level.setBlock(pos, state.setValue(BlockStateProperties.EYE, true), 2);
        stack.shrink(1);
        level.playSound(null, pos.getX(), pos.getY(), pos.getZ(), SoundEvents.END_PORTAL_FRAME_FILL, SoundSource.BLOCKS, 1F, 1F);

        // The game's portal check knows only vanilla frames. A frame faces the 3x3 opening from one of three places
        // along its side, so each opening it could border is checked.
        Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
        for (int along = -1; along <= 1; along++) {
            // For a frame at (4, 3, 8) facing SOUTH, two steps south is (4, 3, 10) and its
            // clockwise side is WEST, so the centres tried are (5, 3, 10), (4, 3, 10) and (3, 3,
            // 10).
            BlockPos centre = pos.relative(facing, 2).relative(facing.getClockWise(), along);
            if (isFilledRing(level, centre)) {
                // i / 3 - 1 and i % 3 - 1 each run over -1, 0 and 1, covering all nine blocks at
                // the centre's height.
                for (int i = 0; i < 9; i++) level.setBlock(centre.offset(i / 3 - 1, 0, i % 3 - 1), Blocks.END_PORTAL.defaultBlockState(), 2);
                level.playSound(null, centre.getX(), centre.getY(), centre.getZ(), SoundEvents.END_PORTAL_SPAWN, SoundSource.BLOCKS, 1F, 1F);
            }
        }
        return InteractionResult.SUCCESS;
    }

    private static boolean isFilledRing(Level level, BlockPos centre) {
        Direction side = Direction.NORTH;
        for (int sides = 0; sides < 4; sides++, side = side.getClockWise()) {
            for (int along = -1; along <= 1; along++) {
                BlockState frame = level.getBlockState(centre.relative(side, 2).relative(side.getClockWise(), along));
                // The instanceof test comes first, so EYE and facing are only read from frame
                // blocks; frames of mixed eye types pass as long as each is filled and faces the
                // centre.
                if (!(frame.getBlock() instanceof EyeFrameBlock) || !frame.getValue(BlockStateProperties.EYE)
                        || frame.getValue(BlockStateProperties.HORIZONTAL_FACING) != side.getOpposite()) return false;
            }
        }
        return true;
    }
}
