package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.Identifier;
import java.util.function.Supplier;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.Event;

/** Stand-in: creative tab event. */
public class BuildCreativeModeTabContentsEvent extends Event {
	private Identifier tabKey;
	private List<ItemStack> entries = new ArrayList<>();

	public BuildCreativeModeTabContentsEvent(Identifier tabKey) { this.tabKey = tabKey; }
	public Identifier getTabKey() { return tabKey; }
	public List<ItemStack> getEntries() { return entries; }
	/**
	 * Keeps no tab visibility, where the game defaults it to the parent and search tabs.
	 */
	public void accept(ItemStack stack) { entries.add(stack); }
	public void accept(Supplier<? extends Item> item) { accept(new ItemStack(item.get())); }
}
