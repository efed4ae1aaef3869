/*
 * Beneficial mob effect that runs one procedure with the entity when the effect starts; nothing is
 * done per tick.
 */
package net.veldenia.potion;

import net.veldenia.procedures.HuangLuoTianNiuGu1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class HuangLuoTianNiuGu1MobEffect extends MobEffect {
	public HuangLuoTianNiuGu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}

	/**
	 * Fires once as the effect begins; the amplifier is not passed, so the start procedure behaves
	 * the same at every level.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		HuangLuoTianNiuGu1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
