/*
 * Beneficial mob effect that, on every tick while active, passes the entity's level, current
 * coordinates and the entity to a procedure.
 */
package net.veldenia.potion;

import net.veldenia.procedures.KongjianwendingchengduXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class KongjianwendingchengduMobEffect extends MobEffect {
	public KongjianwendingchengduMobEffect() {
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
		// Coordinates are read fresh each tick, so a moving entity gives the procedure a new
		// position every time.
		KongjianwendingchengduXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
