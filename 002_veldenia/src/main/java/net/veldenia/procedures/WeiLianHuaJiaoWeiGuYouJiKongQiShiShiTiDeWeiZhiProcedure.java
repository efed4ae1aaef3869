/*
 * Charges zhenyuan to wear down the damage value of a held stack, moving it toward refining
 * completion. The CHENMO effect, a different item type in the main hand, or zhenyuan below the
 * cost stops it. The cost shrinks as jieduan and zhuanshu grow, and each zhuanshu from 1 to 5
 * removes its own range of points and sends its own pair of particles.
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

public class WeiLianHuaJiaoWeiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Item types are compared, so any stack of that item in the main hand passes.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
					? true
					: false) == true) {
				// The cost is 51200 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). With jieduan
				// 1 and zhuanshu 1 it is 51200; with jieduan 1 and zhuanshu 2 it is 51200 / 32 =
				// 1600. Zhuanshu 0 makes the divisor 0.0 and the cost positive infinity, so no
				// finite zhenyuan passes.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (51200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
						+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
						* 3d / 96))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Deducts exactly the amount tested above; markSyncDirty flags the
						// variables for syncing.
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
								- (51200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
										+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
										* 3d / 96));
						_vars.markSyncDirty();
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						// Mth.nextInt bounds are inclusive: this removes 1 or 2 points, zhuanshu 2
						// removes exactly 1, and zhuanshu 3 removes 1 to 3.
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 2)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
						// Removes 3 to 6 points, so reaching the at-most-1 completion threshold
						// from 100 takes 17 to 33 calls.
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
						// Removes 30 to 60 points, so 2 to 4 calls take a stack from 100 down to 1
						// or less.
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
						// Zhuanshu 6 and up removes 100 points with no random roll and no
						// particles.
						itemstack.setDamageValue((itemstack.getDamageValue() - 100));
					}
				}
			}
		}
	}
}
