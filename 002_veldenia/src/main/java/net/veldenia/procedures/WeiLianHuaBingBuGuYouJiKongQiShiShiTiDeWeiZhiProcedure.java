/*
 * Spends zhenyuan to lower the damage value of a stack held in the main hand. The inventory
 * procedures here set this counter to 100 to start a refinement and finish it once it reaches 1 or
 * less. Nothing happens for a null entity, under CHENMO, or when the main-hand item differs from
 * the stack's item. The zhenyuan cost falls as jieduan and zhuanshu rise, while the damage removed
 * per call grows with zhuanshu; particles are sent only on a ServerLevel.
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

public class WeiLianHuaBingBuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The empty branch lets CHENMO block both the zhenyuan charge and the damage change.
		if (entity instanceof LivingEntity _livEnt51 && _livEnt51.hasEffect(VeldeniaModMobEffects.CHENMO)) {
		} else {
			// Only the item type is compared, so the call works for any stack of that item held in
			// the main hand.
			if (((entity instanceof LivingEntity _livGetItem54 ? _livGetItem54.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) {
				// zhenyuan cost shrinks as jieduan and zhuanshu grow
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (100 / (Math
						.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
										+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4d))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
					// The cost is 100 divided by 2^(jieduan + 4 * zhuanshu) * zhuanshu * 3 / 96,
					// in double arithmetic. jieduan 0 with zhuanshu 1 gives 100 / 0.5 = 200, and
					// jieduan 2 with zhuanshu 1 gives 100 / 2 = 50. At zhuanshu 0 the divisor is
					// 0, so the cost is infinite and the check fails for any finite zhenyuan.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = ((entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
							- (100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
									+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4d))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)));
                    // The new zhenyuan is written into the attachment directly, so it is flagged
                    // here for syncing.
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                    if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1)) {
						// The bounds are inclusive, 1 to 3 per call, so a stack armed at 100 needs
						// 33 to 99 calls to reach 1 or less.
						itemstack.setDamageValue((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 1, 3));
						// Particles are sent only when the world is a ServerLevel.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2)) {
						// 3 to 6 per call, so 17 to 33 calls bring a stack from 100 to 1 or less.
						itemstack.setDamageValue((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 3, 6));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3)) {
						// 45 to 50 per call, so two or three calls finish a stack armed at 100.
						itemstack.setDamageValue((itemstack.getDamageValue()) - Mth.nextInt(RandomSource.create(), 45, 50));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4)) {
						// A flat 100 takes a freshly armed stack from 100 to 0 in one call.
						itemstack.setDamageValue((itemstack.getDamageValue()) - 100);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5)) {
						itemstack.setDamageValue((itemstack.getDamageValue()) - 100);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					// From zhuanshu 6 up the same flat 100 applies, but no particles are sent.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
						itemstack.setDamageValue((itemstack.getDamageValue()) - 100);
					}
				}
			}
		}
	}
}
