/*
 * Spends part of the entity's zhenyuan to lower the given stack's damage value, with a step size
 * chosen by zhuanshu. It acts only when the entity lacks the CHENMO effect, holds an item of the
 * same type in its main hand, and has at least the computed cost. Every read and write goes
 * through the PLAYER_VARIABLES attachment. Lowering damage moves the stack toward the "damage at
 * most 1" completion check used by the inventory procedures below.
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

public class WeiLianHuaBingZhuiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 3000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), evaluated in double
		// because Math.pow returns a double. For jieduan 1 and zhuanshu 1, 2^5 = 32 and 32*1*3/96
		// = 1, so the cost is 3000; at jieduan 2 it halves to 1500. When zhuanshu is 0 the divisor
		// is 0, the cost becomes positive infinity, and the check fails for any finite zhenyuan.
		// The held check compares only item types, so any stack of the same item in the main hand
		// passes.
		if ((!(entity instanceof LivingEntity _livEnt63 && _livEnt63.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
						? true
						: false) == true
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (3000 / (Math
						.pow(2,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
			{
				// The cost is recomputed from the same fields rather than stored. Since jieduan
				// and zhuanshu are not changed here, it equals the value just checked.
				// markSyncDirty marks the changed attachment.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- (3000 / (Math.pow(2,
								((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
						* 3 / 96));
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only one zhuanshu branch can match, since nothing here changes zhuanshu. Mth.nextInt
			// bounds are inclusive, so level 1 lowers damage by 1, 2 or 3, and a fresh
			// RandomSource is created on each call. Both 25-particle bursts are sent only when the
			// world is a ServerLevel.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 6))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				// Level 3 takes 35 to 40 per call, far more than levels 1 and 2.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 35, 40))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				// Levels 4 and 5 take a flat 100 per call.
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// From zhuanshu 6 upward damage still drops by 100, but no particles are sent.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
