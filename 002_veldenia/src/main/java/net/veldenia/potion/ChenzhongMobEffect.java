/*
 * Harmful mob effect that hands the entity to ChenzhongXiaoGuoChiXuShiMeiKeFaShengProcedure on
 * every tick while active.
 */
package net.veldenia.potion;

import net.veldenia.procedures.ChenzhongXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ChenzhongMobEffect extends MobEffect {
	public ChenzhongMobEffect() {
		super(MobEffectCategory.HARMFUL, 0x5A2D82);
	}

	/**
	 * Unconditional true, so applyEffectTick runs each tick for the full duration.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * Only the entity is passed; the procedure gets no amplifier, so effect level makes no
	 * difference here. The base result decides if the effect stays.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		ChenzhongXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
