/*
 * Harmful status effect that passes its bearer to
 * ShiJianHuanManXiaoGuoChiXuShiMeiKeFaShengProcedure on every tick it is active. Only the entity
 * is forwarded; the amplifier is ignored.
 */
package net.veldenia.potion;

import net.veldenia.procedures.ShiJianHuanManXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ShiJianHuanManMobEffect extends MobEffect {
	public ShiJianHuanManMobEffect() {
		super(MobEffectCategory.HARMFUL, 0x7F7F7F);
	}

	/**
	 * True for every duration and amplifier, so applyEffectTick runs each tick instead of on a
	 * spaced schedule.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		ShiJianHuanManXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
