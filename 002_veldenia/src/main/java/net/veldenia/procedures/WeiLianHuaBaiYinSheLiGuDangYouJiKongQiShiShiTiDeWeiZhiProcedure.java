/*
 * Spends zhenyuan from the entity's player variables to lower the given stack's damage value, with
 * particles. It requires that the entity lacks the CHENMO effect and holds an item of the same
 * type in its main hand. The base cost here is 30000 and is scaled by jieduan and zhuanshu. Higher
 * zhuanshu removes more damage per call, from a fixed 1 up to random ranges and finally 100.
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

public class WeiLianHuaBaiYinSheLiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Because only the item type is compared, a different stack of the same item in the main
		// hand also passes. The cost is 30000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96).
		// With jieduan 0 and zhuanshu 1 the divisor is 0.5, giving 60000. With zhuanshu 2 it is
		// 16, giving 1875. Zhuanshu 0 makes the divisor 0 and the cost infinite, so the check
		// fails for any finite zhenyuan.
		if ((!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) && (((entity instanceof LivingEntity _livingEntity ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (30000 / ((Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) {
			{
				// This must match the guard's expression exactly. The subtraction happens only
				// after the guard confirmed the balance, so a positive cost never leaves zhenyuan
				// negative.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (30000 / ((Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Each branch tests a separate zhuanshu value, so one call takes at most one of them.
			// Here nextInt(1, 1) always returns 1.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				// Only a ServerLevel broadcasts particles, so in other levels the cost and damage
				// change still apply without any visible effect.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Zhuanshu 3 removes a random 1 to 3 points, where the other item's procedure removes
			// exactly 1.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Zhuanshu 4 removes a random 3 to 8 points, both ends inclusive.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 8)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Zhuanshu 5 removes a random 20 to 40 points, so a stack armed at 100 needs about
			// three to five calls.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 20, 40)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Zhuanshu 6 or higher removes 100 points at once and sends no particles.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - 100));
			}
		}
	}
}
