/*
 * Adds 20 per SHIZHIGUBUFF amplifier level to the entity's zhoudao_cd and flags the variables for
 * sync; the matching handler subtracts the same amount.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ShizhigubuffZhuangTaiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Amplifier 10, as set by the SHIZHIGUBUFF hit handler, adds 200; with no effect
			// present, nothing is added.
			_vars2.zhoudao_cd = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_cd
					+ 20 * ((entity instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(VeldeniaModMobEffects.SHIZHIGUBUFF))
							? _livEnt5.getEffect(VeldeniaModMobEffects.SHIZHIGUBUFF).getAmplifier()
							: 0));
			_vars2.markSyncDirty();
		}
	}
}
