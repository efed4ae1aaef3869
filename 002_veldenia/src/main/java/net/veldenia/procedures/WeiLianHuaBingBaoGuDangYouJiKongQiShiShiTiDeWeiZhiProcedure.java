/*
 * Spends zhenyuan to lower the damage value of an item stack that the entity holds in its main
 * hand, and the size of the cut depends on zhuanshu. Nothing happens for a null entity, while the
 * CHENMO effect is active, or when the main-hand item differs from this stack's item. The cost is
 * computed from jieduan and zhuanshu and checked against zhenyuan. It is then deducted and marked
 * for sync, and only after that do the damage reduction for that zhuanshu and the server-side
 * particles run.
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

public class WeiLianHuaBingBaoGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The empty branch makes CHENMO block every step below, including the zhenyuan deduction.
		if (entity instanceof LivingEntity _livEnt98 && _livEnt98.hasEffect(VeldeniaModMobEffects.CHENMO)) {
		} else {
			// Only the item type is compared, so any stack of the same item in the main hand
			// passes, not just this exact stack.
			if (((entity instanceof LivingEntity _livGetItem101 ? _livGetItem101.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) {
				// zhenyuan cost shrinks as jieduan and zhuanshu grow
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (76800 / (Math
						.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
										+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4d))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
					// Math.pow makes the whole divisor a double. For jieduan 0 and zhuanshu 1 it
					// is 2^4 * 1 * 3 / 96 = 0.5, so the cost is 76800 / 0.5 = 153600, and each
					// extra jieduan halves it. At zhuanshu 0 the divisor is 0 and the cost is
					// positive infinity, so the check fails for any finite zhenyuan.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = ((entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
							- (76800 / (Math.pow(2,
									(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
											+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4d))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)));
                    // The deduction is written straight into the attachment, so it is flagged here
                    // for syncing.
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    // zhuanshu is not changed between these checks, so at most one of the separate
                    // branches below runs per call.
                    if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1)) {
						// Mth.nextInt with equal bounds returns that bound, so this always
						// subtracts exactly 1.
						itemstack.setDamageValue((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 1, 1));
						// Particles are sent only when the world is a ServerLevel: 25 of them,
						// spread 1 on each axis, at speed 0.5.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2)) {
						itemstack.setDamageValue((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 1, 1));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3)) {
						// The bounds are inclusive, so 1 to 3 is subtracted.
						itemstack.setDamageValue((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 1, 3));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4)) {
						// From 3 to 8 inclusive.
						itemstack.setDamageValue((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 3, 8));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5)) {
						// From 20 to 40 inclusive, so at most five calls take a damage of 100 down
						// to 0.
						itemstack.setDamageValue((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 20, 40));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					// From zhuanshu 6 up, a flat 100 is subtracted and no particles are sent.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
						itemstack.setDamageValue((itemstack.getDamageValue()) - 100);
					}
				}
			}
		}
	}
}
