/*
 * Beneficial mob effect that runs one procedure when it starts, giving it the level, the entity's
 * position at that moment and the entity; nothing happens per tick.
 */
package net.veldenia.potion;

import net.veldenia.procedures.BbingbaoguyaoshuiDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BbingbaoguyaoshuiMobEffect extends MobEffect {
	public BbingbaoguyaoshuiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x9AD9FF);
	}

	/**
	 * The position is captured only once, at the start; later movement of the entity is not passed
	 * on. The amplifier is not used.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		BbingbaoguyaoshuiDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
	}
}
