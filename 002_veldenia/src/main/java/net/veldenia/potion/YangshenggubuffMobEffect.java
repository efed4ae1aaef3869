/*
 * Beneficial effect that calls YangshenggubuffXiaoGuoChiXuShiMeiKeFaShengProcedure with only the
 * entity, once per tick for as long as the effect lasts.
 */
package net.veldenia.potion;

import net.veldenia.procedures.YangshenggubuffXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class YangshenggubuffMobEffect extends MobEffect {
	public YangshenggubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF8C1A);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Always true, so the tick is not throttled to an interval.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		YangshenggubuffXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
