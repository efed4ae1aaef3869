/*
 * Subtracts 20 per SHIZHIGUBUFF amplifier level from the entity's zhoudao_cd and flags the
 * variables for sync. It is the mirror of the handler that adds the same amount.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ShizhigubuffZhuangTaiXiaoGuoJieShuShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// If the effect is no longer present when this runs, the amplifier counts as 0 and
			// nothing is subtracted. Amplifier 10 subtracts 200.
			_vars.zhoudao_cd = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd
					- 20 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.SHIZHIGUBUFF))
							? _livEnt.getEffect(VeldeniaModMobEffects.SHIZHIGUBUFF).getAmplifier()
							: 0));
			_vars.markSyncDirty();
		}
	}
}
