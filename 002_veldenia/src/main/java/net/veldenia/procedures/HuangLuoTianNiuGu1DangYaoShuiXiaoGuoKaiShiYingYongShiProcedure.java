/*
 * Adds 0.5 plus the amplifier of the entity's HUANG_LUO_TIAN_NIU_GU_1 effect to its jingli player
 * variable, then marks the variables for sync.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class HuangLuoTianNiuGu1DangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Amplifier 2 gives +2.5, while a non-living entity or one without the effect gets +0.5.
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli + 0.5 + (entity instanceof LivingEntity _entGetEffect && _entGetEffect.hasEffect(VeldeniaModMobEffects.HUANG_LUO_TIAN_NIU_GU_1)
				? _entGetEffect.getEffect(VeldeniaModMobEffects.HUANG_LUO_TIAN_NIU_GU_1).getAmplifier()
				: 0));
		entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
	}
}
