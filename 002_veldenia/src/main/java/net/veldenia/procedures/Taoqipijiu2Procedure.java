/*
 * Spends 40 of the entity's `jingli` variable for 240 ticks each of Hunger, Nausea and Speed II,
 * where amplifier 1 is level II. Below 40 `jingli` nothing is spent or applied, so 45 becomes 5
 * and 20 stays at 20.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class Taoqipijiu2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli) >= 40) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli) - 40;
				// The deduction is not limited to the server, whereas the effect grants that
				// follow check `isClientSide` first.
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HUNGER, 240, 0, true, true));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 240, 0, true, true));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 240, 1, true, true));
		}
	}
}
