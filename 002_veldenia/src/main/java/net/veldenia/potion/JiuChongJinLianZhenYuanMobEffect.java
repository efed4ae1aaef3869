/*
 * Beneficial mob effect that hands the affected entity to a procedure once, when the effect is
 * first applied, and does nothing on later ticks.
 */
package net.veldenia.potion;

import net.veldenia.procedures.JiuChongJinLianZhenYuanDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class JiuChongJinLianZhenYuanMobEffect extends MobEffect {
	public JiuChongJinLianZhenYuanMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x40C0C0);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		// The amplifier is not forwarded, so the procedure behaves the same at every effect level.
		JiuChongJinLianZhenYuanDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
