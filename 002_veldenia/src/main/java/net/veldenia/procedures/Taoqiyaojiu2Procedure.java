/*
 * Spends 30 jingli from the entity's player variables and then, on the server side only, applies
 * hunger and nausea for 240 ticks plus night vision, speed and regeneration for 60 ticks, all at
 * amplifier 0. Nothing happens for a null entity or when jingli is below 30.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class Taoqiyaojiu2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The threshold is inclusive, so exactly 30 passes and leaves 0, and this path cannot push
		// jingli below zero.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli >= 30) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jingli - 30;
				_vars.markSyncDirty();
			}
			// Effects are added only where the level is not client-side; the two true arguments
			// make each effect ambient with visible particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HUNGER, 240, 0, true, true));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 240, 0, true, true));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 60, 0, true, true));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 0, true, true));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 0, true, true));
		}
	}
}
