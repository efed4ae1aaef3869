/*
 * Spends part of the entity's zhenyuan to lower the damage value of the given stack, then shows
 * tier-specific particles on the server. It acts only when the entity lacks the CHENMO effect,
 * holds the same item in its main hand and has enough zhenyuan. The zhuanshu value sets both the
 * cost and how far the damage drops.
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

public class WeiLianHuaBaiYuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// All three checks must pass. Non-living entities pass the CHENMO test, and the hand check
		// compares Item types, not stack identity. The cost is ((2300 / 2^(jieduan + zhuanshu*4))
		// * zhuanshu * 3) / 96, evaluated left to right in double. For example, jieduan 0 and
		// zhuanshu 1 give 2300/16 = 143.75, then *3 = 431.25, then /96 ≈ 4.49. A zhuanshu of 0
		// costs nothing.
		if ((!(entity instanceof LivingEntity _livEnt103) || !_livEnt103.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (((entity instanceof LivingEntity _livEnt106 ? _livEnt106.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (2300 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Subtracts exactly the cost that was tested above, so this expression and the
				// condition must be changed together.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (2300 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// The branches test ==1 through ==5 and then >=6, so at most one runs. A zhuanshu
			// below 1 is charged but leaves the stack unchanged.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				// Mth.nextInt includes both bounds, so the damage drops by 1, 2 or 3.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
				// Only a ServerLevel sends particles: 25 of each type, spread 1/1/1 for the first
				// and 0.5/1/0.5 for the second, at speed 0.5.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				// Tier 3 jumps to a far larger step of 45 to 50.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				// Tiers 4 and 5 subtract a flat 100 with no random roll.
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above subtracts 100 and sends no particles.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
