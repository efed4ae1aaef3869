/*
 * Spends zhenyuan to lower the given stack's damage value, which acts as a countdown here. The
 * action goes ahead only if three things hold: the entity lacks the CHENMO effect, holds an item
 * of the stack's type in its main hand, and has at least the computed zhenyuan cost. The cost is
 * deducted first. Then the branch matching zhuanshu lowers damage by a random or fixed amount and,
 * in a ServerLevel, sends two particle bursts. Outside a ServerLevel only the particles are
 * skipped, and the zhenyuan and damage changes still happen.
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

public class WeiLianHuaChongZhiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * A null entity returns at once. A non-living entity counts as having no CHENMO effect and an
	 * empty main hand.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// zhenyuan cost depends on the player's zhuanshu and jieduan
		if ((!(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO) : false)
				&& ((entity instanceof LivingEntity _entHeldItem ? _entHeldItem.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (51200) / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))) {
			{
				// The deducted cost is the same formula as the check: 51200 / (2^(jieduan +
				// 4·zhuanshu) · zhuanshu · 3 / 96). With zhuanshu 1 and jieduan 1 it is 51200 /
				// (32·3/96) = 51200, and with jieduan 0 it is 102400. Each extra jieduan halves
				// it. A zhuanshu of 0 makes the divisor 0, so the double division gives an
				// infinite cost that no finite zhenyuan meets.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (51200) / (Math.pow(2, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// zhuanshu is not changed by any branch, so at most one of these ifs applies.
			// Mth.nextInt bounds are inclusive, so this removes 1 or 2 damage.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 2)));
				if (world instanceof ServerLevel _level) {
					// The first burst spreads 25 particles one block on each axis at speed 0.5.
					// The second narrows the horizontal spread to 0.5.
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				// With equal bounds nextInt returns that bound, so zhuanshu 2 always removes
				// exactly 1 damage.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				// Higher ranks remove more: 3 to 6 here, and 30 to 60 at zhuanshu 5.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60)));
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			// Any zhuanshu of 6 or more removes a flat 100 damage and sends no particles.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
