/*
 * Spends zhenyuan, a player variable, to lower the damage value of the given stack, with the
 * amount and the particles chosen by the zhuanshu tier. Nothing happens unless the entity lacks
 * the CHENMO effect, holds an item of the same type in its main hand, and has at least the
 * computed cost. The cost is then deducted once, and one tier branch runs. Lowering damage moves
 * the stack toward the damage-of-1-or-less state that the lh-tag procedures in this document test.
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

public class WeiLianHuaAiBieChiDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 4600 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in double
		// because of Math.pow. With jieduan 1 and zhuanshu 1 the divisor is 32*3/96 = 1 and the
		// cost is 4600. With jieduan 0 and zhuanshu 2 it is 256*6/96 = 16, so the cost is 287.5.
		// With zhuanshu 0 the divisor is 0.0 and the cost is infinite, so the test fails for any
		// finite zhenyuan.
		if ((!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) && (((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() ? 1 : 0) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 4600
				/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 4600
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// Subtracting from the damage value repairs the stack. Mth.nextInt bounds are
			// inclusive, so tier 1 removes 1 to 3 points and tier 2 removes 3 to 6.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
				// Particles go out only from a ServerLevel, but the zhenyuan and damage changes
				// above happen on either side.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 3 removes 35 to 40 points, so a stack at damage 100 reaches 1 or less after
			// exactly three calls.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 35, 40));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tiers 4 and 5 take a flat 100 points, so one call takes damage 100 to at most 0.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above also take 100 points, but send no particles.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
			}
		}
	}
}
