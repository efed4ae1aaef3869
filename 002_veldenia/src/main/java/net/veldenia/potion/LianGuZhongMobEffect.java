/*
 * Beneficial mob effect that, on every tick while active, passes the entity's level, current
 * coordinates and the entity to a procedure.
 */
package net.veldenia.potion;

import net.veldenia.procedures.LianGuZhongXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class LianGuZhongMobEffect extends MobEffect {
	public LianGuZhongMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Always true, so the procedure fires every tick whatever the duration or amplifier.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// Coordinates are read fresh each tick, so the procedure sees the entity's position at
		// that moment.
		LianGuZhongXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
