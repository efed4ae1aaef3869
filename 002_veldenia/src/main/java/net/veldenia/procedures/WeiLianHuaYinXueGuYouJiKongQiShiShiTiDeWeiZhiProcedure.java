/*
 * Spends zhenyuan to reduce the given stack's damage value while the entity is free of CHENMO and
 * holds an item of the same type in its main hand. The cost is 1500 over 2^(jieduan +
 * 4·zhuanshu)·zhuanshu·3/96, taken from the PLAYER_VARIABLES attachment. The attachment is flagged
 * with markSyncDirty once the cost is paid. zhuanshu then selects how far damage drops: a random
 * 1–3, 3–6 or 35–40 for 1 to 3, and a flat 100 from 4 upward.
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

public class WeiLianHuaYinXueGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Matches on item type alone, so a different stack of the same item in the main hand
			// also passes. Non-living entities are tested as ItemStack.EMPTY.
			if ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() == true) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Example: jieduan 1, zhuanshu 1 makes the divisor 32·3/96 = 1, so the cost is
					// 1500. Jieduan 2, zhuanshu 2 makes it 1024·6/96 = 64, so the cost is 23.4375.
					// zhuanshu 0 divides by zero, giving an infinite cost that no zhenyuan meets.
					if (_vars.zhenyuan >= (1.5e3 / (((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)))) {
						{
							VeldeniaModVariables.PlayerVariables _vars_ = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Same expression as the check, evaluated again, so both copies must
							// stay identical.
							_vars_.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
									- (1.5e3 / (((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3) / 96)));
							_vars_.markSyncDirty();
						}
						// Independent ifs, but zhuanshu is not modified between them, so only one
						// can match.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
							// Both bounds of Mth.nextInt are inclusive: the drop is 1, 2 or 3.
							itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
							// sendParticles runs only on a ServerLevel, spawning 25 particles at
							// x, y, z with speed 0.5.
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
							itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
							itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 35, 40)));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
							itemstack.setDamageValue((itemstack.getDamageValue() - 100));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
							itemstack.setDamageValue((itemstack.getDamageValue() - 100));
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
							if (world instanceof ServerLevel _level)
								_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
						// zhuanshu 6 and above get the flat drop of 100 without any particles.
						if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
							itemstack.setDamageValue((itemstack.getDamageValue() - 100));
						}
					}
				}
			}
		}
	}
}
