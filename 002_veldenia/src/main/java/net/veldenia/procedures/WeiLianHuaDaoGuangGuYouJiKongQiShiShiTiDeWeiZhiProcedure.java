/*
 * Spends the entity's zhenyuan to lower the damage value of a stack it holds in the main hand, and
 * its zhuanshu tier sets the size of the drop. The price is 52000 divided by 2 raised to ((jieduan
 * + zhuanshu*4) * zhuanshu * 3 / 96). It is computed once for the gate and again for the
 * deduction, so both copies must stay identical. Once the gate passes, zhenyuan is charged before
 * any tier branch runs. At most one branch applies, because zhuanshu does not change inside the
 * method.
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

public class WeiLianHuaDaoGuangGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// All three conditions must hold: no CHENMO effect, a main-hand item of the same type as
		// itemstack, and enough zhenyuan. Only item types are compared, so any stack of that item
		// in the main hand counts. Example: zhuanshu 4 with jieduan 0 gives the exponent
		// (0+16)*4*3/96 = 2, so the price is 52000/4 = 13000. Zhuanshu 0 gives exponent 0 and the
		// full 52000.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false)
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (52000 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)))))) {
			{
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (52000 / (Math
						.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96)));
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}

			// Tiers 1 and 2 always subtract 1, because Mth.nextInt with equal bounds returns that
			// bound. Tier 3 draws 1 to 3, tier 4 draws 6 to 9 and tier 5 draws 30 to 60, all
			// inclusive, from a RandomSource created fresh on each call.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1)) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
				// Particles are sent only on a ServerLevel; on any other level the charge and the
				// damage change still happen, just without particles.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2)) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3)) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4)) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 6, 9)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5)) {
				itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 30, 60)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5,
							0.5);
			}
			// Tier 6 and above subtracts a flat 100 and sends no particles. A zhuanshu below 1
			// matches no branch, so the zhenyuan is spent and the damage stays the same.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6)) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
