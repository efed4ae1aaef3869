/*
 * Beneficial mob effect combining a start hook and a per-tick hook. The start procedure gets just
 * the entity once; afterwards the tick procedure gets the level, the entity's current coordinates
 * and the entity on every tick.
 */
package net.veldenia.potion;

import net.veldenia.procedures.ChanafanghuaDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.veldenia.procedures.ChanafanghuaXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ChanafanghuaMobEffect extends MobEffect {
	public ChanafanghuaMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xA0C8E8);
	}

	/**
	 * Runs once when the effect is first applied, ahead of the first tick call.
	 */
	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		ChanafanghuaDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}

	/**
	 * Always true, so no tick is skipped whatever the duration or amplifier.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * Coordinates are re-read each tick; the amplifier is ignored. Returning the base result
	 * leaves removal to the base class.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		ChanafanghuaXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
