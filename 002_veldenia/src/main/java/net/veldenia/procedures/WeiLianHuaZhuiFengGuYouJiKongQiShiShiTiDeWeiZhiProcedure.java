/*
 * Charges a main-hand item on each call, as long as the holder lacks the CHENMO effect and has
 * enough zhenyuan. It deducts a cost worked out from jieduan and zhuanshu in the entity's
 * PLAYER_VARIABLES. It then lowers the stack's damage value by an amount set by zhuanshu and, on
 * server levels, sends two bursts of particles. All shared state lives in that attachment and in
 * the stack's damage, and the attachment is read afresh for each field.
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

public class WeiLianHuaZhuiFengGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The effect check comes first: with CHENMO the ternary yields false without looking at
		// the hand. Otherwise only the item type is compared, so any main-hand stack of the same
		// item passes, not just this one.
		if (((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)) ? false : ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem()
				== itemstack.getItem() ? true : false)) == true) {
			// The cost is 1536000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), worked in
			// double from left to right. Example: jieduan 1 and zhuanshu 1 give 2^5 * 1 * 3 / 96 =
			// 1, so the cost is 1536000. Jieduan 0 and zhuanshu 2 give 256 * 2 * 3 / 96 = 16, so
			// the cost is 96000. With zhuanshu 0 the divisor is 0.0, the cost is infinite and this
			// check fails.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) ) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// This is the same expression as the check, so exactly the compared amount is
					// taken, and markSyncDirty flags the attachment for syncing.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) )
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
					// Mth.nextInt with equal bounds always returns 1, so zhuanshu values 1 to 3
					// lower damage by one point per call.
					itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
					if (world instanceof ServerLevel _level0) {
						// Particles go out only on a ServerLevel; on any other level the cost and
						// the damage change still happen.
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
					// Both bounds are inclusive, so zhuanshu 4 removes 1 to 3 damage and zhuanshu
					// 5 removes 39 to 60.
					itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
					if (world instanceof ServerLevel _level0) {
						_level0.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					}
					if (world instanceof ServerLevel _level1) {
						_level1.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
					itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 39, 60));
					if (world instanceof ServerLevel _level0) {
						_level0.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					}
					if (world instanceof ServerLevel _level1) {
						_level1.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
					// Any zhuanshu of 6 or more takes a flat 100 and sends no particles.
					itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				}
			}
		}
	}
}
