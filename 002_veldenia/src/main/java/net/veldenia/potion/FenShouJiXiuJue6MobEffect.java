/*
 * Beneficial mob effect that passes the entity to
 * FenShouJiXiuJue6XiaoGuoChiXuShiMeiKeFaShengProcedure on every tick while active.
 */
package net.veldenia.potion;

import net.veldenia.procedures.FenShouJiXiuJue6XiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class FenShouJiXiuJue6MobEffect extends MobEffect {
	public FenShouJiXiuJue6MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}

	/**
	 * Always true, so ticks are never skipped whatever the remaining duration.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * Only the entity is forwarded, with no amplifier, so effect level has no effect here; the
	 * base result decides if the effect stays.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		FenShouJiXiuJue6XiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
