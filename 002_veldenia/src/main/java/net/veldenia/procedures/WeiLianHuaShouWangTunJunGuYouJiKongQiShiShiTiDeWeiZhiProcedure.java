/*
 * Spends zhenyuan on each call to lower the damage of a stack held in the main hand, which counts
 * down the 100 that the refining procedure sets at the start of a cycle. The spend happens only
 * when the entity lacks the CHENMO effect and can afford a cost derived from jieduan and zhuanshu.
 * After payment, zhuanshu chooses how far damage drops and which pair of particle types the server
 * sends. Lowering damage to 1 or less lets the refining procedure finish the cycle.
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

public class WeiLianHuaShouWangTunJunGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 76.8e6 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in double.
		// With jieduan 1 and zhuanshu 1: 2^5 = 32, 32*1*3/96 = 1, so the cost is 76.8e6. With
		// jieduan 1 and zhuanshu 2: 2^9 = 512, 512*2*3/96 = 32, so the cost is 2.4e6. Zhuanshu 0
		// makes the divisor 0.0 and the cost Infinity, so no finite zhenyuan passes.
		if (((!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& (((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()))) == true
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 76.8e6
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The same cost is subtracted, and because the guard required zhenyuan >= cost,
				// the result stays at or above zero.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 76.8e6
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				// Mth.nextInt with bounds 1 and 1 always yields 1, so zhuanshu 1 to 4 lower damage
				// by exactly one per paid call. Going from 100 down to the finish threshold of 1
				// takes 99 calls.
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
				// Each tier sends two bursts of 25 particles, only when the world is a server
				// level so that watching clients receive them. The second burst has a narrower
				// horizontal spread.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(
							VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, (1), (1), (1), 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(
							VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, (0.5), (1), (0.5), 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(
							VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, (1), (1), (1), 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(
							VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, (0.5), (1), (0.5), 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(
							VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, (1), (1), (1), 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(
							VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, (0.5), (1), (0.5), 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(
							VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, (1), (1), (1), 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(
							VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, (0.5), (1), (0.5), 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				// Mth.nextInt bounds are inclusive, so zhuanshu 5 lowers damage by 1, 2 or 3 per
				// call, which takes 33 to 99 calls from 100.
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(
							VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, (1), (1), (1), 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(
							VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, (0.5), (1), (0.5), 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				// Zhuanshu 6 or more removes the whole 100 in one call and sends no particles.
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
