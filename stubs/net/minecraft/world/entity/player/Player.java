package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in: player. */
public class Player extends LivingEntity {
	private ItemStack mainHand = ItemStack.EMPTY;

	public Player(Level level) { super(level, 20); }
	/**
	 * The hand is ignored: both hands share one slot here, unlike Minecraft.
	 */
	public ItemStack getItemInHand(InteractionHand hand) { return mainHand; }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { mainHand = stack; }
}
