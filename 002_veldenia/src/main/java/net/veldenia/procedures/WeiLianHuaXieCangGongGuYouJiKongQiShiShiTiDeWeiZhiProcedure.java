/*
 * Spends a large zhenyuan cost to lower a stack's damage value toward completing its refinement. A
 * call acts only if the entity lacks CHENMO, holds an item of the same type in its main hand, and
 * has at least the cost. The cost is subtracted once, and zhuanshu then selects the repair amount,
 * which is much smaller than that of the matching tiers with the 200 base. Tiers 1 to 5 send two
 * particle bursts on a server level.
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

public class WeiLianHuaXieCangGongGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining costs zhenyuan scaled by the player's jieduan and zhuanshu
		if (!(((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)))
				&& ((((entity instanceof LivingEntity _livingEntity) ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						>= (1041200 / (Math.pow(2d, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d) / 96d)))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is 1041200 / (2^(jieduan + 4·zhuanshu) · 3·zhuanshu / 96), matching the
				// guard, so zhenyuan stays at zero or more. For example, jieduan 1 and zhuanshu 1
				// cost the full 1041200, while jieduan 1 and zhuanshu 5 divide by 2^21·15/96 =
				// 327680, a cost of about 3.18.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 1041200 / (Math.pow(2d,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d) / 96d);
				_vars.markSyncDirty();
			}
			// Each branch rereads the same unchanged zhuanshu, so at most one of them runs, and
			// values below 1 repair nothing.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				// nextInt with bounds 1 and 1 always returns 1, so tiers 1 and 2 remove one point
				// per call and need 99 calls to bring a damage of 100 down to 1.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				// Bounds are inclusive, so tier 3 removes 1 to 3 and tier 4 removes 3 to 6 per
				// call.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				// At 30 to 60 per call, a damage of 100 reaches 1 or less in two to four calls.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				// Tier 6 and up clear a damage of 100 in one call and send no particles.
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
