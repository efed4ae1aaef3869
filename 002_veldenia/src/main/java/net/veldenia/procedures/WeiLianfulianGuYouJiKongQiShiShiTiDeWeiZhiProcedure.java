/*
 * Spends the player's zhenyuan to lower the damage value of the given stack, but only when the
 * entity lacks the CHENMO effect and holds an item of the same type in its main hand. A cost is
 * computed from jieduan and zhuanshu, checked against zhenyuan, then deducted. Only after that
 * deduction does zhuanshu decide how far the damage value drops and which pair of particle bursts
 * a server level sends at x, y, z.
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

public class WeiLianfulianGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Items are compared by type only, so any stack of this item in the main hand passes, not
		// just this one. A non-living entity falls back to the empty stack and fails.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))
				&& (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true)) {
			// In double arithmetic the cost works out to 640 / (zhuanshu * 2^(jieduan +
			// 4*zhuanshu)). With jieduan 1 and zhuanshu 1 the divisor is 32*1*3/96 = 1, so the
			// cost is 20. With jieduan 0 and zhuanshu 2 the divisor is 256*2*3/96 = 16, so the
			// cost is 1.25. A zhuanshu of 0 makes the divisor 0.0 and the cost infinite, so no
			// finite zhenyuan passes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (20 / (Math.pow(2,
					((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3
							/ 96))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The deduction repeats the expression from the check, so the amount taken
					// equals the amount just tested. A positive cost therefore cannot push
					// zhenyuan below zero.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
							- (20 / (Math.pow(2,
									((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3
											/ 96));
					_vars.markSyncDirty();
				}
				// These are separate ifs, but at most one matches because zhuanshu is not changed
				// between them. The damage value drops by 1–3 at zhuanshu 1, 3–6 at 2, 45–50 at 3,
				// and a flat 100 from 4 upward.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
					{
						ItemStack _ist = itemstack;
						// Mth.nextInt includes both bounds, so this lowers the damage value by 1,
						// 2 or 3, using a fresh RandomSource on every call.
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
					}
					// Particles are only sent from a server level. Each burst has 25 particles;
					// the first spreads 1.0 sideways and the second 0.5.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - (100));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - (100));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1.0, 1.0, 1.0, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.5);
				}
				// From zhuanshu 6 upward the damage value still drops by 100, but no particles are
				// sent.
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
