// Stand-in for NeoForge 21.1 (the host, not rebuilt): the providers that RegisterCapabilitiesEvent registered, by entity type,
// in the order registered; the first that gives something wins.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityCapability<T, C> {
	private final ResourceLocation name;
	final Map<EntityType<?>, List<ICapabilityProvider<Entity, C, T>>> providers = new HashMap<>();

	private EntityCapability(ResourceLocation name) {
		this.name = name;
	}

	public static <T, C> EntityCapability<T, C> create(ResourceLocation name, Class<T> type, Class<C> context) {
		return new EntityCapability<>(name);
	}

	public ResourceLocation name() {
		return name;
	}

	@Nullable
	public T getCapability(Entity entity, @Nullable C context) {
		for (ICapabilityProvider<Entity, C, T> provider : providers.getOrDefault(entity.getType(), List.of())) {
			T found = provider.getCapability(entity, context);
			if (found != null)
				return found;
		}
		return null;
	}
}
