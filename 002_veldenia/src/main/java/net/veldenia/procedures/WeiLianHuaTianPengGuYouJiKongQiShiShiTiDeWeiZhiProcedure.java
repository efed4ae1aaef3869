/*
 * Spends zhenyuan from the entity's attached player variables to lower the damage value of the
 * passed item stack, but only while the entity lacks the CHENMO effect and holds that item in its
 * main hand. The zhenyuan cost is checked, deducted and marked for sync before the stack is
 * touched. How much damage is removed, and which pair of particle types is sent, depends on
 * zhuanshu. The method keeps no state of its own and has no cooldown, so each call that passes the
 * checks pays the cost again.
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

public class WeiLianHuaTianPengGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity counts as not having CHENMO, but it then fails the main-hand check,
		// because its held item falls back to ItemStack.EMPTY.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
			// Only the Item is compared, so any stack of the same item in the main hand passes,
			// not just this exact stack.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) {
				// The cost is 2400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96.0). With
				// jieduan 1 and zhuanshu 1 that is 2400 / (32*3/96) = 2400, and with jieduan 1 and
				// zhuanshu 2 it is 2400 / (512*6/96) = 75. A zhuanshu of 0 makes the divisor 0.0,
				// so the cost is infinite and no finite zhenyuan passes.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (2400
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96.0))) {
					{
						// The deduction repeats the formula of the check, so the two must be
						// edited together or zhenyuan could go below zero.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
								- (2400
										/ (Math.pow(2,
												((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96.0));
						// Marking the variables dirty is what carries the new zhenyuan to the
						// client.
						_vars.markSyncDirty();
					}
					// The zhuanshu branches are separate ifs, but each tests a different value, so
					// at most one runs. Mth.nextInt bounds are inclusive, so (1, 1) always removes
					// exactly 1. Each branch sends 25 particles spread 1 on every axis, then 25
					// more spread only 0.5 on x and z.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
						(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
						(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					// At zhuanshu 3 a random 1 to 3 damage is removed.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
						(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					// At zhuanshu 4 a random 3 to 6 damage is removed.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
						(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 6)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					// At zhuanshu 5 a random 30 to 60 damage is removed.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
						(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 30, 60)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					// Any zhuanshu of 6 or above removes a flat 100 damage and sends no particles.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
						(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
					}
				}
			}
		}
	}
}
