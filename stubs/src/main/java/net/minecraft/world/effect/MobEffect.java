// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	public MobEffectCategory getCategory() {
		return category;
	}

	public int getColor() {
		return color;
	}

	/** Called on the ticks that shouldApplyEffectTickThisTick allows; false removes the effect. */
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		return true;
	}

	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return false;
	}

	public void onEffectStarted(LivingEntity entity, int amplifier) {
	}
}
