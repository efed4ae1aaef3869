/*
 * Handles one use of a held item: it spends zhenyuan from the entity's player variables and lowers
 * the item's damage value by an amount set by zhuanshu. It runs only when the entity lacks CHENMO
 * and holds the same item as itemstack in its main hand. The cost shrinks as jieduan and zhuanshu
 * grow, and if zhenyuan is short nothing changes. Tiers 1 to 5 also send two particle bursts at x,
 * y, z on a ServerLevel.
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

public class WeiLianHunHuoZhuaGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity fails the pattern match, so it counts as lacking CHENMO, and
		// ItemStack.EMPTY stands in for its held item.
		if (((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) && ((entity instanceof LivingEntity _livEnt3
				? _livEnt3.getMainHandItem()
				: ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) {
			// The cost is 54000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For zhuanshu 1
			// and jieduan 0 the divisor is 0.5, so the cost is 108000. For zhuanshu 2 and jieduan
			// 1 the divisor is 32, so the cost is 1687.5. A zhuanshu of 0 makes the divisor zero,
			// so the cost is infinite and the check fails.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (54000d / (Math
					.pow(2d, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d))
					* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d
					/ 96d)))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Because zhenyuan was at least this same amount, the result is never below
					// zero.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- (54000d / (Math.pow(2d, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
									+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d
									/ 96d));
					// The change goes into the object from getData and is flagged with
					// markSyncDirty afterwards.
					_vars.markSyncDirty();
				}
				// The tiers are matched by exact equality on a double, so a fractional zhuanshu
				// below 6 pays the cost with no damage change.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1d)) {
					// Equal bounds make Mth.nextInt return 1 every time, so tiers 1 and 2 each
					// remove exactly 1 damage.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2d)) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3d)) {
					// The bounds are inclusive, so this removes 1 to 3.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4d)) {
					// Tier 4 removes 3 to 8 damage.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 8)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5d)) {
					// Tier 5 removes 20 to 40 damage.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 20, 40)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// From tier 6 up, 100 is subtracted at once with no particles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6d)) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				}
			}
		}
	}
}
