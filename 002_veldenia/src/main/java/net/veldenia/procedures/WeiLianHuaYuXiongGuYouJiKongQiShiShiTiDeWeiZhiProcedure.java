/*
 * When the entity lacks the CHENMO effect, holds an item of this stack's type in its main hand and
 * has enough zhenyuan, the procedure takes a zhenyuan cost and lowers the stack's damage value by
 * an amount set by zhuanshu. The cost is 200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), so
 * it falls quickly as either value grows. Particle bursts go out only on a server level; on other
 * levels only the numbers change.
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

public class WeiLianHuaYuXiongGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity would fail at the first getData call, so the procedure returns before
		// doing anything.
		if (entity == null)
			return;
		// Math.pow returns a double, so the whole cost is a double. With jieduan 1 and zhuanshu 1
		// the divisor is 2^5 * 3 / 96 = 1 and the cost is 200. With jieduan 1 and zhuanshu 2 it is
		// 2^9 * 2 * 3 / 96 = 32, giving a cost of 6.25. With zhuanshu 0 the divisor is 0, the cost
		// becomes infinite, and the test fails for any finite zhenyuan. The hand test compares
		// item types only, so any stack of the same item in the main hand passes.
		if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) ? true : false)
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (200 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3
						/ 96)))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Subtracts the same amount the condition just tested. Because zhenyuan was at
				// least that cost, the result does not drop below zero.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- (200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + 4 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)));
				_vars.markSyncDirty();
			}
			{
				// Each tier block reads zhuanshu again and tests one exact value, so at most one
				// block runs per call. Tier 1 removes a random 1 to 3 damage, both ends inclusive.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3)));
					// There are two bursts of 25 particles at the given point, both with speed
					// 0.5: a wide spread of 1 on each axis and a narrower column of 0.5, 1, 0.5.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			{
				// Tier 2 removes 3 to 6 damage per call and uses its own particle pair.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 6)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			{
				// Tier 3 jumps to 45 to 50 damage per call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - (Mth.nextInt(RandomSource.create(), 45, 50)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			{
				// Tiers 4 and 5 subtract a flat 100 with no random roll.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			{
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
					(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			// From zhuanshu 6 upward the flat 100 still applies, but no particles are sent. A
			// zhuanshu below 1 matches none of these blocks.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
			}
		}
	}
}
