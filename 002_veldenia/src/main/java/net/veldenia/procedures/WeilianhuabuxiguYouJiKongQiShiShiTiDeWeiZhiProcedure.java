/*
 * Spends zhenyuan from the entity's player variables to lower the damage value of the given stack,
 * which is treated as repair progress. Nothing happens under CHENMO, when the main hand holds
 * another item type, or when zhenyuan is below a cost that depends on jieduan and zhuanshu. Once
 * the cost is paid, zhuanshu picks the amount of damage removed and two particle bursts at x, y,
 * z; the amounts here are smaller per tier than a 3600-based cost would pay for.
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

public class WeilianhuabuxiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z,Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// CHENMO leaves the first branch empty, so it blocks everything. The cost is 2150 /
		// (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in double. With jieduan 0 and
		// zhuanshu 1 the divisor is 0.5, so the cost is 4300. With jieduan 2 and zhuanshu 2,
		// 1024*2*3/96 = 64, so the cost is 33.59375. With zhuanshu 0 the divisor is 0.0 and the
		// cost is infinity, so the branch is never taken.
		if (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) {
		} else if ((((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() ? 1 : 0) == 1
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= ((2150 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
			{
				// Subtracts exactly the amount that was checked, so a finite zhenyuan never drops
				// below zero here. markSyncDirty is called after the change.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - ((2150 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
				_vars.markSyncDirty();
			}
			// Both bounds of Mth.nextInt are inclusive, so nextInt(1, 1) always returns 1 and tier
			// 1 removes exactly one damage per call.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
				// On a non-server level no particles are sent, but the damage change above has
				// already happened. Each burst is 25 particles at speed 0.5.
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1,
							1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5,
							1, 0.5, 0.5);
				}
			}
			// Tier 2 removes 1 to 3 damage, using a new RandomSource each time.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1,
							1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25,
							0.5, 1, 0.5, 0.5);
				}
			}
			// Tier 3 removes 3 to 6 damage.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 6)));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1,
							1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25,
							0.5, 1, 0.5, 0.5);
				}
			}
			// Tier 4 removes 30 to 40 damage.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 30, 40)));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1,
							1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25,
							0.5, 1, 0.5, 0.5);
				}
			}
			// Tier 5 removes a flat 100.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (100));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1,
							1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25,
							0.5, 1, 0.5, 0.5);
				}
			}
			// Zhuanshu 6 and above also removes 100, but with no particles.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (100));
			}
		}
	}
}
