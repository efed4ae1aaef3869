/*
 * Beneficial mob effect that drives two procedures with the affected entity: one runs once when
 * the effect is first applied, the other on every tick while it lasts.
 */
package net.veldenia.potion;

import net.veldenia.procedures.NingshigubuffXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.veldenia.procedures.NingshigubuffZhuangTaiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class NingshigubuffMobEffect extends MobEffect {
	public NingshigubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x7F7F7F);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		// Start hook: a different procedure from the per-tick one, and it receives no amplifier.
		NingshigubuffZhuangTaiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Always true, so the tick procedure runs on every tick whatever the duration or
		// amplifier.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		NingshigubuffXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		// The base result is returned after the tick procedure, leaving removal to the base class.
		return super.applyEffectTick(entity, amplifier);
	}
}
