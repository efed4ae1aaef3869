/*
 * Spends zhenyuan from the entity's PLAYER_VARIABLES to lower itemstack's damage value, the same
 * counter that WeiLianHuaBaiShiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure completes at 1 or
 * less. The gate requires no CHENMO effect, the same item type in the main hand and enough
 * zhenyuan for a cost built on a base of 100. The cost is subtracted before the repair, and higher
 * zhuanshu tiers both pay less and repair more.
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

public class WeiLianHuaBaiShiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// With base 100, jieduan 0 and zhuanshu 1 give a divisor of 0.5 and a cost of 200, while
		// jieduan 0 and zhuanshu 2 give 2^8·2·3/96 = 16 and a cost of 6.25. Costs can therefore be
		// fractional, and zhenyuan must be a double, as the uncast assignment below also requires.
		// With zhuanshu 0 the cost is infinite and the check fails for any finite zhenyuan.
		if (((!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (100 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
						- (100 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
				// Repair grows with tier: 1 to 3 here, 3 to 6 at tier 2 and 45 to 50 at tier 3,
				// with bounds inclusive, then a flat 100 from tier 4 up.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
				// Starting from damage 100, two tier-3 rolls of 50 and 49 leave 1, which already
				// meets the completion check.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
				// A flat 100 takes a freshly reset stack from 100 to 0 in one accepted use.
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above repairs like tiers 4 and 5 but sends no particles.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
