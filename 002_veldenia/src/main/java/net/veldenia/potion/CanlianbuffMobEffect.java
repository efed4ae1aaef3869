/*
 * Beneficial mob effect that forwards every tick to
 * CanlianbuffXiaoGuoChiXuShiMeiKeFaShengProcedure with the level, current coordinates and the
 * entity.
 */
package net.veldenia.potion;

import net.veldenia.procedures.CanlianbuffXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class CanlianbuffMobEffect extends MobEffect {
	public CanlianbuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}

	/**
	 * Returning true for every duration makes applyEffectTick run each tick until the effect
	 * expires.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * The amplifier never reaches the procedure, so every effect level behaves the same here; the
	 * base result decides whether the effect stays.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		CanlianbuffXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
