/*
 * Spends zhenyuan to lower an item stack's damage value while an item of the same type is in the
 * main hand and the entity has no CHENMO effect. The cost is 1182000 / (2^(jieduan + 4*zhuanshu) *
 * zhuanshu * 3 / 96). It is checked and then subtracted, so for positive values a higher jieduan
 * or zhuanshu lowers it. zhuanshu picks both the damage drop and the pair of particles. Drops here
 * are smaller than in the ShuiJiGu version for zhuanshu 3 to 5. The lowered damage is the
 * countdown that the WuPinZaiWuPinLan procedure arms at 100 and finishes at 0 or 1.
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

public class WeiLianHuaShuiJiaGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Example: jieduan 0 and zhuanshu 4 give a divisor of 2^16 * 4 * 3 / 96 = 8192, so the
		// cost is 1182000 / 8192 ≈ 144.29. zhuanshu 1 gives a divisor of 0.5 and a cost of
		// 2364000. With zhuanshu 0 the divisor is 0, so the cost is infinite and the check fails
		// for any finite zhenyuan.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (1.0 * (1182000D) / (Math.pow(2,
						((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + 4 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96.0D))) {
			{
				// Recomputes the same cost and subtracts it. markSyncDirty marks the new value for
				// syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 1.0 * (1182000D) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + 4 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96.0D);
				_vars.markSyncDirty();
			}
			// Mth.nextInt is inclusive and returns the minimum when both bounds are equal. As a
			// result, zhuanshu 1, 2 and 3 each lower the damage by exactly 1 per call.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == (1)) {
				itemstack.setDamageValue(
						((itemstack.getDamageValue()) - (Mth.nextInt(RandomSource.create(), 1, 1))));
				// sendParticles acts only on a ServerLevel. It sends 25 particles of each type
				// around the position.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == (2)) {
				itemstack.setDamageValue(
						((itemstack.getDamageValue()) - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == (3)) {
				itemstack.setDamageValue(
						((itemstack.getDamageValue()) - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == (4)) {
				// zhuanshu 4 draws 1 to 3 from a fresh RandomSource on each call.
				itemstack.setDamageValue(
						((itemstack.getDamageValue()) - (Mth.nextInt(RandomSource.create(), 1, 3))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == (5)) {
				// At 3 to 9 per call, a stack armed at 100 needs between 11 and 33 calls to reach
				// 1 or below.
				itemstack.setDamageValue(
						((itemstack.getDamageValue()) - (Mth.nextInt(RandomSource.create(), 3, 9))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// From zhuanshu 6 upward a flat 100 is removed, taking a stack armed at 100 to 0 in
			// one call. No particles are sent in this case.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) >= (6)) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
