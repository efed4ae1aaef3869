/*
 * Beneficial mob effect that hands the entity to DingHunXiaoGuoChiXuShiMeiKeFaShengProcedure on
 * every tick while it lasts.
 */
package net.veldenia.potion;

import net.veldenia.procedures.DingHunXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class DingHunMobEffect extends MobEffect {
	public DingHunMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x6A4C9C);
	}

	/**
	 * Always true, so applyEffectTick is never skipped for any duration or amplifier.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * Only the entity reaches the procedure; level and position must come from the entity itself.
	 * The base result decides whether the effect stays.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		DingHunXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
