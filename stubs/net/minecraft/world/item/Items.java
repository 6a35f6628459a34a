package net.minecraft.world.item;

import java.util.List;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Stand-in: items. */
public final class Items {
	public static final Item AIR = register("air", Item::new);
	public static final Item PHANTOM_MEMBRANE = register("phantom_membrane", Item::new);
	public static final Item ELYTRA = register("elytra", Item::new);
	/** It fills an empty vanilla frame, or else is thrown. */
	public static final Item ENDER_EYE = register("ender_eye", properties -> new Item(properties) {
		public InteractionResult useOn(Player player, BlockPos pos) {
			BlockState state = player.level().getBlockState(pos);
			if (!state.is(Blocks.END_PORTAL_FRAME) || state.getValue(BlockStateProperties.EYE)) return InteractionResult.PASS;
			// Unlike Minecraft, filling the last frame never lights the portal here.
			player.level().setBlock(pos, state.setValue(BlockStateProperties.EYE, true), 2);
			return use(player);
		}

		// Only takes one eye; Minecraft throws an eye entity toward a stronghold.
		public InteractionResult use(Player player) {
			player.getItemInHand(InteractionHand.MAIN_HAND).shrink(1);
			return InteractionResult.SUCCESS;
		}
	});

	static {
		for (String id : List.of("wither_skeleton_skull", "heart_of_the_sea", "ghast_tear", "echo_shard", "breeze_rod",
				"totem_of_undying", "golden_apple", "oak_sapling", "diamond", "blaze_powder", "sculk_catalyst", "feather")) {
			register(id, Item::new);
		}
	}

	private static Item register(String id, Function<Item.Properties, Item> factory) {
		Identifier key = Identifier.fromNamespaceAndPath("minecraft", id);
		Item item = factory.apply(new Item.Properties().setId(key));
		BuiltInRegistries.ITEM.put(key, item);
		return item;
	}
}
