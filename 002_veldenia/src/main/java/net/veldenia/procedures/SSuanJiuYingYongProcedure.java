/*
 * Gives a living entity four effects, all at amplifier 0 (level I), and only on the server side.
 */
package net.veldenia.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SSuanJiuYingYongProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Regeneration and confusion last 100 ticks each, which is 5 seconds at 20 ticks per
		// second.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 0));
		// Each effect re-runs the same living-entity and server-side check, so a non-living entity
		// or a client-side call applies none.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 0));
		// Hunger lasts 50 ticks, half as long as the other three effects.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.HUNGER, 50, 0));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100, 0));
	}
}
