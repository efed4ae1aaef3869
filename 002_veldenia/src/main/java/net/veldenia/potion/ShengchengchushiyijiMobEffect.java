/*
 * Beneficial status effect whose only logic runs when it is applied: it passes the entity to the
 * start procedure and does nothing per tick.
 */
package net.veldenia.potion;

import net.veldenia.procedures.ShengchengchushiyijiDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ShengchengchushiyijiMobEffect extends MobEffect {
	public ShengchengchushiyijiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x7F7F7F);
	}

	/**
	 * Called when the effect is added rather than each tick; the amplifier is dropped and super is
	 * not called.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		ShengchengchushiyijiDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
