/*
 * Spends a small zhenyuan cost to lower the held stack's damage, the countdown that a flagged
 * stack starts at 100. The action needs no CHENMO effect, an item of the stack's type in the main
 * hand, and enough zhenyuan. The cost is deducted before the branch for the player's zhuanshu
 * lowers damage, and ranks 1 to 5 also send two particle bursts in a ServerLevel. Higher ranks
 * shorten the countdown sharply, and from zhuanshu 4 upward a single call clears all 100 points.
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

public class WeiLianHuaChouPiFeiChongDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity returns early. A non-living entity is treated as having no CHENMO effect
		// and an empty main hand.
		if (entity == null)
			return;
		// zhenyuan cost depends on the player's zhuanshu and jieduan
		if ((!(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO) : false)
				&& ((entity instanceof LivingEntity _entHeldItem ? _entHeldItem.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (100) / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) {
			{
				// The cost uses a base of 100 in the shared formula: 100 / (2^(jieduan +
				// 4·zhuanshu) · zhuanshu · 3 / 96). Zhuanshu 1 with jieduan 1 costs 100, and with
				// jieduan 0 it costs 200. Zhuanshu 2 with jieduan 0 gives 256·2·3/96 = 16, so it
				// costs 6.25. A zhuanshu of 0 divides by zero and yields an infinite cost that no
				// finite zhenyuan meets.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (100) / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				// The branches are independent ifs on an unchanged zhuanshu, so at most one runs.
				// The nextInt bounds are inclusive, so zhuanshu 1 removes 1 to 3 damage.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level) {
					// Each burst holds 25 particles at speed 0.5. The first spreads one block on
					// each axis, the second half a block horizontally.
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				// Zhuanshu 2 removes 3 to 6, about a 20-call countdown from 100.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				// Zhuanshu 3 removes 45 to 50, so three calls at most are enough.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				// Zhuanshu 4 and 5 both remove a flat 100, emptying a fresh countdown at once, and
				// differ only in particle types.
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				// Zhuanshu 6 and above also remove 100 but send no particles.
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
