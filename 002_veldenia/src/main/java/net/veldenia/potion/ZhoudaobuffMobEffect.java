package net.veldenia.potion;

import net.veldenia.procedures.ZhoudaobuffZhuangTaiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ZhoudaobuffMobEffect extends MobEffect {
	public ZhoudaobuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xC0A0FF);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		ZhoudaobuffZhuangTaiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
