/*
 * Spends the holder's zhenyuan to advance the refining of an item, using the stack's damage value
 * as a countdown that each successful call lowers. A call first passes three gates. It then
 * deducts a cost scaled by jieduan and zhuanshu from the shared player variables and marks them
 * for sync. Last, it picks the damage step and particle pair by zhuanshu. If any gate fails,
 * neither zhenyuan nor damage changes.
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

public class WeiLianHuaDingHunGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// Past the null check, the gate below refuses three cases. It refuses an entity with
		// CHENMO, and a main hand holding a different item type; any stack of the same type
		// passes. It also refuses zhenyuan under 7.68E07 / (2^(jieduan + 4*zhuanshu) * zhuanshu *
		// 3 / 96).
		if (entity == null)
			return;
		// Refining spends zhenyuan; the cost depends on jieduan and zhuanshu
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 7.68E07
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			{
				// Worked cost: jieduan 1 and zhuanshu 1 give 2^5*1*3/96 = 1, so 7.68E07 is spent.
				// Jieduan 0 and zhuanshu 2 give 2^8*2*3/96 = 16, so the cost is 4.8E06. At
				// zhuanshu 0 the divisor is 0.0, the cost is infinite and the gate fails.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the gate's expression, so exactly the amount just tested is taken.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 7.68E07
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// Tiers 1 to 4 lower damage by one per call and tier 5 by one to three. Tier 6 or more
			// lowers it by 100 with no particles.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					// With equal bounds Mth.nextInt returns that bound, so the step is exactly 1:
					// from 100 it takes 99 calls to reach 1.
					final int _value = -Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(itemstack.getDamageValue() + _value);
				}
				// Particles are sent only from a ServerLevel, as two bursts of 25 each, the second
				// spread narrower on x and z.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					final int _value = -Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(itemstack.getDamageValue() + _value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					final int _value = -Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(itemstack.getDamageValue() + _value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					final int _value = -Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(itemstack.getDamageValue() + _value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					// Bounds are inclusive, so the step is 1, 2 or 3.
					final int _value = -Mth.nextInt(RandomSource.create(), 1, 3);
					itemstack.setDamageValue(itemstack.getDamageValue() + _value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				{
					// A fixed drop of 100 empties a counter started at 100 in one call.
					final int _value = -100;
					itemstack.setDamageValue(itemstack.getDamageValue() + _value);
				}
			}
		}
	}
}
