/*
 * Charges zhenyuan from the entity's PLAYER_VARIABLES attachment and, in return, lowers the damage
 * value of itemstack, with the amount and the particle pair chosen by zhuanshu. Nothing happens
 * unless the entity lacks the CHENMO effect, holds an item of the same type in its main hand, and
 * has at least the computed cost in zhenyuan. The cost is computed once for the check and again
 * for the deduction, from the same unchanged fields, so the amount removed equals the amount
 * checked. Particles are sent only when world is a ServerLevel.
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

public class WeiLianHuaBaiGuCheLunGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
        if (entity == null) return;
        // The cost is 76800000 divided by (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), in
        // double arithmetic because Math.pow returns double. For example, jieduan 0 and zhuanshu 1
        // give 16·1·3/96 = 0.5, so the cost is 153,600,000, while jieduan 2 and zhuanshu 1 give 2
        // and a cost of 38,400,000. With zhuanshu 0 the divisor is 0.0, so the cost is infinite
        // and the check fails for any finite zhenyuan. The held-item test compares Item types, not
        // stack identity, and a non-living entity counts as holding nothing.
        if (((!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (76800000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96))))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)
						- (76800000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96));
				_vars.markSyncDirty();
			}
			// These are separate ifs rather than else-ifs, but a given zhuanshu value matches at
			// most one of them, and nothing above changes zhuanshu.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
				// Mth.nextInt with bounds 1 and 1 always returns 1, so tiers 1 to 4 lower damage
				// by exactly 1 per accepted call.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 3) {
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
				// Tier 5 rolls 1 to 3 inclusive, so it lowers damage by 1, 2 or 3.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above lowers damage by a flat 100 and sends no particles.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) >= 6) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
