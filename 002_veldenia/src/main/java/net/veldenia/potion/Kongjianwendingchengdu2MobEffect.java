/*
 * Beneficial mob effect that, on every tick while active, passes only the affected entity to a
 * procedure.
 */
package net.veldenia.potion;

import net.veldenia.procedures.Kongjianwendingchengdu2XiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class Kongjianwendingchengdu2MobEffect extends MobEffect {
	public Kongjianwendingchengdu2MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x4E9331);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Returning true regardless of duration or amplifier makes the game call applyEffectTick
		// on every tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		Kongjianwendingchengdu2XiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		// The base result is returned after the procedure runs, so the procedure never decides
		// whether the effect stays.
		return super.applyEffectTick(entity, amplifier);
	}
}
