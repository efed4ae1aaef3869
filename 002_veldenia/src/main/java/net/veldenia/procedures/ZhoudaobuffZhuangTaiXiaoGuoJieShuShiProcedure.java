/*
 * Adds 0.1 times the current ZHOUDAOBUFF amplifier to the entity's zhoudao_shijian_baifenbi player
 * variable and flags it for sync. Without the effect, or for a non-living entity, the value stays
 * unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ZhoudaobuffZhuangTaiXiaoGuoJieShuShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Example: amplifier 1 raises the value by 0.1. The effect is looked up on the entity
			// when this runs.
			_vars.zhoudao_shijian_baifenbi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
					+ 0.1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getAmplifier() : 0);
			_vars.markSyncDirty();
		}
	}
}
