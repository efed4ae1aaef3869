/*
 * Beneficial mob effect that calls DikuishibuffXiaoGuoChiXuShiMeiKeFaShengProcedure on every tick
 * with the level, current position and the entity.
 */
package net.veldenia.potion;

import net.veldenia.procedures.DikuishibuffXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DikuishibuffMobEffect extends MobEffect {
	public DikuishibuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x7F7F7F);
	}

	/**
	 * Unconditional true, so the tick procedure runs each tick for the whole duration.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * Position is taken anew each tick; the amplifier is ignored. The base result is returned, so
	 * removal stays with the base class.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		DikuishibuffXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
