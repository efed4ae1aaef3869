/*
 * Handles one use of a held item: it spends zhenyuan from the entity's player variables and lowers
 * the item's damage value by an amount set by zhuanshu. Nothing happens unless the entity lacks
 * the CHENMO effect and its main-hand item is the same item as itemstack. The cost falls as
 * jieduan and zhuanshu rise, and a use that cannot be paid changes nothing. Tiers 1 to 5 of
 * zhuanshu each also send their own pair of particle bursts at x, y, z when running on a
 * ServerLevel.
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

public class WeiLianHuePenXieGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A non-living entity passes the effect test because the pattern match fails, and it is
		// compared using ItemStack.EMPTY as its held item.
		if (((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) && ((entity instanceof LivingEntity _livEnt3
				? _livEnt3.getMainHandItem()
				: ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) {
			// The cost is 41200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For zhuanshu 1
			// and jieduan 0 the divisor is 16*1*3/96 = 0.5, so the cost is 82400. For zhuanshu 2
			// and jieduan 1 it is 512*2*3/96 = 32, so the cost is 1287.5. When zhuanshu is 0 the
			// divisor is zero, so the cost is positive infinity and the check fails for any finite
			// zhenyuan.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (41200d / (Math
					.pow(2d, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d))
					* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d
					/ 96d)))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// This subtracts the same expression the check used, so a zhenyuan that passed
					// the check ends at zero or above.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- (41200d / (Math.pow(2d, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
									+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d
									/ 96d));
					// The object returned by getData is changed in place and only then flagged
					// with markSyncDirty.
					_vars.markSyncDirty();
				}
				// The tier tests are exact double comparisons, so a zhuanshu below 6 that is not a
				// whole number pays the cost but changes no damage and shows no particles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1d)) {
					// Mth.nextInt with equal bounds returns that bound, so tiers 1 and 2 always
					// lower damage by exactly 1.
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
					// The bounds are inclusive, so tier 3 lowers damage by 1 to 3.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4d)) {
					// Tier 4 lowers damage by 3 to 6.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5d)) {
					// Tier 5 lowers damage by 30 to 60 in a single use.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// Tier 6 and above take a flat 100 off the damage value and send no particles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6d)) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				}
			}
		}
	}
}
