/*
 * Beneficial mob effect that hands the affected entity to a procedure once, when the effect is
 * first applied.
 */
package net.veldenia.potion;

import net.veldenia.procedures.MengyanshibuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class MengyanshibuffMobEffect extends MobEffect {
	public MengyanshibuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF8C1A);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		// Runs only at the start of the effect, not per tick, and the amplifier is not passed
		// along.
		MengyanshibuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
