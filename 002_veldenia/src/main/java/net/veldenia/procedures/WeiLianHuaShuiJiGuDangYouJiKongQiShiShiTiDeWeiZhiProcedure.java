/*
 * Spends zhenyuan to lower an item stack's damage value while an item of the same type is in the
 * main hand and the entity has no CHENMO effect. The cost is 61200 / (2^(jieduan + 4*zhuanshu) *
 * zhuanshu * 3 / 96). It is checked first and then subtracted, so for positive values a higher
 * jieduan or zhuanshu makes each use cheaper. zhuanshu also picks how far the damage drops and
 * which pair of particles is sent, and the drop grows with it. The lowered damage is the countdown
 * that the WuPinZaiBeiBaoZhong procedure arms at 100 and finishes at 0 or 1.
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

public class WeiLianHuaShuiJiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Example: jieduan 0 and zhuanshu 3 give a divisor of 2^12 * 3 * 3 / 96 = 384, so the cost
		// is 61200 / 384 = 159.375. zhuanshu 1 gives a divisor of 0.5 and a cost of 122400. With
		// zhuanshu 0 the divisor is 0, the cost is infinite, and the check fails for any finite
		// zhenyuan.
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (1.0 * (61200D) / (Math.pow(2,
						((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + 4 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96.0D))) {
			{
				// Recomputes the same cost and subtracts it. markSyncDirty marks the new value for
				// syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 1.0 * (61200D) / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + 4 * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96.0D);
				_vars.markSyncDirty();
			}
			// Mth.nextInt is inclusive and returns the minimum when both bounds are equal, so
			// zhuanshu 1 and 2 lower the damage by exactly 1 per call.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == (1)) {
				itemstack.setDamageValue(
						((itemstack.getDamageValue()) - (Mth.nextInt(RandomSource.create(), 1, 1))));
				// sendParticles runs only on a ServerLevel. It sends 25 particles of each type,
				// spread around the position.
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
				// zhuanshu 3 draws 1 to 3 and zhuanshu 4 draws 3 to 6, each from a fresh
				// RandomSource on every call.
				itemstack.setDamageValue(
						((itemstack.getDamageValue()) - (Mth.nextInt(RandomSource.create(), 1, 3))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == (4)) {
				itemstack.setDamageValue(
						((itemstack.getDamageValue()) - (Mth.nextInt(RandomSource.create(), 3, 6))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == (5)) {
				// At 30 to 60 per call, a stack armed at 100 reaches 1 or below in two to four
				// calls.
				itemstack.setDamageValue(
						((itemstack.getDamageValue()) - (Mth.nextInt(RandomSource.create(), 30, 60))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// From zhuanshu 6 upward the drop is a flat 100, which takes a stack armed at 100 to 0
			// in one call. No particles are sent in this case.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) >= (6)) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
