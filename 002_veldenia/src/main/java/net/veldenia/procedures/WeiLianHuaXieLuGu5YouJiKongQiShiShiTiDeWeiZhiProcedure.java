/*
 * Spends zhenyuan on each call to lower the given stack's damage value, with particle pairs chosen
 * by zhuanshu. It acts only when the entity lacks the CHENMO effect and its main hand holds the
 * same item as the stack. The cost is taken from the entity's PLAYER_VARIABLES and flagged for
 * sync before the damage step. The damage value is the countdown that the lh-flag procedures in
 * this document set to 100 and test for 1 or less.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class WeiLianHuaXieLuGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity with CHENMO gets nothing: the empty branch skips both the cost and the damage
		// change.
		if (entity instanceof LivingEntity _entity1 && _entity1.hasEffect(VeldeniaModMobEffects.CHENMO)) {
		} else {
			// Items are compared, not stacks, so any main-hand stack of the same item passes. A
			// non-living entity compares against the empty stack and fails.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)) {
				// zhenyuan cost depends on zhuanshu and jieduan
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						>= (7.68E7 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
					{
						// The cost is 7.68E7 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96),
						// computed in double. With zhuanshu 1 and jieduan 0 the divisor is
						// 16*1*3/96 = 0.5, so the cost is 1.536E8. With zhuanshu 2 and jieduan 0
						// it is 256*2*3/96 = 16, so the cost is 4.8E6. With zhuanshu 0 the divisor
						// is 0, the cost is infinite, and the check fails for any finite zhenyuan.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
								- (7.68E7 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
						// Flags the variables as changed after zhenyuan is written, so the new
						// value is picked up for syncing.
						_vars.markSyncDirty();
					}
					// Tiers 1 to 4 each lower damage by exactly 1, since nextInt(1, 1) has one
					// possible value; only the particle types differ. Each tier sends two bursts
					// of 25 particles at the position, the second with a narrower horizontal
					// spread, and only on a ServerLevel.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						itemstack.setDamageValue((itemstack.getDamageValue() - net.minecraft.util.Mth.nextInt(RandomSource.create(), 1, 1)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
						itemstack.setDamageValue((itemstack.getDamageValue() - net.minecraft.util.Mth.nextInt(RandomSource.create(), 1, 1)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
						itemstack.setDamageValue((itemstack.getDamageValue() - net.minecraft.util.Mth.nextInt(RandomSource.create(), 1, 1)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
						itemstack.setDamageValue((itemstack.getDamageValue() - net.minecraft.util.Mth.nextInt(RandomSource.create(), 1, 1)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
						// Tier 5 lowers damage by a random 1 to 3, inclusive, from a RandomSource
						// created fresh on each call.
						itemstack.setDamageValue((itemstack.getDamageValue() - net.minecraft.util.Mth.nextInt(RandomSource.create(), 1, 3)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					// Any zhuanshu of 6 or more lowers damage by 100 in one call and sends no
					// particles. That takes a stack at 100 straight to 0.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
						itemstack.setDamageValue(itemstack.getDamageValue() - 100);
					}
				}
			}
		}
	}
}
