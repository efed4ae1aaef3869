/*
 * Beneficial status effect that hands its bearer to WennuanXiaoGuoChiXuShiMeiKeFaShengProcedure on
 * every tick it lasts. Only the entity is passed, so the effect's level does not alter the call.
 */
package net.veldenia.potion;

import net.veldenia.procedures.WennuanXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class WennuanMobEffect extends MobEffect {
	public WennuanMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}

	/**
	 * Unconditionally true, so the game calls applyEffectTick every tick rather than at intervals.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		WennuanXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
