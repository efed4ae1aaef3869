/*
 * Beneficial mob effect whose only custom behavior is a one-time start hook handing the entity to
 * AiBieChi1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure; nothing runs per tick.
 */
package net.veldenia.potion;

import net.veldenia.procedures.AiBieChi1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class AiBieChi1MobEffect extends MobEffect {
	public AiBieChi1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}

	/**
	 * Runs when the effect starts on an entity. Only the entity is passed on, so the amplifier has
	 * no influence on what the procedure does.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		AiBieChi1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
