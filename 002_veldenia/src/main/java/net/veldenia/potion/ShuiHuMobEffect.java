/*
 * Beneficial status effect that calls ShuiHuXiaoGuoChiXuShiMeiKeFaShengProcedure every tick with
 * the bearer's level, current coordinates and the entity. The coordinates are taken at call time,
 * so they track movement between ticks; the amplifier is ignored.
 */
package net.veldenia.potion;

import net.veldenia.procedures.ShuiHuXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ShuiHuMobEffect extends MobEffect {
	public ShuiHuMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x3F76E4);
	}

	/**
	 * True for any duration or amplifier, so the tick hook fires every tick rather than on an
	 * interval.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		ShuiHuXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
