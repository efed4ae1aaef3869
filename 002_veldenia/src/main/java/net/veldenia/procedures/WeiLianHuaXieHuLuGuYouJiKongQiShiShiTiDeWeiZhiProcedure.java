/*
 * Spends the holder's zhenyuan to wear down a stack's damage value, the counter that the
 * refinement procedures beside it start at 100 and finish at 1 or below. Each call checks three
 * things: the CHENMO effect, that the main-hand item matches, and that zhenyuan covers the cost.
 * If all pass, it deducts the cost once, removes an amount picked by zhuanshu and, on a server
 * level, sends two particle bursts at the given point.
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

public class WeiLianHuaXieHuLuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining costs zhenyuan scaled down by the player's stage and rank; higher ranks refine faster
		if (!((entity instanceof LivingEntity _livEnt32 && _livEnt32.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& (((entity instanceof LivingEntity _mainHand ? _mainHand.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1500.0
								/ (Math
										.pow(2,
												((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
														+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0))) {
			{
				// Cost is 1500 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 0
				// and zhuanshu 1 the divisor is 16*3/96 = 0.5, so the cost is 3000. With jieduan 2
				// and zhuanshu 2 it is 1024*6/96 = 64, so about 23.44. With zhuanshu 0 the divisor
				// is zero, the cost is positive infinity, and the check fails for any finite
				// zhenyuan.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is recomputed from the same fields the check read, unchanged since, so
				// the amount just verified is what gets taken.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1500.0
						/ (Math
								.pow(2,
										((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0);
				_vars.markSyncDirty();
			}
			// These are separate tests on a double, so a non-integer zhuanshu below 6, such as
			// 1.5, matches none and pays zhenyuan without wearing the stack.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1.0) {
				// Mth.nextInt includes both ends, so each call removes 1 to 3 points: 33 to 99
				// calls to bring a bar from 100 to 1.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
				// Only a ServerLevel sends particles, which reach watching clients; other levels
				// skip them.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0) {
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0) {
				// Removing 35 to 40 points takes a bar from 100 to 1 or below in exactly three
				// calls, since two remove at most 80.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 35, 40));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4.0) {
				// A flat 100 finishes a bar started at 100 in one call.
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
			}
			// Zhuanshu 6 and above also remove 100 but send no particles.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6.0) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
