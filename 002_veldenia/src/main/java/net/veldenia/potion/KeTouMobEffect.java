/*
 * Beneficial mob effect that passes the entity's level and the entity to a procedure once, when
 * the effect starts.
 */
package net.veldenia.potion;

import net.veldenia.procedures.KeTouDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class KeTouMobEffect extends MobEffect {
	public KeTouMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		// Runs only at the start of the effect; the amplifier is not passed along.
		KeTouDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity.level(), entity);
	}
}
