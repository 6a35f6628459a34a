package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

/** Stand-in: item. */
public class Item {
	private String descriptionId;

	public Item(Properties properties) { descriptionId = properties.descriptionId; }

	public Component getName(ItemStack stack) {
		Component name = stack.get(DataComponents.ITEM_NAME);
		return name != null ? name : Component.translatable(descriptionId);
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
	public InteractionResult useOn(Player player, BlockPos pos) { return InteractionResult.PASS; }
	public InteractionResult use(Player player) { return InteractionResult.PASS; }

	public interface TooltipContext {}

	public static class Properties {
		private String descriptionId;

		public Properties setId(Identifier id) { descriptionId = "item." + id.namespace() + "." + id.path(); return this; }
		/**
		 * Turns "item.ns.path" into "block.ns.path", so setId must run first, unlike the game,
		 * which takes the two in either order.
		 */
		public Properties useBlockDescriptionPrefix() { descriptionId = "block" + descriptionId.substring(4); return this; }
	}
}
