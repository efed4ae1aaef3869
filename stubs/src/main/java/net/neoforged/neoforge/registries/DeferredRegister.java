// Stand-in for NeoForge 21.1 (the host, not rebuilt): entries are added to their registry when the
// RegisterEvent of that registry reaches the mod bus this register was attached to.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private boolean registered;

	protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		this.registryKey = registryKey;
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) {
		return new DeferredRegister<>(key, namespace);
	}

	@SuppressWarnings("unchecked")
	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
		return new DeferredRegister<>((ResourceKey<? extends Registry<T>>) registry.key(), namespace);
	}

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		return register(name, id -> supplier.get());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <I extends T> DeferredHolder<T, I> register(String name, Function<ResourceLocation, ? extends I> factory) {
		if (registered)
			throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
		DeferredHolder<T, I> holder = createHolder((ResourceKey) registryKey, id);
		for (DeferredHolder<T, ? extends T> existing : entries.keySet())
			if (existing.getId().equals(id))
				throw new IllegalArgumentException("Duplicate registration " + name);
		entries.put(holder, () -> factory.apply(id));
		return holder;
	}

	protected <I extends T> DeferredHolder<T, I> createHolder(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation id) {
		return DeferredHolder.create(ResourceKey.create(registryKey, id));
	}

	/**
	 * Unlike NeoForge, a second call is not refused: each call adds another listener, so every
	 * entry is passed to its registry once per call.
	 */
	public void register(IEventBus bus) {
		bus.addListener(RegisterEvent.class, this::addEntries);
	}

	private void addEntries(RegisterEvent event) {
		if (!event.getRegistryKey().location().equals(registryKey.location()))
			return;
		registered = true;
		for (Map.Entry<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entry : entries.entrySet())
			event.register(registryKey, entry.getKey().getId(), () -> entry.getValue().get());
	}

	public Collection<DeferredHolder<T, ? extends T>> getEntries() {
		// Returns a copy taken now, while NeoForge returns a live read-only view, so entries
		// registered afterwards are missing from it.
		return Collections.unmodifiableCollection(new ArrayList<>(entries.keySet()));
	}

	public ResourceKey<? extends Registry<T>> getRegistryKey() {
		return registryKey;
	}

	public String getNamespace() {
		return namespace;
	}

	public static Blocks createBlocks(String namespace) {
		return new Blocks(namespace);
	}

	public static Items createItems(String namespace) {
		return new Items(namespace);
	}

	/** A register of blocks whose holders are DeferredBlocks. */
	public static class Blocks extends DeferredRegister<Block> {
		/**
		 * This class has only register and createHolder, while NeoForge's Blocks also offers
		 * registerBlock and registerSimpleBlock.
		 */
		protected Blocks(String namespace) {
			super(Registries.BLOCK, namespace);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) {
			return (DeferredBlock<B>) super.register(name, supplier);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <B extends Block> DeferredBlock<B> register(String name, Function<ResourceLocation, ? extends B> factory) {
			return (DeferredBlock<B>) super.register(name, factory);
		}

		@Override
		protected <I extends Block> DeferredHolder<Block, I> createHolder(ResourceKey<? extends Registry<Block>> registryKey, ResourceLocation id) {
			return DeferredBlock.createBlock(ResourceKey.create(registryKey, id));
		}
	}

	/** A register of items whose holders are DeferredItems. */
	public static class Items extends DeferredRegister<Item> {
		/**
		 * This class has only register and createHolder, while NeoForge's Items also offers
		 * registerItem and registerSimpleItem.
		 */
		protected Items(String namespace) {
			super(Registries.ITEM, namespace);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
			return (DeferredItem<I>) super.register(name, supplier);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <I extends Item> DeferredItem<I> register(String name, Function<ResourceLocation, ? extends I> factory) {
			return (DeferredItem<I>) super.register(name, factory);
		}

		@Override
		protected <I extends Item> DeferredHolder<Item, I> createHolder(ResourceKey<? extends Registry<Item>> registryKey, ResourceLocation id) {
			return DeferredItem.createItem(ResourceKey.create(registryKey, id));
		}
	}
}
