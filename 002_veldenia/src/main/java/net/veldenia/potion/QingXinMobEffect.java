/*
 * Beneficial status effect that hands its bearer to QingXinXiaoGuoChiXuShiMeiKeFaShengProcedure on
 * every tick while it lasts. Only the entity is forwarded, so the amplifier has no effect on what
 * the procedure receives.
 */
package net.veldenia.potion;

import net.veldenia.procedures.QingXinXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class QingXinMobEffect extends MobEffect {
	public QingXinMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x90E0A0);
	}

	/**
	 * Returning true for any duration or amplifier makes the game call applyEffectTick on every
	 * tick instead of at intervals.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		QingXinXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
