package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;

/** Stand-in: deferred register. */
public class DeferredRegister<T> {
	private Map<Identifier, T> registry;
	private String namespace;
	private List<Runnable> entries = new ArrayList<>();

	private DeferredRegister(Map<Identifier, T> registry, String namespace) { this.registry = registry; this.namespace = namespace; }

	public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
	public static Items createItems(String namespace) { return new Items(namespace); }
	/**
	 * Ignores the bus and builds every entry at once, unlike NeoForge, which registers during
	 * RegisterEvent.
	 */
	public void register(IEventBus modBus) { entries.forEach(Runnable::run); }

	<H extends DeferredHolder<T, ?>> H add(String name, Function<Identifier, H> holder, Function<Identifier, ? extends T> factory) {
		// No duplicate-name check here; NeoForge throws on a repeated name, while this stub lets
		// the later entry overwrite.
		H h = holder.apply(Identifier.fromNamespaceAndPath(namespace, name));
		entries.add(() -> {
			T entry = factory.apply(h.getId());
			registry.put(h.getId(), entry);
			h.bind(entry);
		});
		return h;
	}

	public static class Blocks extends DeferredRegister<Block> {
		private Blocks(String namespace) { super(BuiltInRegistries.BLOCK, namespace); }

		public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<BlockBehaviour.Properties, ? extends B> factory, BlockBehaviour.Properties properties) {
			return registerBlock(name, factory, () -> properties);
		}

		public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<BlockBehaviour.Properties, ? extends B> factory, Supplier<BlockBehaviour.Properties> properties) {
			return add(name, DeferredBlock::new, id -> factory.apply(properties.get()));
		}
	}

	public static class Items extends DeferredRegister<Item> {
		private Items(String namespace) { super(BuiltInRegistries.ITEM, namespace); }

		public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
			return add(name, DeferredItem::new, id -> factory.apply(new Item.Properties().setId(id)));
		}

		/** Named block.<namespace>.<path>, as in the game. */
		public DeferredItem<BlockItem> registerSimpleBlockItem(DeferredHolder<Block, ?> block) {
			return add(block.getId().path(), DeferredItem::new, id -> new BlockItem(block.get(), new Item.Properties().setId(id).useBlockDescriptionPrefix()));
		}
	}
}
