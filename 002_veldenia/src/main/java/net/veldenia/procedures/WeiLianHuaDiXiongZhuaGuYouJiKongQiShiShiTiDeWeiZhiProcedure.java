/*
 * Spends the entity's zhenyuan to reduce the damage value of the main-hand stack, and the size of
 * the reduction depends on zhuanshu. The price is 51200 divided by 2 to the power ((jieduan +
 * zhuanshu*4) * zhuanshu * 3 / 96). The gate and the deduction each compute it, and they must
 * match or the amount charged would differ from the amount checked. The charge is applied first
 * and in full once the gate passes. Only then does the single matching tier branch change the
 * damage and, on a ServerLevel, send two 25-particle bursts.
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

public class WeiLianHuaDiXiongZhuaGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types, not stack identity. A non-living entity supplies
		// the empty stack, so the test fails unless itemstack's item is air. Example price:
		// zhuanshu 4 with jieduan 0 makes the exponent 16*4*3/96 = 2, giving 51200/4 = 12800. At
		// zhuanshu 0 the exponent is 0 and the price is the full 51200.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false)
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (51200 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)))))) {
			{
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (51200 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)));
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}

			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1)) {
				// Tier 1 draws 1 to 2 inclusive, while tier 2 always takes 1 because both of its
				// bounds are 1.
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 2)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2)) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3)) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4)) {
				// Tier 4 draws 3 to 6 here, compared with 1 to 3 at tier 3 and 30 to 60 at tier 5.
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 6)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5)) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 30, 60)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			// From tier 6 up the drop is a flat 100 with no particles. A zhuanshu below 1 matches
			// no branch, so the zhenyuan is spent and the damage stays the same.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6)) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
