/*
 * Charges a main-hand item on each call: while that item type is held, the holder lacks CHENMO and
 * zhenyuan covers the cost, the cost is deducted from PLAYER_VARIABLES. The stack's damage value
 * then drops by an amount set by zhuanshu. For zhuanshu 1 to 5, two particle bursts are sent on
 * server levels. The cost formula matches the one in the ZhuiFengGu procedure but uses a base of
 * 6000000, and zhuanshu 4 and 5 have smaller damage steps.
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

public class WeiLianHuaZiJinSheLiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The hand check comes first here, then the CHENMO check, and both must pass. Only the
		// item type is compared, so another stack of the same item in the main hand also lets this
		// one charge.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) {
			if (!(entity instanceof LivingEntity _living && _living.hasEffect(VeldeniaModMobEffects.CHENMO))) {
				// The cost is 6000000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), worked in
				// double. Example: jieduan 1 and zhuanshu 1 give a divisor of 32 * 3 / 96 = 1, so
				// the cost is 6000000. Jieduan 0 and zhuanshu 2 give 256 * 2 * 3 / 96 = 16, so the
				// cost is 375000. Zhuanshu 0 makes the divisor 0.0 and the cost infinite, so the
				// check fails.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 6000000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) ) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This deducts exactly the compared amount and flags the attachment for
						// syncing.
						_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 6000000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) )
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						// nextInt(1, 1) always returns 1, so zhuanshu 1 to 4 each take one point
						// of damage per call.
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						// Particles are sent only on a ServerLevel, while the deduction above
						// happens on either side.
						if (world instanceof ServerLevel _level0) {
							_level0.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
						}
						if (world instanceof ServerLevel _level1) {
							_level1.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						if (world instanceof ServerLevel _level0) {
							_level0.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						}
						if (world instanceof ServerLevel _level1) {
							_level1.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						if (world instanceof ServerLevel _level0) {
							_level0.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						}
						if (world instanceof ServerLevel _level1) {
							_level1.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						if (world instanceof ServerLevel _level0) {
							_level0.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						}
						if (world instanceof ServerLevel _level1) {
							_level1.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
						// The bounds are inclusive, so zhuanshu 5 takes 1 to 3 damage.
						itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
						if (world instanceof ServerLevel _level0) {
							_level0.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						}
						if (world instanceof ServerLevel _level1) {
							_level1.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
					}
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
						// Zhuanshu 6 and up drop damage by a flat 100 and send no particles.
						itemstack.setDamageValue(itemstack.getDamageValue() - 100);
					}
				}
			}
		}
	}
}
