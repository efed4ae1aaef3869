/*
 * Spends zhenyuan to advance the work on a held stack, lowering its damage by an amount set by the
 * player's zhuanshu and showing matching particles. It acts only when the entity lacks the CHENMO
 * effect, holds an item of the same type in its main hand, and has at least the cost 180 -
 * 3^(zhuanshu-1) * 2^(jieduan + 4*(zhuanshu-1)) in zhenyuan. The damage it lowers is the counter
 * that the in-inventory procedure arms at 100 and checks for 1 or less.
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

public class WeiLianHuaShuiJianGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Worked costs: zhuanshu 1, jieduan 0 gives 180 - 1*1 = 179; zhuanshu 2, jieduan 0 gives
		// 180 - 3*16 = 132; zhuanshu 3, jieduan 0 gives 180 - 9*256 = -2124, which any zhenyuan of
		// -2124 or more meets.
		if (!(entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& ((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 180 - Math.pow(3, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1)
								* Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1) * 4))) {
			// At zhuanshu 1 the factor 3^0 is 1, so the amount taken below equals the checked
			// cost, for example 180 - 2^2 = 176 at jieduan 2.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1
					&& 0 < 180 - Math.pow(3, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1)
							* Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1) * 4)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- (180 - Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1) * 4));
					_vars.markSyncDirty();
				}
			}
			// Each deduction branch needs a positive cost, so a cost of exactly 0 takes nothing,
			// and a zhuanshu below 1 reaches neither branch.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu > 1
					&& 0 < 180 - Math.pow(3, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1)
							* Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1) * 4)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- (180 - Math.pow(3, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1) * Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
									+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1) * 4));
					_vars.markSyncDirty();
				}
			}
			// A negative cost, as at zhuanshu 3 and jieduan 0, leaves zhenyuan at its old value
			// rather than adding to it.
			if (0 > 180 - Math.pow(3, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1)
					* Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu - 1) * 4)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan;
					_vars.markSyncDirty();
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				// Mth.nextInt includes both bounds, so each use lowers damage by 1 to 3 here; from
				// the armed value of 100 it takes 33 to 99 uses to reach 1 or less.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				// Particles are only sent when running on a ServerLevel, 25 at a time spread
				// around the given position.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				// At 3 to 6 per use, an armed stack needs 17 to 33 uses to go from 100 to 1 or
				// less.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				// At 45 to 50 per use, an armed stack finishes in 2 or 3 uses, since two uses of
				// 45 leave it at 10.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				// From zhuanshu 4 on, a single use takes the full 100, enough to bring an armed
				// stack down from 100 in one go.
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Beyond zhuanshu 5 the damage still drops by 100, but no particles are sent.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
