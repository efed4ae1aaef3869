/*
 * Beneficial mob effect that runs DaoGuangJianYing3XiaoGuoChiXuShiMeiKeFaShengProcedure every tick
 * while active, passing the level, the entity's current coordinates and the entity.
 */
package net.veldenia.potion;

import net.veldenia.procedures.DaoGuangJianYing3XiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DaoGuangJianYing3MobEffect extends MobEffect {
	public DaoGuangJianYing3MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFFF5B0);
	}

	/**
	 * Always true, so the tick hook fires every tick regardless of duration or amplifier.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * Coordinates are read fresh each call so the procedure tracks the entity. The amplifier is
	 * not forwarded; the base result decides whether the effect stays.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		DaoGuangJianYing3XiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
