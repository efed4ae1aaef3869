/*
 * Harmful status effect that passes its bearer to SuijiaXiaoGuoChiXuShiMeiKeFaShengProcedure on
 * every tick it is active. Only the entity is forwarded, so the amplifier does not reach the
 * procedure.
 */
package net.veldenia.potion;

import net.veldenia.procedures.SuijiaXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SuijiaMobEffect extends MobEffect {
	public SuijiaMobEffect() {
		super(MobEffectCategory.HARMFUL, 0x5A2D82);
	}

	/**
	 * True for any duration or amplifier, so the game calls applyEffectTick each tick instead of
	 * at intervals.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		SuijiaXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
