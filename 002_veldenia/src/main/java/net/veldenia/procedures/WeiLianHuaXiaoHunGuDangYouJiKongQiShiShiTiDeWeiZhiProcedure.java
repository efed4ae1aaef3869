/*
 * Spends zhenyuan to lower the damage value of a stack, which moves its refinement toward
 * completion. A call does anything only if the entity lacks the CHENMO effect, holds an item of
 * the same type in its main hand, and has at least the computed cost in zhenyuan. The cost is
 * subtracted once, and then zhuanshu picks how much damage is removed. Each tier from 1 to 5 also
 * sends two particle bursts, which go out only when the world is a server level.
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

public class WeiLianHuaXiaoHunGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining costs zhenyuan scaled by the player's jieduan and zhuanshu
		if (!(((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)))
				&& ((((entity instanceof LivingEntity _livingEntity) ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						>= (200 / (Math.pow(2d, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d) / 96d)))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The amount taken is 200 / (2^(jieduan + 4·zhuanshu) · 3·zhuanshu / 96), the same
				// expression the guard compared against, so zhenyuan is left at zero or more. For
				// example, jieduan 1 and zhuanshu 1 give 2^5·3/96 = 1, a cost of 200, while
				// jieduan 1 and zhuanshu 2 give 2^9·6/96 = 32, a cost of 6.25.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - 200 / (Math.pow(2d,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4d)))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3d) / 96d);
				_vars.markSyncDirty();
			}
			// Each if rereads the same unchanged zhuanshu, so at most one branch runs, and a value
			// below 1 matches no branch.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				// Mth.nextInt includes both bounds, so this removes 1, 2 or 3 damage, and a new
				// RandomSource is created on every call.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				// The first burst spreads 25 particles over offsets (1, 1, 1), and the second
				// keeps the same count and speed in a narrower (0.5, 1, 0.5) box.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				// At 45 to 50 per call, a damage of 100 drops to 1 or less in two or three calls.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				// Tiers 4 and 5 subtract a flat 100, which clears a damage of 100 in a single
				// call.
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
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				// Tier 6 and up get the same flat 100 but send no particles.
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
