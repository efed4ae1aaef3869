/*
 * Beneficial mob effect that forwards every tick to GuyibuffXiaoGuoChiXuShiMeiKeFaShengProcedure
 * with the level, current coordinates and the entity.
 */
package net.veldenia.potion;

import net.veldenia.procedures.GuyibuffXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class GuyibuffMobEffect extends MobEffect {
	public GuyibuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}

	/**
	 * Always true, so applyEffectTick runs each tick for the full duration.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * The amplifier never reaches the procedure, so all levels act alike; the base result is
	 * returned unchanged.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		GuyibuffXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
