/*
 * Beneficial mob effect that calls GuroutuanyuangulvbuffXiaoGuoChiXuShiMeiKeFaShengProcedure every
 * tick, passing the level, the entity's current coordinates and the entity.
 */
package net.veldenia.potion;

import net.veldenia.procedures.GuroutuanyuangulvbuffXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class GuroutuanyuangulvbuffMobEffect extends MobEffect {
	public GuroutuanyuangulvbuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xE0F0E0);
	}

	/**
	 * Unconditional true, so no tick is skipped whatever the duration or amplifier.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * Position is re-read each call so the procedure tracks the entity. The amplifier is ignored,
	 * and the base result decides whether the effect stays.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		GuroutuanyuangulvbuffXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
