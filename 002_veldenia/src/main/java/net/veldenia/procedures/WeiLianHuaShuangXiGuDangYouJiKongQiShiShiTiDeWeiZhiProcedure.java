/*
 * Spends zhenyuan to move a refining countdown, the stack's damage value, toward zero, but only
 * while this stack is in the main hand and the entity lacks the CHENMO effect. The cost is 38400 /
 * (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), so each step of zhuanshu divides it by roughly
 * sixteen or more. The cost is checked against zhenyuan and then deducted. zhuanshu chooses the
 * size of the drop and the pair of particle types, and only values of 6 or more clear 100 in one
 * call. The matching per-tick procedure finishes the refining once damage reaches 1 or less.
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

public class WeiLianHuaShuangXiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is active, no zhenyuan is spent and the countdown does not move.
		if (!(entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// refining cost scales with the player's rank and stage
			if (((entity instanceof LivingEntity _livEnt12 ? _livEnt12.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 38400
							/ (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
				{
					// This must match the formula in the check above. With jieduan 1 and zhuanshu
					// 1: 2^5 = 32, 32·1·3/96 = 1, so the cost is 38400. With jieduan 0 and
					// zhuanshu 2: 256·2·3/96 = 16, so the cost is 2400. With jieduan 0 and
					// zhuanshu 3: 4096·3·3/96 = 384, so the cost is 100. At zhuanshu 0 the divisor
					// is 0 and the cost is infinite, so the check fails.
					double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- 38400 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)
									* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = _setval;
					_vars.markSyncDirty();
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
					// Mth.nextInt(…, 1, 1) always returns 1, so going from 100 to 1 takes exactly
					// 99 calls.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					// Particles are sent only when the world is a ServerLevel. The first call
					// scatters over a wider box, the second over a narrower one.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), (x), (y), (z), 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), (x), (y), (z), 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					// zhuanshu 2 drops by the same fixed 1 per call as zhuanshu 1, so it also
					// takes 99 calls.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), (x), (y), (z), 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), (x), (y), (z), 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					// Both bounds are inclusive, so each call takes 1 to 3, and reaching 1 or less
					// takes 33 to 99 calls.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), (x), (y), (z), 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), (x), (y), (z), 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
					// Each call takes 3 to 8, so reaching 1 or less from 100 takes 13 to 33 calls.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 8)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), (x), (y), (z), 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), (x), (y), (z), 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
					// Each call takes 20 to 40, so reaching 1 or less from 100 takes 3 to 5 calls.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 20, 40)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), (x), (y), (z), 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), (x), (y), (z), 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
					// zhuanshu 6 and above clears the whole 100 in one call, and sends no
					// particles.
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				}
			}
		}
	}
}
