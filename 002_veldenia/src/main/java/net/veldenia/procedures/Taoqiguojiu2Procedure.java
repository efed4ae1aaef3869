/*
 * Spends 40 of the entity's `jingli` variable for 360 ticks of Hunger and Nausea and 120 ticks of
 * Night Vision, all at amplifier 0. With less than 40 `jingli` nothing changes, so 40 leaves
 * exactly 0 and 39 is a no-op.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class Taoqiguojiu2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli) >= 40) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli) - 40;
				// The deduction is not guarded by a side check, unlike the effect grants that
				// follow, which only happen on the server side.
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.HUNGER, 360, 0, true, true));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 360, 0, true, true));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 120, 0, true, true));
		}
	}
}
