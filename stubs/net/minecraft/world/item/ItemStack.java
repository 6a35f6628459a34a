package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemLore;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/** Stand-in: item stack. */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private Item item;
	/**
	 * Only components set on this stack are held; Minecraft's stacks also read the item's default
	 * components.
	 */
	private Map<DataComponents.Type<?>, Object> components = new HashMap<>();
	private int count;

	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean is(Item other) { return getItem() == other; }
	public boolean isEmpty() { return item == Items.AIR || count <= 0; }
	public int getCount() { return count; }
	public void shrink(int amount) { count -= amount; }
	public <T> void set(DataComponents.Type<T> type, T value) { components.put(type, value); }
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponents.Type<? extends T> type) { return (T) components.get(type); }
	public <T> T getOrDefault(DataComponents.Type<? extends T> type, T fallback) { return components.containsKey(type) ? get(type) : fallback; }

	/** The name, the item's hover text, then the lore; NeoForge's event may then change the lines. */
	public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>(List.of(getItem().getName(this)));
		getItem().appendHoverText(this, context, lines, flag);
		ItemLore lore = get(DataComponents.LORE);
		if (lore != null) lines.addAll(lore.lines());
		return NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines)).getToolTip();
	}
}
