// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): registries really keep their entries.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new LinkedHashMap<>();
	private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Holder.Reference<T> registerEntry(ResourceLocation id, T value) {
		// Nothing freezes this registry, so entries may be added at any time; Minecraft throws
		// once its registry is frozen.
		if (byId.containsKey(id))
			throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.location());
		Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create((ResourceKey) key, id), value);
		byId.put(id, holder);
		// A value added under a second id is accepted and getKey then gives the later id;
		// Minecraft rejects a duplicate value.
		byValue.put(value, holder);
		// Cached tag sets are dropped so the next lookup rebuilds them with the new entry
		// included.
		tags.clear();
		return holder;
	}

	@Override
	public T get(ResourceLocation id) {
		Holder.Reference<T> holder = byId.get(id);
		return holder == null ? null : holder.value();
	}

	@Override
	public T get(ResourceKey<T> key) {
		return key == null ? null : get(key.location());
	}

	@Override
	public ResourceLocation getKey(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder == null ? null : holder.key().location();
	}

	@Override
	public Optional<ResourceKey<T>> getResourceKey(T value) {
		return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
	}

	@Override
	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	@Override
	public Set<ResourceLocation> keySet() {
		return byId.keySet();
	}

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
		return Optional.ofNullable(byId.get(key.location()));
	}

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
		return Optional.ofNullable(byId.get(id));
	}

	@Override
	public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
		return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location()));
	}

	@Override
	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder != null ? holder : Holder.direct(value);
	}

	@Override
	public HolderSet.Named<T> getOrCreateTag(TagKey<T> tag) {
		return tags.computeIfAbsent(tag, t -> {
			List<Holder<T>> members = new ArrayList<>();
			// Ids listed in the data files but not registered are skipped, and an id listed twice
			// is kept once, in file order.
			for (ResourceLocation id : host.DataFiles.tagMembers(key.location(), t.location())) {
				Holder.Reference<T> holder = byId.get(id);
				if (holder != null && !members.contains(holder))
					members.add(holder);
			}
			return new HolderSet.Named<>(t, members);
		});
	}

	@Override
	public Iterator<T> iterator() {
		return byValue.keySet().iterator();
	}
}
