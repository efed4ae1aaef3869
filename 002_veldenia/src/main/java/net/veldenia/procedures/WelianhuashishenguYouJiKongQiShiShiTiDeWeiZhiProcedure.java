/*
 * Spends the entity's zhenyuan to lower this stack's damage, but only while the entity holds the
 * same item type in its main hand and lacks the CHENMO effect. The cost falls as jieduan and
 * zhuanshu rise, while the damage drop grows with zhuanshu. Each tier broadcasts its own particles
 * on a server level. Lowered damage is what lets the conversion procedure in this package reach
 * its damage-1 threshold.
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

public class WelianhuashishenguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((!(entity instanceof LivingEntity _livingEntity0 && _livingEntity0.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? 1 : 0) == 1)) {
			// Cost is evaluated left to right in double arithmetic as ((32000 / 2^(jieduan +
			// 4*zhuanshu)) * zhuanshu * 3) / 96. For jieduan 0 and zhuanshu 1 that is 32000/16 =
			// 2000, times 3 = 6000, over 96 = 62.5, and zhuanshu 0 makes it 0. Nothing happens if
			// zhenyuan is below it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (32000)
					/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The same expression is recomputed from unchanged inputs, so exactly the
					// amount checked above is taken.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- ((32000) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
					_vars.markSyncDirty();
				}
				// Mth.nextInt has inclusive bounds, so (1, 1) always returns 1, and tiers 1 and 2
				// lower damage by exactly 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == (1)) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
					// Particles are sent only through a ServerLevel, which broadcasts 25 of them
					// to clients; when world is not a ServerLevel none are sent.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == (2)) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// Tier 3 lowers damage by 1 to 3 and tier 4 by 3 to 9, each drawn from a new
				// RandomSource.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == (3)) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == (4)) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 9)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// Tier 5 lowers damage by 30 to 60. Any zhuanshu of 6 or more removes a flat 100
				// with no particles, the full amount the arming step sets.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == (5)) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 30, 60)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= (6)) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - (100));
				}
			}
		}
	}
}
