/*
 * Raises the entity's niantou by one step: a base of 0.05 plus 0.01 per NIANTOUHUIFU amplifier
 * level, times 1 + 0.001·dahen_zhidao, times the WEI_LI_FAN_BEI amplifier + 1. For example,
 * amplifier 2, dahen_zhidao 0 and no WEI_LI_FAN_BEI give 0.07; amplifier 0 adds nothing beyond the
 * base.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class NiantouhuifuXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou
					+ (0.05
							+ (entity instanceof LivingEntity _livEnt0
									&& _livEnt0.hasEffect(VeldeniaModMobEffects.NIANTOUHUIFU) ? _livEnt0.getEffect(VeldeniaModMobEffects.NIANTOUHUIFU).getAmplifier() : 0)
									/ 100.0)
					* (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao * 0.001) * ((entity instanceof LivingEntity _livEnt2
							&& _livEnt2.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt2.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1);
			_vars.markSyncDirty();
		}
	}
}
