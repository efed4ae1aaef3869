/*
 * Drains two stored values, zhenyuan and niantou, from an entity's attached player variables. The
 * amount scales with the YIN_LEI_1 effect level, and the rate is doubled while YANG_LEI_2 is
 * active. Each change is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class YinLei1XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		// A null entity is ignored, so no data is read or changed.
		if (entity == null)
			return;
		// With YANG_LEI_2 the base rate is 0.02, and in the else branch it is 0.01; either is
		// multiplied by the YIN_LEI_1 amplifier plus one, e.g. amplifier 2 gives 0.02 * 3 = 0.06.
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YANG_LEI_2) ? 1 : 0) == 1) {
			// zhenyuan is reduced only while above zero; niantou below is reduced without such a
			// check.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan > 0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Without YIN_LEI_1 the amplifier term is 0, so the factor is 1 and exactly
					// the base rate is subtracted.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 0.02 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YIN_LEI_1) ? _livEnt.getEffect(VeldeniaModMobEffects.YIN_LEI_1).getAmplifier() : 0) + 1);
					// Flags the variables as changed so the new value is marked for syncing.
					_vars.markSyncDirty();
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 0.02 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YIN_LEI_1) ? _livEnt.getEffect(VeldeniaModMobEffects.YIN_LEI_1).getAmplifier() : 0) + 1);
				_vars.markSyncDirty();
			}
		} else {
			// Same two reductions at half the rate: amplifier 1 gives 0.01 * 2 = 0.02.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan > 0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 0.01 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YIN_LEI_1) ? _livEnt.getEffect(VeldeniaModMobEffects.YIN_LEI_1).getAmplifier() : 0) + 1);
					_vars.markSyncDirty();
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 0.01 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.YIN_LEI_1) ? _livEnt.getEffect(VeldeniaModMobEffects.YIN_LEI_1).getAmplifier() : 0) + 1);
				_vars.markSyncDirty();
			}
		}
	}
}
