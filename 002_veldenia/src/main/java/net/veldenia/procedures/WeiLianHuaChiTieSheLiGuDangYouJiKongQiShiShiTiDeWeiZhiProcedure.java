/*
 * Handles one use of the held item with a base cost of 1200. Unless the entity has CHENMO, it
 * checks that the main-hand item matches itemstack and that zhenyuan covers the cost. If both
 * hold, the cost is paid and itemstack's damage drops by a zhuanshu-dependent step with two
 * particle bursts. The inventory procedure for this item waits on that lowered damage: at damage 1
 * or less, with "lh" set, it swaps the stack for the finished item.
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

public class WeiLianHuaChiTieSheLiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 1200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double arithmetic.
		// Jieduan 1 and zhuanshu 1 give a divisor of 1.0 and a cost of 1200. Jieduan 0 and
		// zhuanshu 2 give a divisor of 256*6/96 = 16 and a cost of 75. Zhuanshu 0 divides by 0.0,
		// which makes the cost infinite, so nothing happens.
		if ((entity instanceof LivingEntity _livEnt
				&& _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? false : (((entity instanceof LivingEntity _livEnt
						? _livEnt.getMainHandItem()
						: ItemStack.EMPTY).getItem() == itemstack.getItem()) == true
								&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1200
										/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
														* 4)
												* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
												/ 96)))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Deducts the same cost the test accepted, so zhenyuan is not taken below zero
				// here.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1200
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The zhuanshu values tested below do not overlap, so at most one of these branches
			// runs per use.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				// Takes off 1 to 3 per use, inclusive. From an armed damage of 100 it takes 33 to
				// 99 uses to reach 1.
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1, 3));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				// Takes off 3 to 6 per use.
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 3, 6));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				// Takes off 45 to 50 per use. From 100, two uses reach 1 or less only if 99 or
				// more is taken off; otherwise a third use is needed.
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 45, 50));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				// Tiers 4 and 5 take off a flat 100, so an armed stack at 100 reaches 0 in one
				// use.
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				// Tier 6 and above also takes off 100 but sends no particles.
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
