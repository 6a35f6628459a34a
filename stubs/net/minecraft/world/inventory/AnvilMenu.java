package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

/** Stand-in: anvil. */
public class AnvilMenu {
	private DataSlot cost = new DataSlot();
	private ItemStack left = ItemStack.EMPTY, right = ItemStack.EMPTY, result = ItemStack.EMPTY;

	public void setItems(ItemStack left, ItemStack right) { this.left = left; this.right = right; createResult(); }
	public int getCost() { return cost.get(); }
	public ItemStack getResult() { return result; }

	/** The cost is each input's prior-work penalty plus one for this use; from 40 on it is "Too Expensive!". */
	public void createResult() {
		int leftPenalty = left.getOrDefault(DataComponents.REPAIR_COST, 0);
		int rightPenalty = right.getOrDefault(DataComponents.REPAIR_COST, 0);
		cost.set(leftPenalty + rightPenalty + 1);
		result = left.isEmpty() || right.isEmpty() || cost.get() >= 40 ? ItemStack.EMPTY : left;
	}
}
