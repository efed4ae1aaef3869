/*
 * Beneficial mob effect with a fixed display color that hands the affected entity to a procedure
 * once, when the effect is first applied.
 */
package net.veldenia.potion;

import net.veldenia.procedures.HundunguyaoshuiDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class HundunguyaoshuiMobEffect extends MobEffect {
	public HundunguyaoshuiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x6A4C9C);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		// Runs at the start of the effect, not on each tick, and passes only the entity, not the
		// amplifier.
		HundunguyaoshuiDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure.execute(entity);
	}
}
