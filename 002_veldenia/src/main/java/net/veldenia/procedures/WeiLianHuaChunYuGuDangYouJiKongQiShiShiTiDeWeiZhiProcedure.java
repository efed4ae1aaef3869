/*
 * Spends a player's zhenyuan to lower the damage value of a stack and send tier-specific
 * particles, but only when the main-hand item is the same item as the stack passed in. zhenyuan,
 * jieduan and zhuanshu come from the entity's PLAYER_VARIABLES attachment, and the reduced
 * zhenyuan is written back to it. zhuanshu chooses the damage removed and the particle pair, and
 * jieduan only scales the cost. The damage drop per call grows steeply with the tier, and the
 * other procedures here treat damage of 1 or less as complete.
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

public class WeiLianHuaChunYuGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A living entity with the CHENMO effect is stopped here; entities that are not living
		// skip this check.
		if (entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO))
			return;
		// The cost is 31200 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed in doubles
		// because of Math.pow. For example, jieduan 1 and zhuanshu 1 give a divisor of 1 and a
		// cost of 31,200, while jieduan 3 and zhuanshu 2 give 2^11 = 2048 and 2048·2·3/96 = 128,
		// so the cost is 243.75. With zhuanshu 0 the divisor is 0, the cost is infinite, and the
		// check fails for any finite zhenyuan.
		if (((entity instanceof LivingEntity livingEnt ? livingEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (31200d / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Subtracts the same cost that was just compared, so zhenyuan, which is a double,
				// cannot drop below zero through this step.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- (31200d / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// The tier tests use distinct values, so at most one of these branches runs.
			// Mth.nextInt includes both bounds, which means 1..1 always takes exactly 1.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				// Only a ServerLevel sends particles. Each burst is 25 particles at speed 0.5, the
				// first spread 1 on all axes and the second 0.5 horizontally.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), (x), (y), (z), 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), (x), (y), (z), 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), (x), (y), (z), 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), (x), (y), (z), 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				// Tier 3 removes 1 to 3 damage.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), (x), (y), (z), 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), (x), (y), (z), 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				// Tier 4 removes 3 to 6 damage, so going from 100 down to 1 or less takes between
				// 17 and 33 calls.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 6))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), (x), (y), (z), 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), (x), (y), (z), 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				// Tier 5 removes 30 to 60 damage, so going from 100 down to 1 or less takes two to
				// four calls.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 30, 60))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), (x), (y), (z), 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), (x), (y), (z), 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above removes a flat 100 damage and sends no particles.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
