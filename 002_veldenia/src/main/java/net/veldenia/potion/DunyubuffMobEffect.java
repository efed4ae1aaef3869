/*
 * Beneficial mob effect that runs DunyubuffXiaoGuoChiXuShiMeiKeFaShengProcedure each tick with the
 * level, the entity's coordinates and the entity.
 */
package net.veldenia.potion;

import net.veldenia.procedures.DunyubuffXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DunyubuffMobEffect extends MobEffect {
	public DunyubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x4E9331);
	}

	/**
	 * Returning true for every duration makes the tick hook run on each tick.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * Coordinates are re-read every tick; the amplifier is not passed. Returning the base result
	 * leaves removal to the base class.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		DunyubuffXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
