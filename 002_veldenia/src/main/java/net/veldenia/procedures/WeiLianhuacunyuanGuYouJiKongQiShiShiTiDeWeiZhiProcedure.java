/*
 * Pays a zhenyuan cost to lower the damage value of the given stack, which moves along the
 * refining cycle run by the cunyuan inventory procedure in this document: that procedure arms the
 * stack at damage 100 and finishes it at 1 or less. The call does nothing while the entity has
 * CHENMO or lacks an item of the stack's type in its main hand. The cost is deducted through
 * PLAYER_VARIABLES before the damage changes, and the size of the damage step depends on zhuanshu.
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

public class WeiLianhuacunyuanGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 47000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed as a
		// double. With jieduan 1 and zhuanshu 1 the divisor is 1 and the cost is 47000; with
		// jieduan 1 and zhuanshu 2 the divisor is 32 and the cost is 1468.75. A zhuanshu of 0
		// gives a divisor of 0 and an Infinity cost, so the check fails.
		if ((!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (47000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Uses the same expression as the check, so exactly the amount that was checked is
				// taken.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- (47000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// Only one tier branch can run, since zhuanshu is not changed here. At tiers 1 and 2
			// each call lowers damage by exactly 1, so going from 100 to 1 takes 99 calls.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				// Particles go out only on a ServerLevel; elsewhere only the damage changes.
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.ZY.get()), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.Y_ZHUANLIZII.get()), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.EZ.get()), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.ERZHUANLIZI.get()), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				// Random steps include both bounds: tier 3 takes 1 to 3 and tier 4 takes 3 to 8.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.SZ.get()), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.ZHUANLIZI_3.get()), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 8))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.SIZ.get()), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.ZHUANLIZI_4.get()), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				// At 20 to 40 per call, getting from 100 down to 1 needs at least 3 calls (3*40 =
				// 120 is at least 99) and at most 5 (5*20 = 100).
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 20, 40))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.WZ.get()), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.ZHUANLIZI_5.get()), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// A step of 100 matches the value set at arming, so one call covers the whole cycle.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
