/*
 * Advances refinement of a held item by paying zhenyuan and lowering the stack's damage, as the
 * inventory procedure in this document expects. Work happens only when the entity lacks the CHENMO
 * effect and holds an item of this type in its main hand. zhuanshu picks the size of the damage
 * drop and, for 1 to 5, a pair of particle bursts. The cost is charged before the drop on either
 * logical side, while particles need a ServerLevel.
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

public class WeiLianHuaYuQuanGuYouJiKongQiShiShiTiDeWeiZhiProcedure {

	/**
	 * Returns at once on a null entity; the stack's flag and damage are not checked, so calls keep
	 * charging zhenyuan even after damage reaches 0.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Matches by item type, not by stack, so any stack of this item held in the main hand
			// lets the call proceed.
			if (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1) {
				// zhenyuan cost scales down with realm stage and rank
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (200
                        / (Math.pow(2.0, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0)
                                * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0)
                )) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The cost is 200 divided by 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96.
						// With jieduan 1 and zhuanshu 1 the divisor is 1 and the cost is 200; with
						// jieduan 0 and zhuanshu 2 the divisor is 16 and the cost is 12.5. With
						// zhuanshu 0 the divisor is 0, the cost is positive infinity, and the
						// guard above fails for any finite zhenyuan.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
                                - (200 / (Math.pow(2.0, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
                                        + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4.0)
                                        * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0));
						_vars.markSyncDirty();
					}
					// Only the exact values 1 to 5 and then 6 or more are handled. A non-whole
					// zhuanshu pays the cost but leaves damage unchanged.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1.0) {
						// Mth.nextInt bounds are inclusive, so this drop is 1, 2 or 3; from a
						// start of 100 that takes 33 to 99 calls to reach the finish threshold of
						// 1 or less.
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
                        if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0) {
						// A drop of 3 to 6 per call.
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0) {
						// From 100, drops of 50 and 50 reach 0 in two calls, while drops of 45 and
						// 45 leave 10 and need a third.
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4.0) {
						// At zhuanshu 4 or higher the drop is a flat 100, so a stack started at
						// 100 finishes in one call.
						itemstack.setDamageValue(itemstack.getDamageValue() - 100);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0) {
						itemstack.setDamageValue(itemstack.getDamageValue() - 100);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, (double) 1, (double) 1, (double) 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, (double) 1, 0.5, 0.5);
					}
					// This tier lowers damage like tiers 4 and 5 but sends no particles.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6.0) {
						itemstack.setDamageValue(itemstack.getDamageValue() - 100);
					}
				}
			}
		}
	}
}
