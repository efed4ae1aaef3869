/*
 * Harmful mob effect that, on every tick while active, passes the entity's level, current
 * coordinates and the entity to a procedure.
 */
package net.veldenia.potion;

import net.veldenia.procedures.LliuxueXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class LliuxueMobEffect extends MobEffect {
	public LliuxueMobEffect() {
		super(MobEffectCategory.HARMFUL, 0xB01010);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Returning true regardless of duration or amplifier makes the game call applyEffectTick
		// on every tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// Coordinates are read fresh each tick, so the procedure follows the entity as it moves.
		LliuxueXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
