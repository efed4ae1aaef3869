/*
 * Beneficial mob effect that hands the affected entity to a procedure once, when the effect is
 * first applied.
 */
package net.veldenia.potion;

import net.veldenia.procedures.KuligubuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class KuligubuffMobEffect extends MobEffect {
	public KuligubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		// Runs only at the start of the effect; the amplifier is not passed along.
		KuligubuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
