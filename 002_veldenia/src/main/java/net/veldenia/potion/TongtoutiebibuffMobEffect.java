/*
 * Beneficial status effect that passes the entity to a start procedure when it is applied and has
 * no per-tick behavior.
 */
package net.veldenia.potion;

import net.veldenia.procedures.TongtoutiebibuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class TongtoutiebibuffMobEffect extends MobEffect {
	public TongtoutiebibuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB87333);
	}

	/**
	 * Called when the effect is added, not every tick; the amplifier is not forwarded and super is
	 * not called.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		TongtoutiebibuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
