/*
 * Beneficial mob effect that, on every tick while active, passes only the affected entity to a
 * procedure.
 */
package net.veldenia.potion;

import net.veldenia.procedures.JinLiaoXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class JinLiaoMobEffect extends MobEffect {
	public JinLiaoMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFFD700);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Always true, so applyEffectTick runs on every tick rather than at intervals.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		JinLiaoXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		// The base result is returned after the procedure runs, leaving removal to the base class.
		return super.applyEffectTick(entity, amplifier);
	}
}
