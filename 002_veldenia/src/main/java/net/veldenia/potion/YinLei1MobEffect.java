/*
 * Beneficial effect that passes only the entity to YinLei1XiaoGuoChiXuShiMeiKeFaShengProcedure on
 * every tick it is active.
 */
package net.veldenia.potion;

import net.veldenia.procedures.YinLei1XiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class YinLei1MobEffect extends MobEffect {
	public YinLei1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xF5E050);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// True for all durations, so the procedure runs each game tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		YinLei1XiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
