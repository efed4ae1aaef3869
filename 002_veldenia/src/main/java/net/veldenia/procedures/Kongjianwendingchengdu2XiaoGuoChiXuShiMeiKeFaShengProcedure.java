/*
 * Re-applies KONGJIANWENDINGCHENGDU on the server when it is missing, one level below the entity's
 * KONGJIANWENDINGCHENGDU_2 effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class Kongjianwendingchengdu2XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// An absent effect reads as amplifier 0, so this branch runs both when the effect is
		// missing and when it is present at any amplifier other than 1. Only the missing case
		// acts.
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) != 1) {
			// The effect is added for 40 ticks, ambient and visible, at the
			// KONGJIANWENDINGCHENGDU_2 amplifier minus one, so amplifier 3 gives 2.
			if ((!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU))) && (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 40, ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU_2) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU_2).getAmplifier() : 0) - 1), true, true));
		} else {
			if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU) ? _livEnt.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0) >= 81) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU);
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU_2);
			}
		}
	}
}
