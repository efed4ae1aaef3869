/*
 * While the entity is not under the CHENMO effect and holds a stack of the same item in its main
 * hand, spends zhenyuan to lower that stack's damage value by an amount set by zhuanshu. The cost
 * is computed from jieduan and zhuanshu and deducted before any damage changes. If zhenyuan is
 * below the full cost, nothing happens. On a ServerLevel, each tier from 1 to 5 also sends its own
 * pair of particle bursts at the given position.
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

public class WeiLianHuaBeiJiaGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The held-item test compares item types, not stack identity, so any main-hand stack of
		// the same item passes; a non-living entity is compared against the empty stack.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
			// Cost is 1200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double arithmetic.
			// With jieduan 1 and zhuanshu 1: 2^5 = 32, 32*1*3/96 = 1, cost 1200. With jieduan 2
			// and zhuanshu 2: 1024*6/96 = 64, cost 18.75. A zhuanshu of 0 makes the divisor 0 and
			// the cost infinite, so the check fails for any finite zhenyuan.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (1200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
					+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The same expression is recomputed here, and jieduan and zhuanshu are not
					// changed in between, so the amount taken equals the amount checked.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
							- (1200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
					_vars.markSyncDirty();
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
					// Mth.nextInt includes both bounds, so tier 1 removes 1 to 3 points; tiers 2
					// and 3 remove 3 to 6 and 35 to 40, and tiers 4 and 5 a fixed 100.
					itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
					// Particles go out only from a ServerLevel, so a client-side call still
					// changes zhenyuan and damage but shows nothing.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
					itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 35, 40));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
					itemstack.setDamageValue(itemstack.getDamageValue() - 100);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
					itemstack.setDamageValue(itemstack.getDamageValue() - 100);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// Every zhuanshu of 6 or more takes this branch and lowers damage by 100 with no
				// particles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
					itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				}
			}
		}
	}
}
