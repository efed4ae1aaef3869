/*
 * Beneficial effect that runs YanchibuffXiaoGuoChiXuShiMeiKeFaShengProcedure on every active tick
 * with the entity's level, x, y, z and the entity.
 */
package net.veldenia.potion;

import net.veldenia.procedures.YanchibuffXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class YanchibuffMobEffect extends MobEffect {
	public YanchibuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF8C1A);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Returning true regardless of duration or amplifier makes every tick apply.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		YanchibuffXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
