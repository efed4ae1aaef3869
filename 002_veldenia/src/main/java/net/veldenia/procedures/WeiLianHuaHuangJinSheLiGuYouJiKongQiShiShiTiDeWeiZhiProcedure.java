/*
 * Spends zhenyuan to lower the damage value of the stack held in the main hand, by an amount that
 * grows with zhuanshu, and sends tier-specific particles from the server. Nothing happens while
 * the entity has the CHENMO effect, when the main-hand item differs from the stack's item, or when
 * zhenyuan is below the cost. The cost is checked and then subtracted with the same formula over
 * unchanged values, so a paid call leaves zhenyuan at or above zero.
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

public class WeiLianHuaHuangJinSheLiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity passes this check, but then fails the main-hand test unless the
		// stack's item is the empty one.
		if (!(entity instanceof LivingEntity _livingEntity0 && _livingEntity0.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem()) == true) {
				// The cost is 120000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), worked in
				// double because Math.pow returns double. For example, jieduan 1 and zhuanshu 1
				// give 2^5 = 32, 32*1*3/96 = 1, so the cost is 120000; jieduan 1 and zhuanshu 2
				// give 2^9 = 512, 512*2*3/96 = 32, so the cost is 3750. With zhuanshu 0 the
				// divisor is 0.0, the cost is infinite, and the check fails for any finite
				// zhenyuan.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 120000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Recomputing the formula gives the same amount that was checked, because
						// jieduan and zhuanshu are not changed in between.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 120000 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					// The tier conditions (==1 to ==5, >=6) are disjoint, so at most one block
					// runs. Mth.nextInt bounds are inclusive, so (1, 1) always yields 1: at tiers
					// 1 to 3, going from 100 down to 1 takes 99 paid calls.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						// Each tier sends 25 particles of two types, one spread 1 on every axis
						// and one narrower at 0.5, 1, 0.5, both at speed 0.5; a client-side world
						// sends none.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					// Tier 4 takes a random 1 to 3 points per call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
						(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					// Tier 5 takes a random 3 to 8 points per call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
						(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 8));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					// From zhuanshu 6 up, 100 is subtracted outright, so damage 100 reaches 0 in
					// one call, and no particles are sent.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
						(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
					}
				}
			}
		}
	}
}
