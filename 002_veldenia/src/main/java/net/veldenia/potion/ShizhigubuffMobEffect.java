/*
 * Beneficial status effect that runs a procedure once on the entity when it is applied and has no
 * per-tick behavior.
 */
package net.veldenia.potion;

import net.veldenia.procedures.ShizhigubuffZhuangTaiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ShizhigubuffMobEffect extends MobEffect {
	public ShizhigubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x7F7F7F);
	}

	/**
	 * Called when the effect is added, not on each tick; only the entity is passed, the amplifier
	 * is not, and super is skipped.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		ShizhigubuffZhuangTaiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
