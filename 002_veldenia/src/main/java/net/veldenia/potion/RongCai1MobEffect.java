/*
 * Beneficial status effect that runs RongCai1XiaoGuoChiXuShiMeiKeFaShengProcedure every tick with
 * the bearer's level and the bearer itself. The amplifier is not passed on, so every level of the
 * effect behaves the same.
 */
package net.veldenia.potion;

import net.veldenia.procedures.RongCai1XiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class RongCai1MobEffect extends MobEffect {
	public RongCai1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}

	/**
	 * Always true, so the tick hook below fires on every game tick whatever the remaining duration
	 * is.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		RongCai1XiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
