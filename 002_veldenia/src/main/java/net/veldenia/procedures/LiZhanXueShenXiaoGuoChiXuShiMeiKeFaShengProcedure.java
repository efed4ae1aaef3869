/*
 * Runs a low-health regeneration latch, stored as a boolean in the entity's persistent data, and
 * strips the heal, regeneration and LLIUXUE effects on every call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class LiZhanXueShenXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= 0) {
			entity.getPersistentData().putBoolean("历战血身回血", false);
		}
		// The flag read here is the one left by the previous call, so a flag set below heals only
		// from the next call on; each heal adds 0.00015 of the missing health, e.g. 20 of 100
		// gains 80 × 0.00015 = 0.012.
		if (entity.getPersistentData().getBoolean("历战血身回血")) {
			if (entity instanceof LivingEntity _entity)
				_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)
						+ ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) - (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) * 0.00015));
		}
		// The flag turns on below 30% of max health and off at 50% or more, so between the two it
		// keeps its last value.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) < (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 100 * 30) {
			entity.getPersistentData().putBoolean("历战血身回血", true);
		}
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) >= (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) / 100 * 50) {
			entity.getPersistentData().putBoolean("历战血身回血", false);
		}
		if (entity instanceof LivingEntity _entity)
			_entity.removeEffect(MobEffects.HEAL);
		if (entity instanceof LivingEntity _entity)
			_entity.removeEffect(MobEffects.REGENERATION);
		if (entity instanceof LivingEntity _entity)
			_entity.removeEffect(VeldeniaModMobEffects.LLIUXUE);
	}
}
