/*
 * Beneficial status effect that each tick gives SiBiDiWang6XiaoGuoChiXuShiMeiKeFaShengProcedure
 * the bearer's level, current x, y, z and the entity. The position is taken anew every tick, so it
 * follows the bearer; the amplifier is not forwarded to the procedure.
 */
package net.veldenia.potion;

import net.veldenia.procedures.SiBiDiWang6XiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SiBiDiWang6MobEffect extends MobEffect {
	public SiBiDiWang6MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}

	/**
	 * Returning true for any duration or amplifier makes applyEffectTick run on every single tick.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		SiBiDiWang6XiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
