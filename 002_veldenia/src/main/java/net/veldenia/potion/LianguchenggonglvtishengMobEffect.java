/*
 * Beneficial mob effect that hands the affected entity to a procedure once, when the effect is
 * first applied, and does nothing on later ticks.
 */
package net.veldenia.potion;

import net.veldenia.procedures.LianguchenggonglvtishengZhuangTaiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class LianguchenggonglvtishengMobEffect extends MobEffect {
	public LianguchenggonglvtishengMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		// The amplifier is not forwarded, so the procedure behaves the same at every level.
		LianguchenggonglvtishengZhuangTaiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
