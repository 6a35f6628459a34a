package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;

/** Stand-in: player interaction events. */
public abstract class PlayerInteractEvent extends Event {
	private Player player;
	private BlockPos pos;
	private InteractionResult cancellationResult = InteractionResult.PASS;

	protected PlayerInteractEvent(Player player, BlockPos pos) { this.player = player; this.pos = pos; }

	/**
	 * Always the main hand; NeoForge's events carry the hand used.
	 */
	public ItemStack getItemStack() { return player.getItemInHand(InteractionHand.MAIN_HAND); }
	public BlockPos getPos() { return pos; }
	public Level getLevel() { return player.level(); }
	public InteractionResult getCancellationResult() { return cancellationResult; }
	public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

	public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
		public RightClickBlock(Player player, BlockPos pos) { super(player, pos); }
	}

	public static class RightClickItem extends PlayerInteractEvent implements ICancellableEvent {
		/**
		 * The position is null here; NeoForge gives the player's block position.
		 */
		public RightClickItem(Player player) { super(player, null); }
	}
}
