/*
 * Spends the holder's zhenyuan to wear down a stack's damage value, the counter that the
 * refinement procedures beside it start at 100 and finish at 1 or below. The cost base is 51200,
 * and wear per call stays small until high zhuanshu. The gate is CHENMO absent, a matching
 * main-hand item and enough zhenyuan. Then the cost is deducted once, zhuanshu picks the wear, and
 * a server level gets two particle bursts at the point.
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

public class WeiLianHuaXieKuangZhenFengGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining costs zhenyuan scaled down by the player's stage and rank; higher ranks refine faster
		if (!((entity instanceof LivingEntity _livEnt32 && _livEnt32.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& (((entity instanceof LivingEntity _mainHand ? _mainHand.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 51200.0
								/ (Math
										.pow(2,
												((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
														+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0))) {
			{
				// Cost is 51200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 0
				// and zhuanshu 1 the divisor is 0.5, so the cost is 102400. With jieduan 0 and
				// zhuanshu 2 it is 256*6/96 = 16, so the cost is 3200. With zhuanshu 0 the cost is
				// positive infinity, and the check never passes for finite zhenyuan.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputed from fields unchanged since the check, so the verified amount is what
				// is taken.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 51200.0
						/ (Math
								.pow(2,
										((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0);
				_vars.markSyncDirty();
			}
			// nextInt(1, 1) always gives 1, so a bar from 100 needs 99 calls here. At jieduan 0
			// that totals 99 * 102400 = 10137600 zhenyuan.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1.0) {
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				// Only a ServerLevel sends particles, which reach watching clients; other levels
				// skip them.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
			}
			// Also exactly 1 point per call, 99 calls from 100; at jieduan 0 that is 99 * 3200 =
			// 316800 zhenyuan.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0) {
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0) {
				// Both ends are included, so 1 to 3 points: 33 to 99 calls from 100.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4.0) {
				// 3 to 6 points: 17 to 33 calls to bring 100 down to 1.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0) {
				// 30 to 60 points: a bar from 100 reaches 1 or below in two to four calls, since
				// four always remove at least 120.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
			}
			// Zhuanshu 6 and above remove 100 with no particles. A non-integer value below 6
			// matches no branch and pays without wear.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6.0) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
