/*
 * Beneficial mob effect that, on every tick while active, passes the entity's level, current
 * coordinates and the entity itself to a procedure.
 */
package net.veldenia.potion;

import net.veldenia.procedures.HunfeiXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class HunfeiMobEffect extends MobEffect {
	public HunfeiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x6A4C9C);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Returning true regardless of duration or amplifier makes the game call applyEffectTick
		// on every tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		HunfeiXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		// Coordinates are read fresh each tick, so the procedure sees the entity's position at
		// that moment.
		return super.applyEffectTick(entity, amplifier);
	}
}
