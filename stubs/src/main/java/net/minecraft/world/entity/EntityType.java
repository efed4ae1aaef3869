// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = register("player", new EntityType<>(null, MobCategory.MISC, 0.6f, 1.8f));
	public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", new EntityType<>(LightningBolt::new, MobCategory.MISC, 0, 0));
	public static final EntityType<ItemEntity> ITEM = register("item", new EntityType<>(ItemEntity::new, MobCategory.MISC, 0.25f, 0.25f));
	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final float width;
	private final float height;

	public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> register(String id, EntityType<T> type) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(id), type);
	}

	public boolean is(net.minecraft.tags.TagKey<EntityType<?>> tag) {
		return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(this).is(tag);
	}

	public MobCategory getCategory() {
		return category;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return id == null ? "entity.unregistered" : "entity." + id.getNamespace() + "." + id.getPath();
	}

	public Component getDescription() {
		return Component.translatable(getDescriptionId());
	}

	@Nullable
	public T create(Level level) {
		return factory == null ? null : factory.create(this, level);
	}

	/** Creates the entity at the block's bottom centre, lets a mob finish its spawn, and adds it to the level. */
	@Nullable
	public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
		T entity = create(level);
		if (entity == null)
			return null;
		// Every entity spawned here faces yaw 0; the host picks a random yaw and turns head and
		// body to match.
		entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
		if (entity instanceof Mob mob)
			mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), reason, null);
		level.addFreshEntity(entity);
		return entity;
	}

	@Override
	public String toString() {
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
		return id == null ? "unregistered_entity" : id.toString();
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6f;
		private float height = 1.8f;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory, category);
		}

		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public EntityType<T> build(String id) {
			return new EntityType<>(factory, category, width, height);
		}
	}
}
