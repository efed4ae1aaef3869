/*
 * Beneficial status effect that passes its bearer to ShuiZhaoXiaoGuoChiXuShiMeiKeFaShengProcedure
 * on every tick it lasts. Only the entity goes through, so the effect's level does not change what
 * the procedure gets.
 */
package net.veldenia.potion;

import net.veldenia.procedures.ShuiZhaoXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ShuiZhaoMobEffect extends MobEffect {
	public ShuiZhaoMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x3F76E4);
	}

	/**
	 * Unconditionally true, so the tick hook runs every tick instead of at spaced intervals.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		ShuiZhaoXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
