package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.slf4j.LoggerFactory;

/** Stand-in: level. */
public class Level {
	private Map<BlockPos, BlockState> blocks = new HashMap<>();

	/**
	 * Always the server side here.
	 */
	public boolean isClientSide() { return false; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public void setBlock(BlockPos pos, BlockState state, int flags) { blocks.put(pos.immutable(), state); }

	/** A chunk is loaded once a block in it is set. */
	public boolean isLoaded(BlockPos pos) { return blocks.keySet().stream().anyMatch(p -> p.getX() >> 4 == pos.getX() >> 4 && p.getZ() >> 4 == pos.getZ() >> 4); }

	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Only logs the sound; nothing is played or sent to players.
		LoggerFactory.getLogger(Level.class).info("Sound {} at {} {} {}", sound.name(), x, y, z);
	}
}
