/*
 * Beneficial effect that hands the entity to YangLei2XiaoGuoChiXuShiMeiKeFaShengProcedure on every
 * tick while it is active.
 */
package net.veldenia.potion;

import net.veldenia.procedures.YangLei2XiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class YangLei2MobEffect extends MobEffect {
	public YangLei2MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF8C1A);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// Only the entity is passed; no level or position is supplied from here.
		YangLei2XiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
