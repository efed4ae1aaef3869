/*
 * Beneficial mob effect that runs its procedure once, with the entity, when the effect starts; it
 * does nothing per tick.
 */
package net.veldenia.potion;

import net.veldenia.procedures.ChixinjinwenguDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ChixinjinwenguMobEffect extends MobEffect {
	public ChixinjinwenguMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFFD700);
	}

	/**
	 * Fires when the effect begins; the amplifier is dropped, so every level triggers the same
	 * start procedure.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		ChixinjinwenguDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
