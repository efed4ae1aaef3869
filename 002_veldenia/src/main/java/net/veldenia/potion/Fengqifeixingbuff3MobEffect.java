/*
 * Beneficial mob effect that runs Fengqifeixingbuff3XiaoGuoChiXuShiMeiKeFaShengProcedure each tick
 * with the level, current coordinates and entity; same color and hook layout as its sibling
 * Fengqifeixingbuff effects.
 */
package net.veldenia.potion;

import net.veldenia.procedures.Fengqifeixingbuff3XiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class Fengqifeixingbuff3MobEffect extends MobEffect {
	public Fengqifeixingbuff3MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB0F0C0);
	}

	/**
	 * Returning true for any duration and amplifier makes applyEffectTick fire every tick.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * The amplifier never reaches the procedure, so all levels behave alike; the base result
	 * decides whether the effect is kept.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		Fengqifeixingbuff3XiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
