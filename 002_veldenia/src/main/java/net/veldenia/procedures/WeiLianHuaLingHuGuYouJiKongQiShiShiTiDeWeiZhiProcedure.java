/*
 * Spends zhenyuan from the holder's PLAYER_VARIABLES to lower the damage of the stack, moving it
 * toward the 1-or-below point where the inventory procedure converts it. Nothing happens for a
 * null entity, one with CHENMO, a main-hand item of another type, or too little zhenyuan. The cost
 * shrinks as jieduan and zhuanshu grow. zhuanshu alone picks how much damage is removed and which
 * particle bursts are sent.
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

public class WeiLianHuaLingHuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			boolean next = true;
			{
				Entity _ent = entity;
				if (_ent instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) {
					next = false;
				}
			}
			if (next) {
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) {
					// Cost = 76800 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96) in double
					// arithmetic. For example, jieduan 1 and zhuanshu 1 give a divisor of 32·3/96
					// = 1 and a cost of 76800. jieduan 0 and zhuanshu 3 give 4096·9/96 = 384 and a
					// cost of 200. A zhuanshu of 0 makes the divisor 0 and the cost infinite, so
					// this check fails.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (76800)
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The formula is recomputed from the unchanged jieduan and zhuanshu,
							// so exactly the amount just checked is subtracted.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- (76800)
											/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						// Only the exact values 1.0 to 5.0 and values of 6 or more change damage;
						// any other zhuanshu pays the cost and lowers nothing. Mth.nextInt is
						// inclusive, so this tier removes 1 to 3 per use, and 100 reaches 1 in 33
						// to 99 uses.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1.0) {
							itemstack.setDamageValue((itemstack.getDamageValue()
									- Mth.nextInt(RandomSource.create(), 1, 3)));
							// sendParticles is only reached on a ServerLevel, so a client-side
							// call lowers damage but sends no bursts. Each tier sends 25 particles
							// spread 1,1,1 and then 25 in a narrower 0.5,1,0.5 column.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5,
										1, 0.5, 0.5);
						}
						// At 3 to 6 per use, a stack at 100 needs between 17 and 33 uses to reach
						// 1 or less.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0) {
							itemstack.setDamageValue((itemstack.getDamageValue()
									- Mth.nextInt(RandomSource.create(), 3, 6)));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1,
										0.5, 0.5);
						}
						// At 35 to 40 per use, a stack at 100 always takes three uses: two remove
						// at most 80, and three remove at least 105.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0) {
							itemstack.setDamageValue((itemstack.getDamageValue()
									- Mth.nextInt(RandomSource.create(), 35, 40)));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1,
										0.5, 0.5);
						}
						// Tiers 4 and 5 remove a flat 100, taking a stack from 100 to 0 in one
						// use.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4.0) {
							itemstack.setDamageValue((itemstack.getDamageValue() - 100));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1,
										0.5, 0.5);
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0) {
							itemstack.setDamageValue((itemstack.getDamageValue() - 100));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1,
										0.5, 0.5);
						}
						// From zhuanshu 6 up, the flat 100 is removed with no particles.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) >= (6)) {
							itemstack.setDamageValue((itemstack.getDamageValue() - 100));
						}
					}
				}
			}
		}
	}
}
