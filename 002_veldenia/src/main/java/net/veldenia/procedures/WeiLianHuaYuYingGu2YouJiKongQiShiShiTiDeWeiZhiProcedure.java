/*
 * Spends zhenyuan to lower this stack's damage value, but only while the entity lacks the CHENMO
 * effect and holds an item of the same type in its main hand. The cost is 1200 / (2^(jieduan +
 * 4*zhuanshu) * zhuanshu * 3 / 96), six times the cost seen for the other tier-scaled procedure.
 * The zhuanshu value then picks both the damage reduction and the particle pair, and particles go
 * out only on a server level.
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

public class WeiLianHuaYuYingGu2YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Every later step reads the PLAYER_VARIABLES attachment, so a null entity returns here.
		if (entity == null)
			return;
		// The arithmetic is double because of Math.pow. Jieduan 1 and zhuanshu 1 give a divisor of
		// 2^5 * 3 / 96 = 1, so the cost is 1200. Jieduan 2 and zhuanshu 1 give 2^6 * 3 / 96 = 2,
		// so the cost is 600. Jieduan 1 and zhuanshu 2 give 32, so the cost is 37.5. At zhuanshu 0
		// the cost is infinite and the test fails. The hand test compares item types, not this
		// exact stack.
		if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? true : false)
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (1200 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
						/ 96)))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Subtracts the amount the condition has just shown to be affordable, so zhenyuan
				// stays at or above zero.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- (1200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)));
				_vars.markSyncDirty();
			}
			{
				// The tier blocks each test one exact zhuanshu value, so at most one of them runs.
				// Tier 1 takes a random 1 to 3 damage, inclusive.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3)));
					// This sends 25 particles with a spread of 1 per axis and a second 25 in a
					// 0.5, 1, 0.5 column, all at speed 0.5. The ServerLevel check skips both on
					// other levels.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			{
				// Tier 2 takes 3 to 6 damage.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 6)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			{
				// Tier 3 takes 45 to 50 damage per call, far more than tiers 1 and 2.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 45, 50)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			{
				// Tiers 4 and 5 take a flat 100 without a random roll.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			{
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			// Zhuanshu 6 and above take the same flat 100 but send no particles. A value below 1
			// falls through every block.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
			}
		}
	}
}
