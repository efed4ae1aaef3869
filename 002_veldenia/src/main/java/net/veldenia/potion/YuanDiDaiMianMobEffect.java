/*
 * Beneficial effect that sends only the entity to
 * YuanDiDaiMianXiaoGuoChiXuShiMeiKeFaShengProcedure on each tick while active.
 */
package net.veldenia.potion;

import net.veldenia.procedures.YuanDiDaiMianXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class YuanDiDaiMianMobEffect extends MobEffect {
	public YuanDiDaiMianMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xE0F0E0);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Returns true unconditionally, so every tick is applied and not every nth.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		YuanDiDaiMianXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
