/*
 * Beneficial status effect with two hooks: a start procedure given the entity when the effect is
 * added, then a per-tick procedure given the level, current x, y, z and the entity. The start hook
 * runs before any tick call for the same application. Neither procedure receives the amplifier.
 */
package net.veldenia.potion;

import net.veldenia.procedures.ShuiLianDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.veldenia.procedures.ShuiLianXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ShuiLianMobEffect extends MobEffect {
	public ShuiLianMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x3F76E4);
	}

	/**
	 * Runs when the effect is added rather than each tick; super is not called.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		ShuiLianDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}

	/**
	 * Always true, so applyEffectTick runs every tick for the whole duration.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// The position is read again each tick, so the procedure always sees where the bearer is
		// now.
		ShuiLianXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
