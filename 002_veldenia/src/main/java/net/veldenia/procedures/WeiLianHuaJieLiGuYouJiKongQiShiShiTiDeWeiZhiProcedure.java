/*
 * Handles a right-click by checking and deducting a rank-scaled zhenyuan cost. It then lowers the
 * held stack's damage, which an inventory tick method in this document arms at 100 and completes
 * at 1 or below. The cost is computed twice, for the check and for the deduction, from the same
 * unchanged variables. A passing check therefore cannot leave zhenyuan negative. The zhuanshu
 * tests are disjoint, so each click applies at most one reduction.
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

/**
 * 未炼化界力蛊：右键空气时执行
 * <p>
 * 执行逻辑：
 * 1. 前置检查：没有 chenmo 效果、主手持有该物品、真元足够
 * 2. 消耗真元：76800000 / (2^(阶段 + 转数×4) × 转数 × 3 / 96)
 * 3. 推进炼化：根据转数降低损耗值，并播放对应粒子特效
 * <p>
 * 转数对应的损耗值降低：
 * - 转数 1~4：降低 1
 * - 转数 5：降低 1-3
 * - 转数 6+：降低 100
 */
public class WeiLianHuaJieLiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * 右键空气时消耗真元推进炼化
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// 检查实体是否为空
		if (entity == null) {
			return;
		}
		// 前置检查：
		// - 实体没有 chenmo 效果
		// - 物品在主手
		// - 真元 >= 76800000 / (2^(阶段 + 转数×4) × 转数 × 3 / 96)
		if (!((entity instanceof LivingEntity _livingEntity
				&& _livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& ((entity instanceof LivingEntity _entGetArmor
				? _entGetArmor.getMainHandItem()
				: ItemStack.EMPTY).getItem() == itemstack.getItem()) == true
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 76800000
				/ (Math.pow(2,
				(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)) {
			// 消耗真元
			{
				// Worked numbers: at zhuanshu 1 and jieduan 0 the divisor is 2^4 × 1 × 3 / 96 =
				// 0.5, so the cost is 153,600,000. At zhuanshu 5 and jieduan 1 it is 2^21 × 5 × 3
				// / 96 = 327,680, so the cost is 234.375. With zhuanshu 0 the divisor is 0, the
				// double division yields infinity, and the check above fails for any finite
				// zhenyuan.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - 76800000
						/ (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// 转数1
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
				{
					// Mth.nextInt with equal bounds returns that bound, so ranks 1 to 4 always
					// remove exactly 1. From the armed value 100 that takes 99 clicks to reach 1.
					// A new RandomSource is created for every roll.
					final int _amount = Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(itemstack.getDamageValue() - _amount);
				}
				// 播放转数1特效
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				// Particles are sent only when this runs on a ServerLevel. Each burst has 25
				// particles at speed 0.5. The first spreads 1 on every axis; the second spreads
				// 0.5 horizontally and 1 vertically.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// 转数2
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
				{
					final int _amount = Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(itemstack.getDamageValue() - _amount);
				}
				// 播放转数2特效
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// 转数3
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
				{
					final int _amount = Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(itemstack.getDamageValue() - _amount);
				}
				// 播放转数3特效
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// 转数4
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
				{
					final int _amount = Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(itemstack.getDamageValue() - _amount);
				}
				// 播放转数4特效
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// 转数5
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
				{
					// The bounds are inclusive, so rank 5 removes 1, 2 or 3 per click. From 100 it
					// needs between 33 and 99 clicks to reach 1.
					final int _amount = Mth.nextInt(RandomSource.create(), 1, 3);
					itemstack.setDamageValue(itemstack.getDamageValue() - _amount);
				}
				// 播放转数5特效
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// 转数6+
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
				{
					// Ranks 6 and above take 100 off in one click, enough to finish from the armed
					// value, and they send no particles.
					final int _amount = 100;
					itemstack.setDamageValue(itemstack.getDamageValue() - _amount);
				}
			}
		}
	}
}
