/*
 * Removes health boost and regeneration from a living entity when the effect ends; other entities
 * pass through untouched, and a missing effect is simply not there to remove.
 */
package net.veldenia.procedures;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class YangshenggubuffDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The tick procedure gives health boost and regeneration that never run out on their own.
		if (entity instanceof LivingEntity _entity)
			_entity.removeEffect(MobEffects.HEALTH_BOOST);
		if (entity instanceof LivingEntity _entity)
			_entity.removeEffect(MobEffects.REGENERATION);
	}
}
