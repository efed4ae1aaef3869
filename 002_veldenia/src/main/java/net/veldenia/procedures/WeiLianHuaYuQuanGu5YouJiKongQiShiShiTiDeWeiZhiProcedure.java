/*
 * Advances refinement of an item stack. If the entity lacks the CHENMO effect and holds an item of
 * the same type in its main hand, the method first deducts a zhenyuan cost from the entity's
 * player variables. It then lowers the stack's damage by an amount chosen by zhuanshu. For
 * zhuanshu 1 to 5 it also sends a pair of particle bursts at x, y, z. Cost and damage change on
 * either logical side; particles are sent only when the world is a ServerLevel.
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

public class WeiLianHuaYuQuanGu5YouJiKongQiShiShiTiDeWeiZhiProcedure {

	/**
	 * Returns at once on a null entity. Nothing here checks the stack's current damage, so the
	 * subtraction runs even on a stack that is already low.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Compares item types, not stack identity, so any stack of this item in the main hand
			// passes, even when itemstack is a different copy of it.
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1) {
				// zhenyuan cost scales down with realm stage and rank
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (7.68E7 / (Math
                        .pow(2.0, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0)
                                * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0
                                / 96.0))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The cost is 7.68E7 divided by 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 /
						// 96. With jieduan 1 and zhuanshu 1 the divisor is 32*3/96 = 1, so the
						// cost is 7.68E7; with jieduan 0 and zhuanshu 2 it is 256*6/96 = 16, so
						// the cost is 4.8E6. With zhuanshu 0 the divisor is 0 and the cost is
						// positive infinity, so the check above fails for any finite zhenyuan.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                                - (7.68E7 / (Math.pow(2.0, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                        + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0
                                        / 96.0));
						_vars.markSyncDirty();
					}
					// The branches test the exact values 1 to 5 and then 6 or more. A zhuanshu
					// such as 1.5 still pays the cost but changes no damage and shows no
					// particles.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1.0) {
						// Mth.nextInt with equal bounds returns that bound, so zhuanshu 1 to 4
						// each lower damage by exactly 1 per call.
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						// Each burst is 25 particles spread around x, y, z; on a non-server world
						// both sends are skipped.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
                        if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0) {
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0) {
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4.0) {
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0) {
						// Only this tier rolls a random drop, from 1 to 3 inclusive.
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
					}
					// Any zhuanshu of 6 or more takes 100 off the damage in one call and sends no
					// particles.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6.0) {
						itemstack.setDamageValue(itemstack.getDamageValue() - 100);
					}
				}
			}
		}
	}
}
