// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity directEntity;
	private final Entity causingEntity;

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public Holder<DamageType> typeHolder() {
		return type;
	}

	public DamageType type() {
		return type.value();
	}

	public String getMsgId() {
		return type.value().msgId();
	}

	@Nullable
	public Entity getEntity() {
		return causingEntity;
	}

	@Nullable
	public Entity getDirectEntity() {
		return directEntity;
	}

	public boolean is(ResourceKey<DamageType> key) {
		return type.is(key);
	}

	public boolean is(TagKey<DamageType> tag) {
		return type.is(tag);
	}

	@Override
	public String toString() {
		// Prints the registered name; the host's toString prints the type's msgId.
		return "DamageSource (" + type.getRegisteredName() + ")";
	}
}
