/*
 * Spends zhenyuan from the entity's player variables while it holds an item of the same type as
 * itemstack in its main hand, and in return lowers that stack's damage value. The price depends on
 * jieduan and zhuanshu and is deducted before any tier is looked at. Zhuanshu 1 to 5 each lower
 * damage by a small amount and send two 25-particle bursts of their own types at x, y, z; zhuanshu
 * 6 and above lower it by 100 with no particles. The inventory-tick procedures in this document
 * treat a damage value of 1 or less as finished.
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

public class WeiLianhualianshanggu5YouJiKongQiShiShiTiDeWeiZhiProcedure {

	/**
	 * Returns early for a null entity or one under CHENMO; a non-living entity is compared through
	 * an empty stack.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// 实体为空，终止执行
		if (entity == null)
			return;

		// 存在沉默效果则终止
		if (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))
			return;

		// 检查主手物品是否匹配
		boolean isHoldingTargetItem = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem();

		// 核心逻辑
		if (isHoldingTargetItem && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 3856000
				/ (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			// 消耗真元
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);

			// Same price as the check above, recomputed from unchanged values. With jieduan 1 and
			// zhuanshu 2 the divisor is 2^9 * 2 * 3 / 96 = 32, so 120500 is taken; with zhuanshu 0
			// the divisor is 0.0, the price is infinite and the check above fails for any finite
			// zhenyuan.
			_vars.zhenyuan -= 3856000
					/ (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
									+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
			_vars.markSyncDirty();

			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				// Mth.nextInt with bounds 1 and 1 always returns 1, so tiers 1 to 4 lower damage
				// by exactly one per call.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				// Particles are sent only on a ServerLevel; the damage change above happens on any
				// level.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
			}

			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
			}

			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
			}

			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
			}

			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				// The bounds are inclusive, so tier 5 lowers damage by one, two or three.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
			}

			// A stack set to 100 reaches 0 in a single call at this tier.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
