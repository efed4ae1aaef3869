/*
 * Removes Hunger and Slowness from a living entity unless that effect is at amplifier 3 or above,
 * in which case it stays.
 */
package net.veldenia.procedures;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class Putonglvcha2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// An absent effect or a non-living entity yields 0, which passes, so removeEffect may run
		// with nothing to remove; amplifier 2 (level III) is the highest that is cleared.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(MobEffects.HUNGER) ? _livEnt.getEffect(MobEffects.HUNGER).getAmplifier() : 0 : 0) <= 2) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(MobEffects.HUNGER);
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) ? _livEnt.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier() : 0 : 0) <= 2) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
		}
	}
}
