/*
 * Charges zhenyuan from the entity and lowers the damage value of the given stack by an amount set
 * by zhuanshu, then sends two particle bursts at x, y, z. It runs only when the entity lacks
 * CHENMO, holds the same item in its main hand, and can pay a cost with base 52000. Higher tiers
 * draw larger random damage cuts, so a stack armed at 100 reaches the 1-or-below threshold in
 * fewer calls.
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

public class WeiLianHuaDongGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The zhenyuan cost scales with zhuanshu and jieduan
		if (!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
		 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 52000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
					{
						// The cost is 52000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). With
						// jieduan 1 and zhuanshu 1 the divisor is 1, so the cost is 52000. With
						// jieduan 0 and zhuanshu 2 the divisor is 2^8·2·3/96 = 16, so the cost is
						// 3250. With zhuanshu 0 the divisor is 0, the cost is infinite, and
						// nothing happens.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Only jieduan and zhuanshu feed the expression, so the charge matches the
						// amount just checked.
						_vars.zhenyuan -= 52000 / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
						_vars.markSyncDirty();
					}
			// The tier blocks are exclusive by value. Bounds 1 and 1 always give 1, so tiers 1 and
			// 2 lower damage by exactly 1.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				(itemstack).setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				// Particles are sent only through a ServerLevel, each burst being 25 particles at
				// speed 0.5. The cost and damage change happen on any level.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				(itemstack).setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 3 draws 1 to 3 inclusive from a new RandomSource.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				(itemstack).setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 4 draws 6 to 9. From 100, reaching 1 or below takes between 11 calls (100 −
			// 9·11 = 1) and 17 calls (100 − 6·17 = −2).
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				(itemstack).setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 6, 9)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 5 draws 30 to 60. From 100, reaching 1 or below takes 2 to 4 calls (100 − 60·2
			// = −20; 100 − 30·3 = 10, so a fourth call is needed).
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				(itemstack).setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above drops damage by a flat 100 in one call.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				(itemstack).setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
