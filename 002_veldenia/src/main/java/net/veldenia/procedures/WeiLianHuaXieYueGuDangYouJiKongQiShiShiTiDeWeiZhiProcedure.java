/*
 * Spends zhenyuan from the entity's player variables to lower an item stack's damage value, scaled
 * by the entity's zhuanshu, with a base cost of 42000. The charge happens only when the entity
 * lacks CHENMO, holds the same item in its main hand and can afford it. One zhuanshu branch then
 * reduces the damage and, on a server level, sends two particle bursts at the given position.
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

public class WeiLianHuaXieYueGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		// The cost is 42000 / (2^(jieduan + 4·zhuanshu) · zhuanshu·3/96). With jieduan 0 and
		// zhuanshu 1 the divisor is 0.5, so the cost is 84000. With jieduan 0 and zhuanshu 5 the
		// divisor is 1048576 · 0.15625 = 163840, so the cost is about 0.256. With zhuanshu 0 the
		// divisor is 0.0 and the cost is infinite, so the check fails.
		if ((!(entity instanceof LivingEntity _entGetEff 
				&& _entGetEff.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& (((entity instanceof LivingEntity _livEnt
						? _livEnt.getMainHandItem()
						: ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1
								: 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 42000
								/ (Math.pow(2, ((entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity
												.getData(
														VeldeniaModVariables.PLAYER_VARIABLES))
														.zhuanshu
												* 4))
										* ((entity
												.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
												* 3.0 / 96.0))))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Deducts the cost that was just checked. Since zhenyuan >= cost, the result is
				// not negative.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 42000
								/ (Math.pow(2, ((entity
										.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ (entity
												.getData(
														VeldeniaModVariables.PLAYER_VARIABLES))
														.zhuanshu
												* 4))
										* ((entity
												.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
												* 3.0 / 96.0));
				_vars.markSyncDirty();
			}
			// Mth.nextInt(1, 1) always returns 1, so tiers 1 and 2 lower the damage by exactly 1
			// per call. Starting from 100, that means 99 calls to reach 1.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				// Both bursts need a ServerLevel, so on the client only the damage changes. The
				// second burst is narrower on x and z.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y,
							z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(),
							x, y,
							z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y,
							z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(),
							x, y,
							z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 3 rolls 1–3, inclusive at both ends.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y,
							z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(),
							x, y,
							z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 4 rolls 6–9.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 6, 9)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y,
							z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(),
							x, y,
							z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 5 rolls 30–60. Starting from 100, at least two calls are needed to get down to
			// 1 or less.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y,
							z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(),
							x, y,
							z, 25, 0.5, 1, 0.5, 0.5);
			}
			// From tier 6 up, a single call takes 100 off with no particles, so damage 100 reaches
			// 0 at once.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				(itemstack)
						.setDamageValue(((itemstack).getDamageValue() - (100) * 1));
			}
		}
	}
}
