// Stand-in for NeoForge 21.1 (the host, not rebuilt): the providers that RegisterCapabilitiesEvent registered, by entity type.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityCapability<T, C> {
	private final ResourceLocation name;
	final Map<EntityType<?>, ICapabilityProvider<Entity, C, T>> providers = new HashMap<>();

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
		ICapabilityProvider<Entity, C, T> provider = providers.get(entity.getType());
		return provider == null ? null : provider.getCapability(entity, context);
	}
}
