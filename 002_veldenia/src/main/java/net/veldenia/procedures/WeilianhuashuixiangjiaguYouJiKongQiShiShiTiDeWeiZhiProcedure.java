/*
 * Performs one paid refining step. If the holder is free of CHENMO, has an item of this stack's
 * type in the main hand and has enough zhenyuan, the cost is deducted. The stack's damage value,
 * used as the remaining work, then drops by an amount chosen from zhuanshu. Every variable read
 * goes through getData, and the write goes through vars before syncing is flagged. Particles need
 * a ServerLevel, while other worlds still get the zhenyuan and damage changes.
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

public class WeilianhuashuixiangjiaguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
			ItemStack itemstack) {
		if (entity == null)
			return;
		// Not silenced, item held in main hand and enough zhenyuan to pay the refining cost
		if ((!(entity instanceof LivingEntity livingEntity)
				|| !livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (((entity instanceof LivingEntity mainHandEntity ? mainHandEntity.getMainHandItem()
						: ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1182000
								/ (Math.pow(2,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
														* 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
										* 3 / 96)))) {
			{
				VeldeniaModVariables.PlayerVariables vars = entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// This is the same cost as in the check, recomputed rather than stored. With
				// zhuanshu 3 and jieduan 0 the divisor is 4096·3·3/96 = 384, so 1182000/384 =
				// 3078.125 zhenyuan. With zhuanshu 1 and jieduan 2 it is 64·1·3/96 = 2, so 591000.
				// For zhuanshu of 1 or more, a higher jieduan or zhuanshu makes each step cheaper.
				vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 1182000
								/ (Math
										.pow(2,
												(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
														+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
																* 4))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				vars.markSyncDirty();
			}
			// The zhuanshu tests are separate ifs, but none of them changes zhuanshu, so at most
			// one branch runs per call. A zhuanshu below 1 changes no damage.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				// Bounds 1 and 1 make the draw always 1, so zhuanshu 1 to 3 each advance one point
				// per call.
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1, 1));
				// This is a wide burst of 25 particles with spread 1 on all axes and speed 0.5.
				// The next burst is narrower, at 0.5 horizontally.
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(
							VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(
							VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1,
							0.5, 0.5);
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1, 1));
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(
							VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(
							VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1,
							0.5, 0.5);
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1, 1));
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(
							VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(
							VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1,
							0.5, 0.5);
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				// Draws 1 to 3 inclusive, so zhuanshu 4 averages two points per call.
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1, 3));
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(
							VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(
							VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1,
							0.5, 0.5);
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				// Draws 3 to 9 inclusive, an average of six points.
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 3, 9));
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(
							VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(
							VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1,
							0.5, 0.5);
				}
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				// Any zhuanshu of 6 or more takes off 100 points at once, with no particles.
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
