/*
 * Beneficial mob effect that, on every tick while active, passes the entity's level and the entity
 * to a procedure.
 */
package net.veldenia.potion;

import net.veldenia.procedures.PpingtuiXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class PpingtuiMobEffect extends MobEffect {
	public PpingtuiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Always true, so applyEffectTick runs on every tick rather than at intervals.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		PpingtuiXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity);
		// The base result is returned after the procedure runs, leaving removal to the base class.
		return super.applyEffectTick(entity, amplifier);
	}
}
