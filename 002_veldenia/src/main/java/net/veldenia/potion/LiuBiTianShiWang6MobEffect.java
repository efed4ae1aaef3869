/*
 * Beneficial mob effect that, on every tick while active, passes the entity's level and the entity
 * to a procedure.
 */
package net.veldenia.potion;

import net.veldenia.procedures.LiuBiTianShiWang6XiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class LiuBiTianShiWang6MobEffect extends MobEffect {
	public LiuBiTianShiWang6MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x7F7F7F);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Returning true regardless of duration or amplifier makes the game call applyEffectTick
		// on every tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		LiuBiTianShiWang6XiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity);
		// The base result is returned after the procedure runs, so the procedure never decides
		// whether the effect stays.
		return super.applyEffectTick(entity, amplifier);
	}
}
