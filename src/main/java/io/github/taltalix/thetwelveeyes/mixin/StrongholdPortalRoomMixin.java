/*
 * Changes how stronghold portal rooms generate: each end portal frame the room places is swapped
 * for the registered custom frame of an EyeType, and any end portal block is replaced with air.
 * Types are handed out in rotation from a per-thread counter. That counter is reset at the start
 * of every postProcess call, so the rotation restarts for each room.
 */
package io.github.taltalix.thetwelveeyes.mixin;

import io.github.taltalix.thetwelveeyes.EyeType;
import io.github.taltalix.thetwelveeyes.ModRegistry;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.world.level.levelgen.structure.structures.StrongholdPieces$PortalRoom")
public abstract class StrongholdPortalRoomMixin {

	/**
	 * ThreadLocal keeps parallel worldgen threads from sharing one counter; the one-element array
	 * lets it be incremented in place.
	 */
	@Unique
	private static final ThreadLocal<int[]> thetwelveeyes$frameIndex =
			ThreadLocal.withInitial(() -> new int[]{ 0 });

	@Inject(method = "postProcess", at = @At("HEAD"))
	private void thetwelveeyes$resetFrameIndex(CallbackInfo ci) {
		thetwelveeyes$frameIndex.get()[0] = 0;
	}

	// Cycles through the eye types so each portal frame gets its own custom frame block
	@ModifyArg(method = "postProcess", at = @At(value = "INVOKE",
			target = "placeBlock"))
	private BlockState thetwelveeyes$replaceFrame(BlockState state) {
		if (state.is(Blocks.END_PORTAL_FRAME)) {
			int[] index = thetwelveeyes$frameIndex.get();
			// With n types, the k-th frame (from 0) gets values()[k % n]; for n = 3, frames 0 to 4
			// get types 0, 1, 2, 0, 1.
			EyeType type = EyeType.values()[index[0]++ % EyeType.values().length];

			return ModRegistry.FRAMES.get(type).get().defaultBlockState()
					.setValue(BlockStateProperties.HORIZONTAL_FACING,
							state.getValue(BlockStateProperties.HORIZONTAL_FACING))
					.setValue(BlockStateProperties.EYE, false);
		}

		if (state.is(Blocks.END_PORTAL)) {
			return Blocks.AIR.defaultBlockState();
		}

		return state;
	}
}
