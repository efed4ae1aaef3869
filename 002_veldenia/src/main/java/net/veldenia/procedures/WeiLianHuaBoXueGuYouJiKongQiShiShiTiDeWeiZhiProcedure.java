/*
 * Spends zhenyuan to lower the given stack's damage value, using the same conditions and cost
 * shape as the first procedure but a base of 76800000 instead of 3000. The steps are much smaller:
 * zhuanshu 1 to 4 take one point, level 5 takes 1 to 3, and level 6 or above takes 100. Particle
 * bursts matching the level are sent on a ServerLevel.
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

public class WeiLianHuaBoXueGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Cost is 76800000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1 and
		// zhuanshu 1 the divisor is 1, so the cost is 76,800,000. With zhuanshu 5 and jieduan 1,
		// 2^21 = 2097152 and 2097152*5*3/96 = 327680, so the cost is 234.375. A zhuanshu of 0
		// makes the divisor 0 and the cost infinite, so the check fails.
		if ((!(entity instanceof LivingEntity _livEnt65 && _livEnt65.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
						? true
						: false) == true
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (76800000 / (Math
						.pow(2,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
			{
				// The cost is recomputed from unchanged jieduan and zhuanshu, so it matches the
				// amount just checked before it is subtracted.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- (76800000 / (Math.pow(2,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
						* 3 / 96));
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				// nextInt(1, 1) always returns 1, so levels 1 to 4 each take exactly one point per
				// call even though a RandomSource is still created.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				// Level 5 is the only randomized step here, taking 1 to 3 per call.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				// From zhuanshu 6 upward damage drops by 100 and no particles are sent.
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
