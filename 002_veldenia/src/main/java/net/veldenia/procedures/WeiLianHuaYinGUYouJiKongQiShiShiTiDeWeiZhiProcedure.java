/*
 * Charges the entity's zhenyuan a cost that shrinks as jieduan and zhuanshu grow, then lowers the
 * given stack's damage value by an amount chosen by zhuanshu. On a server level it also sends two
 * particle bursts at x, y, z. It runs only when the entity lacks the CHENMO effect, holds an item
 * of the same type in its main hand and has at least the cost. The damage value works as a
 * countdown: the inventory-tick procedures in this document arm a stack at 100 and finish it once
 * it is 1 or less.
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

public class WeiLianHuaYinGUYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y, z only place the particles; itemstack is the stack whose damage is changed, and entity
	 * supplies both the attachment data and the main-hand check.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The whole test is negated, so the method returns unless all three hold: no CHENMO, a
		// main-hand item of the same type (compared by item, not by stack identity), and zhenyuan
		// at least the cost. The cost is 30000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96).
		// With jieduan 1 and zhuanshu 1 that is 30000 / (32*3/96) = 30000, and with zhuanshu 2 it
		// is 30000 / (512*2*3/96) = 937.5. Math.pow makes this double arithmetic, so zhuanshu 0
		// divides by 0.0, the cost becomes infinite and any finite zhenyuan fails.
		if (!(!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)
				&& ((((entity instanceof LivingEntity _mainHandEnt ? _mainHandEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack.getItem())) ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 30000 / (Math
								.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96)))))
			return;
		{
			// The cost is recomputed from the same unchanged values, so a passed check means
			// zhenyuan cannot fall below zero here.
			double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
					- (30000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
							* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3 / 96));
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		}
		// Zhuanshu values 1 to 5 each have their own damage step and particle pair; at most one of
		// these branches matches a given value.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
			// Mth.nextInt with bounds 1 and 1 always yields 1, so one use lowers damage by exactly
			// one point.
			itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
			// sendParticles exists only on ServerLevel, so a client-side call spends zhenyuan and
			// damage but shows nothing; each burst is 25 particles with the given spread and speed
			// 0.5.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
			itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
			// The bounds are inclusive, so this removes 1 to 3 points.
			itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
			// Removes 3 to 8 points per use.
			itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 8)));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
			// Removes 20 to 40 points, so a stack armed at 100 reaches 1 or less after three to
			// five uses.
			itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 20, 40)));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		// From zhuanshu 6 upward one use removes the full 100 points and sends no particles.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
			itemstack.setDamageValue((itemstack.getDamageValue() - 100));
		}
	}
}
