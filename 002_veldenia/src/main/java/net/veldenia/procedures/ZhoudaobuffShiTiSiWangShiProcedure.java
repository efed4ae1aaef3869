/*
 * Raises the entity's zhoudao_shijian_baifenbi player variable by 0.1 times the amplifier of its
 * active ZHOUDAOBUFF effect, then marks the variables for sync. An entity that is not a
 * LivingEntity, or that lacks the effect, gets +0.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ZhoudaobuffShiTiSiWangShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Example: amplifier 2 adds 0.2. Amplifier 0, the first effect level, adds nothing.
			_vars.zhoudao_shijian_baifenbi = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi
					+ 0.1 * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOBUFF).getAmplifier() : 0);
			_vars.markSyncDirty();
		}
	}
}
