/*
 * Beneficial mob effect that, on every tick while active, passes the entity's level, current
 * coordinates and the entity to a procedure.
 */
package net.veldenia.potion;

import net.veldenia.procedures.HuorenXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class HuorenMobEffect extends MobEffect {
	public HuorenMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF6A00);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Always true, so the tick handler runs every tick whatever the remaining duration or
		// amplifier.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		HuorenXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		// The base class result is returned, so the procedure has no say in whether the effect
		// stays.
		return super.applyEffectTick(entity, amplifier);
	}
}
