/*
 * Beneficial mob effect with two hooks: a start procedure that receives the entity once, then a
 * per-tick procedure that receives the level and the entity for as long as the effect lasts. Both
 * procedures ignore the amplifier.
 */
package net.veldenia.potion;

import net.veldenia.procedures.BaonaogubuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.veldenia.procedures.BaonaogubuffXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BaonaogubuffMobEffect extends MobEffect {
	public BaonaogubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}

	/**
	 * Fires when the effect begins, before any tick of applyEffectTick, so setup done by the start
	 * procedure is in place for the tick procedure.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		BaonaogubuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}

	/**
	 * Always true, so the tick procedure runs on every tick regardless of remaining duration.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * Passes the level and the entity itself, not coordinates; the base result is returned
	 * unchanged, keeping the effect active unless the base class ends it.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		BaonaogubuffXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
