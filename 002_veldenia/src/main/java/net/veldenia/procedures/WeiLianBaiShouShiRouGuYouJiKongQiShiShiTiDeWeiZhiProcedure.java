/*
 * Spends zhenyuan to advance the refining of the held stack by lowering its damage value, which
 * the item's inventory-tick procedure watches until it reaches 1 or less. Both the cost and the
 * amount removed depend on the player variables jieduan and zhuanshu. Tiers 1 to 5 of zhuanshu
 * also send two 25-particle bursts, but only when the world is a ServerLevel. Nothing happens
 * while the entity has CHENMO, or when the main-hand item type differs.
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

public class WeiLianBaiShouShiRouGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 1200 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96) in double arithmetic.
		// With jieduan 1 and zhuanshu 1, 2^5·3/96 = 1, so the cost is 1200. With jieduan 0 and
		// zhuanshu 2, 256·6/96 = 16, so the cost is 75. With zhuanshu 0 the divisor is 0, the cost
		// is infinite and the branch is skipped.
		if ((!(entity instanceof LivingEntity _livEnt0 ? _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) && ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? 1 : 0) == 1
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= 1200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The formula is recomputed from fresh reads, so the amount deducted equals the
				// amount just checked; markSyncDirty flags the change for syncing.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 1200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 1) {
				// Tier 1 removes 1 to 3 damage per use (inclusive bounds), so going from 100 to 1
				// or less takes 33 to 99 uses.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 2) {
				// Tier 2 removes 3 to 6 damage per use, so going from 100 to 1 or less takes 17 to
				// 33 uses.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 3) {
				// Tier 3 removes 45 to 50 damage per use, so going from 100 to 1 or less takes two
				// or three uses.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 4) {
				// From tier 4 up, one use subtracts the whole starting 100.
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above lowers the damage but sends no particles.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) >= 6) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
