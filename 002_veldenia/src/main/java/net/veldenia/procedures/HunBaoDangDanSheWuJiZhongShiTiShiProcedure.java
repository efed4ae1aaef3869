/*
 * Hits a point with a power-15 explosion and 200 particles, then applies a damage amount to the
 * entity's stored variables. The amount comes off hunpo_kangxing if that value covers it;
 * otherwise it comes off hunpo in full and hunpo_kangxing is set to 0.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class HunBaoDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The explosion runs only on the server and has no source entity.
		if (world instanceof Level _level) {
			if (!_level.isClientSide())
				_level.explode(null, x, y, z, (float) 15, Level.ExplosionInteraction.MOB);
		}
		if (world instanceof ServerLevel _level)
			_level.sendParticles(VeldeniaModParticleTypes.GUIYAN_2.get(), x, y, z, 200, 1, 1, 1, 0.3);
		// Amount is 5000 * (1 + daohen_hundao * 0.001) * (WEI_LI_FAN_BEI amplifier + 1). For
		// example, daohen_hundao 200 with amplifier 1 gives 5000 * 1.2 * 2 = 12000. Because the
		// check is >= 0, a hunpo_kangxing exactly equal to the amount still absorbs it and ends at
		// 0.
		if (((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing) - (5000 * (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao) * 0.001) * (((entity instanceof LivingEntity _livingEntity974 && _livingEntity974.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
				? _livingEntity974.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
				: 0) + 1)))) >= 0) {
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo_kangxing) - (5000 * (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao) * 0.001) * (((entity instanceof LivingEntity _livingEntity1027 && _livingEntity1027.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
					? _livingEntity1027.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
					: 0) + 1));
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		} else {
			// hunpo loses the whole amount, not only the part beyond hunpo_kangxing.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo) - (5000 * (1 + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao) * 0.001) * (((entity instanceof LivingEntity _livingEntity1102 && _livingEntity1102.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI))
					? _livingEntity1102.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
					: 0) + 1));
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing = 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		}
	}
}
