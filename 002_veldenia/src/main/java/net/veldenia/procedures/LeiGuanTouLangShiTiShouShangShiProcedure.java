/*
 * Gives a living entity that lacks the CHENMO_2 effect two independent random chances on the
 * server only. A 2% roll grants 200 ticks of Absorption at amplifier 100. A 1% roll grants instant
 * Health at amplifier 10. Neither effect is ambient or visible.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class LeiGuanTouLangShiTiShouShangShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt14 && _livEnt14.hasEffect(VeldeniaModMobEffects.CHENMO_2)))) {
			if (Math.random() <= 0.02) {
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 200, 100, false, false));
			}
			// This is rolled separately from the first check, so both effects can land on the same
			// call.
			if (Math.random() <= 0.01) {
				if (entity instanceof LivingEntity _entity)
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 10, false, false));
			}
		}
	}
}
