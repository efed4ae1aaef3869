/*
 * Beneficial mob effect that calls a procedure once when the effect is first applied.
 */
package net.veldenia.potion;

import net.veldenia.procedures.QiXiangJiuChong1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class QiXiangJiuChong1MobEffect extends MobEffect {
	public QiXiangJiuChong1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x90E0A0);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		// No arguments are passed, so neither the entity nor the amplifier reaches the procedure.
		QiXiangJiuChong1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute();
	}
}
