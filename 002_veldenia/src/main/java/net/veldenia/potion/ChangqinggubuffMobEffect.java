/*
 * Beneficial mob effect that only runs a start procedure with the entity; no per-tick work is
 * defined.
 */
package net.veldenia.potion;

import net.veldenia.procedures.ChangqinggubuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ChangqinggubuffMobEffect extends MobEffect {
	public ChangqinggubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xA0C8E8);
	}

	/**
	 * Called when the effect starts. The amplifier is not passed on, so stronger levels trigger
	 * the same procedure.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		ChangqinggubuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
