/*
 * Spends zhenyuan to lower the damage of the main-hand stack, with the same guards, particle
 * bursts and cost formula as the 76800-based procedure. The base here is 76800000, a thousand
 * times larger. Tiers 1 to 4 remove exactly 1 damage per use, tier 5 removes 1 to 3, and zhuanshu
 * 6 and up removes 100 without particles. From damage 100, tiers 1 to 4 need 99 uses to reach 1,
 * while zhuanshu 6 and up reaches 0 in one.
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

public class WeiLianHuaLingTuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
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
					// Cost = 76800000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For
					// example, jieduan 1 and zhuanshu 5 give 2097152·15/96 = 327680 and a cost of
					// 234.375. jieduan 1 and zhuanshu 1 cost the full 76800000. A zhuanshu of 0
					// makes the cost infinite, so nothing happens.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (76800000)
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The checked cost is recomputed from the unchanged jieduan and
							// zhuanshu and subtracted before any damage changes.
							_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
									- (76800000)
											/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
													+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
							_vars.markSyncDirty();
						}
						// Mth.nextInt(…, 1, 1) always yields 1, so tiers 1 through 4 each remove
						// one point per use. A non-integer zhuanshu below 6 pays the cost with no
						// damage change.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1.0) {
							itemstack.setDamageValue((itemstack.getDamageValue()
									- Mth.nextInt(RandomSource.create(), 1, 1)));
							// Particle bursts are only sent on a ServerLevel; a client-side call
							// sends none.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5,
										1, 0.5, 0.5);
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2.0) {
							itemstack.setDamageValue((itemstack.getDamageValue()
									- Mth.nextInt(RandomSource.create(), 1, 1)));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1,
										0.5, 0.5);
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3.0) {
							itemstack.setDamageValue((itemstack.getDamageValue()
									- Mth.nextInt(RandomSource.create(), 1, 1)));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1,
										0.5, 0.5);
						}
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4.0) {
							itemstack.setDamageValue((itemstack.getDamageValue()
									- Mth.nextInt(RandomSource.create(), 1, 1)));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1,
										0.5, 0.5);
						}
						// Tier 5 removes 1 to 3 inclusive, so a stack at 100 falls to 1 in 33 to
						// 99 uses.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0) {
							itemstack.setDamageValue((itemstack.getDamageValue()
									- Mth.nextInt(RandomSource.create(), 1, 3)));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1,
										0.5, 0.5);
						}
						// From zhuanshu 6, a flat 100 is removed with no particles.
						if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) >= (6)) {
							itemstack.setDamageValue((itemstack.getDamageValue() - 100));
						}
					}
				}
			}
		}
	}
}
