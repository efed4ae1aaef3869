/*
 * Spends zhenyuan from the entity's player variables to lower an item stack's damage value, with
 * the amount set by the entity's zhuanshu. The cost is charged only when the entity lacks the
 * CHENMO effect, holds the same item in its main hand and has enough zhenyuan. After paying, one
 * zhuanshu branch reduces the damage and, on a server level, sends two particle bursts at the
 * given position.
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

public class WeiLianHuaXieYanGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		// The cost is 50 / (2^(jieduan + 4·zhuanshu) · zhuanshu·3/96), computed in doubles. With
		// jieduan 0 and zhuanshu 1 the divisor is 16 · 0.03125 = 0.5, so the cost is 100. With
		// jieduan 1 and zhuanshu 2 it is 512 · 0.0625 = 32, so the cost is 1.5625. With zhuanshu 0
		// the divisor is 0.0 and the cost is positive infinity, so the check fails for any finite
		// zhenyuan. A non-living entity passes the CHENMO test but compares ItemStack.EMPTY
		// against the item.
		if ((!(entity instanceof LivingEntity _entGetEff 
				&& _entGetEff.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& (((entity instanceof LivingEntity _livEnt
						? _livEnt.getMainHandItem()
						: ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1
								: 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 50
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
				// Subtracts the same cost that was checked above. Because zhenyuan >= cost held,
				// this step cannot take it below zero.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 50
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
			// zhuanshu is not changed inside this block, so at most one branch runs. Tier 1 rolls
			// 1–3: Mth.nextInt includes both ends, and each roll uses a fresh RandomSource.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				// The two bursts of 25 differ only in spread, 1,1,1 against 0.5,1,0.5. Both need a
				// ServerLevel, so a client-side call changes only the damage.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y,
							z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(),
							x, y,
							z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 2 rolls 3–6.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y,
							z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(),
							x, y,
							z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 3 rolls 45–50.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y,
							z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(),
							x, y,
							z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tiers 4 and 5 take a fixed 100.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				(itemstack)
						.setDamageValue(((itemstack).getDamageValue() - (100) * 1));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y,
							z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(),
							x, y,
							z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				(itemstack)
						.setDamageValue(((itemstack).getDamageValue() - (100) * 1));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y,
							z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(),
							x, y,
							z, 25, 0.5, 1, 0.5, 0.5);
			}
			// From tier 6 up the damage also drops by 100, but no particles are sent.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				(itemstack)
						.setDamageValue(((itemstack).getDamageValue() - (100) * 1));
			}
		}
	}
}
