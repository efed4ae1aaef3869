/*
 * Beneficial mob effect that calls a procedure once when the effect is first applied.
 */
package net.veldenia.potion;

import net.veldenia.procedures.Jiuyanjiuchong1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class Jiuyanjiuchong1MobEffect extends MobEffect {
	public Jiuyanjiuchong1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF8C1A);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		// No arguments are passed, so neither the entity nor the amplifier reaches the procedure.
		Jiuyanjiuchong1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute();
	}
}
