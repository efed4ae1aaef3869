/*
 * Harmful mob effect that, on every tick while active, passes the entity's level and the entity to
 * a procedure.
 */
package net.veldenia.potion;

import net.veldenia.procedures.JifeiXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class JifeiMobEffect extends MobEffect {
	public JifeiMobEffect() {
		super(MobEffectCategory.HARMFUL, 0x5A2D82);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Always true, so the procedure fires on every tick of the effect's duration.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		JifeiXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity);
		// The base result is returned after the procedure runs, leaving removal to the base class.
		return super.applyEffectTick(entity, amplifier);
	}
}
