package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** Stand-in: server player. */
public class ServerPlayer extends Player {
	private List<Component> messages = new ArrayList<>();

	public ServerPlayer(ServerLevel level) { super(level); }
	/**
	 * Messages are only kept here for reading back; the game's player sends them to the client.
	 */
	public void sendSystemMessage(Component message) { messages.add(message); }
	public List<Component> getMessages() { return messages; }

	/** The event, then the block, then the item, each only while the one before passes. */
	public InteractionResult useItemOn(BlockPos pos) {
		InteractionHand hand = InteractionHand.MAIN_HAND;
		var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, pos));
		if (event.isCanceled()) return event.getCancellationResult();
		InteractionResult result = level().getBlockState(pos).useItemOn(getItemInHand(hand), level(), this, hand, new BlockHitResult(pos));
		return result != InteractionResult.PASS ? result : getItemInHand(hand).getItem().useOn(this, pos);
	}

	public InteractionResult useItem() {
		var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this));
		return event.isCanceled() ? event.getCancellationResult() : getItemInHand(InteractionHand.MAIN_HAND).getItem().use(this);
	}
}
