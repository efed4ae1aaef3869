/*
 * Beneficial effect that invokes YehuoXiaoGuoChiXuShiMeiKeFaShengProcedure each tick with the
 * level, position and the affected entity.
 */
package net.veldenia.potion;

import net.veldenia.procedures.YehuoXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class YehuoMobEffect extends MobEffect {
	public YehuoMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF6A00);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		YehuoXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		// The base result is passed on, and a false result would end the effect early.
		return super.applyEffectTick(entity, amplifier);
	}
}
