/*
 * Spends zhenyuan to wear down the damage of a held stack, one step per call. It does nothing
 * while the entity has the CHENMO effect or while the main-hand item differs from this stack's
 * item. The cost is paid first, and zhuanshu then picks the damage step and the particles.
 * Reaching damage 1 or less lets the inventory procedure for the same item complete the stack.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class WeiLianHuaHuoGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities skip the effect check, and their main hand counts as an empty stack.
		if (!(entity instanceof LivingEntity) || !((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.CHENMO)) {
			if (((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true) {
				// zhenyuan cost scales with the player's stage (jieduan) and rank (zhuanshu)
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 100 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
					{
						// The cost is 100 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), the
						// same expression that was checked, so zhenyuan is not taken below zero
						// here. Jieduan 1 with zhuanshu 1 gives 32·3/96 = 1, so the cost is 100.
						// Jieduan 0 with zhuanshu 2 gives 256·6/96 = 16, so the cost is 6.25.
						// Zhuanshu 0 gives a divisor of 0 and an infinite cost, so the check
						// fails.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 100 / (Math
								.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
										+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// Mth.nextInt includes both ends, so zhuanshu 1 removes 1 to 3 per call and
					// needs 33 to 99 calls to bring 100 down to 1.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
						// Zhuanshu 2 removes 3 to 6 per call; each exact-match branch is
						// independent of the others.
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						// Zhuanshu 3 removes 45 to 50 per call. Two calls leave 0 to 10, so it
						// finishes in two or three calls.
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
						// From zhuanshu 4 up, one call removes all 100; only zhuanshu 4 and 5 also
						// send particles, 25 per burst on a ServerLevel.
						itemstack.setDamageValue((itemstack.getDamageValue() - 100));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
						itemstack.setDamageValue((itemstack.getDamageValue() - 100));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
						itemstack.setDamageValue((itemstack.getDamageValue() - 100));
					}
				}
			}
		}
	}
}
