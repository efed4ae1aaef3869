/*
 * Spends the player's zhenyuan to lower the damage value of the given stack, but only when the
 * entity lacks the CHENMO effect and holds an item of the same type in its main hand. A cost is
 * computed from jieduan and zhuanshu with a much larger numerator, checked against zhenyuan, then
 * deducted. Only then does zhuanshu choose the damage reduction and the particle pair sent at x,
 * y, z on a server level.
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

public class WeiLianhuaJianqifenxingGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main hand is compared by item type only, so any stack of this item there passes. A
		// non-living entity falls back to the empty stack and fails.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))
				&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true)) {
			// The cost equals 2457600000 / (zhuanshu * 2^(jieduan + 4*zhuanshu)) in double
			// arithmetic. With jieduan 1 and zhuanshu 1 the divisor is 1, so the cost is 76800000.
			// With jieduan 0 and zhuanshu 5 the divisor is 1048576*5*3/96 = 163840, so the cost is
			// 468.75. With zhuanshu 0 the cost is infinite and no finite zhenyuan passes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (76800000 / (Math.pow(2,
					((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3
							/ 96))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The deduction repeats the check's exact expression, so the amount removed is
					// the amount tested. A positive cost leaves zhenyuan at zero or above.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
							- (76800000 / (Math.pow(2,
									((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3
											/ 96));
					_vars.markSyncDirty();
				}
				// For zhuanshu 1 through 4 the range 1..1 always yields 1, so each successful call
				// lowers the damage value by exactly 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
					}
					// Particles are only sent from a server level: 25 per burst, the first spread
					// 1.0 sideways and the second 0.5.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
				}
				// Mth.nextInt includes both bounds, so at zhuanshu 5 the damage value drops by 1,
				// 2 or 3.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
				}
				// At zhuanshu 6 or more the damage value drops by 100 and no particles are sent.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - (100));
					}
				}
			}
		}
	}
}
