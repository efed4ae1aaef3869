/*
 * Beneficial mob effect that passes the entity to HuYaoBiaoXiaoGuoChiXuShiMeiKeFaShengProcedure on
 * every tick while active.
 */
package net.veldenia.potion;

import net.veldenia.procedures.HuYaoBiaoXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class HuYaoBiaoMobEffect extends MobEffect {
	public HuYaoBiaoMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}

	/**
	 * Unconditional true, so the tick hook runs every tick regardless of duration.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * Only the entity is forwarded, with no amplifier, so every level behaves the same; the base
	 * result decides whether the effect is kept.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		HuYaoBiaoXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
