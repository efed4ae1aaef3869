/*
 * Lowers a held stack's damage toward zero in exchange for zhenyuan, one step per call. Nothing
 * happens if the entity has the CHENMO effect or if its main-hand item differs from this stack's
 * item. The full cost is taken before the damage step, and both the step size and the particles
 * depend on zhuanshu. The result feeds the inventory procedure for the same item, which completes
 * the stack once its damage is 1 or less.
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

public class WeiLianHuaHunJinGunGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity skips the effect check, and its main hand is taken as an empty
		// stack.
		if (!(entity instanceof LivingEntity) || !((LivingEntity) entity).hasEffect(VeldeniaModMobEffects.CHENMO)) {
			if (((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true) {
				// zhenyuan cost scales with the player's stage (jieduan) and rank (zhuanshu)
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 52000 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
					{
						// The cost is 52000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96) in
						// floating point, and the same expression is checked and then subtracted,
						// so this step never takes zhenyuan below zero. With jieduan 1 and
						// zhuanshu 1 the divisor is 32·3/96 = 1, so the cost is 52000. With
						// jieduan 0 and zhuanshu 2 the divisor is 256·6/96 = 16, so the cost is
						// 3250. With zhuanshu 0 the divisor is 0, the cost is infinite and the
						// check fails.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 52000 / (Math
								.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
										+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// Each branch tests zhuanshu exactly. Mth.nextInt includes both ends, so
					// nextInt(1, 1) always yields 1, and from 100 a holder with zhuanshu 1 or 2
					// needs 99 calls to reach 1.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
						// Particles go out only on a ServerLevel, 25 per burst: the first burst is
						// offset 1 on each axis, the second 0.5 horizontally.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
						// Zhuanshu 4 removes 6 to 9 per call; zhuanshu 5 removes 30 to 60,
						// reaching 1 or less from 100 in two to four calls.
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 6, 9)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					// From zhuanshu 6 up, one call removes the full 100 and sends no particles.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
						itemstack.setDamageValue((itemstack.getDamageValue() - 100));
					}
				}
			}
		}
	}
}
