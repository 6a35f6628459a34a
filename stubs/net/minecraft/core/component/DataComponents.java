package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.*;

/** Stand-in: item component types. */
public final class DataComponents {
	/**
	 * A type here is only a name; the game's DataComponentType carries codecs instead.
	 */
	public record Type<T>(String name) {}

	public static final Type<Identifier> ITEM_MODEL = new Type<>("item_model");
	public static final Type<Component> ITEM_NAME = new Type<>("item_name");
	public static final Type<ItemLore> LORE = new Type<>("lore");
	public static final Type<CustomModelData> CUSTOM_MODEL_DATA = new Type<>("custom_model_data");
	public static final Type<Integer> REPAIR_COST = new Type<>("repair_cost");
}
