// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private float health = 20;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return 20;
	}

	public boolean addEffect(MobEffectInstance instance) {
		MobEffectInstance old = activeEffects.put(instance.getEffect(), instance);
		if (old == null)
			instance.getEffect().value().onEffectStarted(this, instance.getAmplifier());
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect);
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		return activeEffects.remove(effect) != null;
	}

	protected void onEffectExpired(MobEffectInstance instance) {
	}

	/** Counts every active effect down by one tick, removing those that run out. */
	protected void tickEffects() {
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
			if (!instance.tick(this, () -> {
			})) {
				activeEffects.remove(instance.getEffect());
				onEffectExpired(instance);
			}
		}
	}

	@Override
	public void tick() {
		super.tick();
		tickEffects();
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putFloat("Health", health);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Health"))
			health = tag.getFloat("Health");
	}
}
