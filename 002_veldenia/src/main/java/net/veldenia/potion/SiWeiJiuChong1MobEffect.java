/*
 * Beneficial status effect whose only logic is a start procedure that takes no arguments, so it
 * gets neither the entity nor the amplifier.
 */
package net.veldenia.potion;

import net.veldenia.procedures.SiWeiJiuChong1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SiWeiJiuChong1MobEffect extends MobEffect {
	public SiWeiJiuChong1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}

	/**
	 * Called when the effect is added rather than each tick; super is not called.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		SiWeiJiuChong1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute();
	}
}
