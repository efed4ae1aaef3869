/*
 * Beneficial status effect that passes its bearer to XieJiuXiaoGuoChiXuShiMeiKeFaShengProcedure on
 * every tick. Only the entity is forwarded, so the amplifier has no bearing on what the procedure
 * receives.
 */
package net.veldenia.potion;

import net.veldenia.procedures.XieJiuXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class XieJiuMobEffect extends MobEffect {
	public XieJiuMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}

	/**
	 * True for any duration or amplifier, so the tick hook fires each tick instead of on a
	 * schedule.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		XieJiuXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
