/*
 * Spends zhenyuan against a base cost of 1182000 to lower the held stack's damage value, using the
 * same gate and cost formula as the AiBieChi procedure but with a different repair table. Tiers 1
 * to 3 repair a single point per call, while tiers 4 and 5 repair small random amounts. Particles
 * come from the same tier-specific particle pairs.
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

public class WeiLianHuaBaDaoZhanGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 1182000 divided by 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96. For jieduan
		// 1 and zhuanshu 1 the divisor is 1, so the full 1182000 is needed. For jieduan 1 and
		// zhuanshu 4 the divisor is 2^17*12/96 = 16384, giving a cost of about 72.1. Each extra
		// jieduan halves the cost, and each zhuanshu step divides it by 16 times the ratio of the
		// new tier to the old.
		if ((!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) && (((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() ? 1 : 0) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1182000
				/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The deduction recomputes the same expression, so the amount spent equals the
				// amount checked.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1182000
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// Mth.nextInt(random, 1, 1) always returns 1. Tiers 1 to 3 therefore take 99 calls to
			// bring damage from 100 down to 1.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				// Particle calls run only on a ServerLevel; elsewhere the repair still happens,
				// silently.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 4 removes 1 to 3 points and tier 5 below removes 3 to 9, both inclusive, so
			// tier 5 needs 11 to 33 calls from damage 100.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 9));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above clear 100 points in one call with no particles; zhuanshu 0 never
			// reaches here because its cost is infinite.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
			}
		}
	}
}
