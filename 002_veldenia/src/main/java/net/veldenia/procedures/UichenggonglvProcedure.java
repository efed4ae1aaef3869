/*
 * Decides a stage check from jieduan: the threshold rises from 4 to 5 while the entity has any one
 * of three listed effects.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class UichenggonglvProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Entities that are not LivingEntity can't carry effects, so they always take the
		// lower-threshold else branch.
		if (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.QI_XIANG_JIU_CHONG_1)
				|| entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.SI_WEI_JIU_CHONG_1) || entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)) {
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan >= 5) {
				return true;
			}
		} else {
			// Example: jieduan 4 returns true here, but the same value returns false in the branch
			// above, where 5 is required.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan >= 4) {
				return true;
			}
		}
		return false;
	}
}
