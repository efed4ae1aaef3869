/*
 * Each call tries one refining step on the given stack. It needs the holder to be free of the
 * CHENMO effect, to hold an item of the same type in the main hand, and to have enough zhenyuan.
 * If all three hold, it deducts a cost from the synced player variables and lowers the stack's
 * damage by an amount picked by zhuanshu. On a server level, most tiers also emit two particle
 * bursts.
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

public class WeiLianHuaYuYuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * The gate compares only the main-hand item type, not this exact stack, so any stack of the
	 * same item held there passes. With zhuanshu 0 the cost divisor is 0.0, so the cost is
	 * Infinity and the gate fails for any finite zhenyuan.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining: spend zhenyuan and lower the held item's damage, faster at higher zhuanshu
		if ((((entity instanceof LivingEntity _livEnt25 && _livEnt25.hasEffect(VeldeniaModMobEffects.CHENMO)) ? true : false) == false
				&& ((((entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? true : false) == true)
				&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= (200 / (Math.pow(2,
						((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4d) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3
				/ 96))))) {
			{
				// The cost is 200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), the same
				// expression the gate checks, so edit both together or zhenyuan could drop below
				// zero. Example: jieduan 1 and zhuanshu 1 give 2^5 = 32, 32*3/96 = 1, cost 200;
				// jieduan 0 and zhuanshu 1 give 16*3/96 = 0.5, cost 400; jieduan 1 and zhuanshu 2
				// give 512*6/96 = 32, cost 6.25.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - (200 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 4d)
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96));
				// The write to _vars is flagged for syncing right after it is made.
				_vars.markSyncDirty();
			}
			// The tier checks are separate ifs, but nothing inside them changes zhuanshu, so at
			// most one runs per call. Mth.nextInt includes both bounds, so tier 1 removes 1, 2 or
			// 3 damage per call; removing 100 damage takes 34 to 100 calls.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 1) {
				// A fresh RandomSource is built on every call rather than reusing the level's.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3))));
				// sendParticles only runs on a ServerLevel and emits 25 particles with a spread of
				// 1 on each axis at speed 0.5. The second burst is narrower on x and z.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 2) {
				// Tier 2 removes 3 to 6 per call, so 100 damage goes in 17 to 34 calls.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 3, 6))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 3) {
				// Tier 3 removes 45 to 50 per call, so 100 damage needs two or three calls.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 45, 50))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 4) {
				// From tier 4 up the step is a flat 100, so a stack at 100 damage reaches 0 in one
				// call.
				itemstack.setDamageValue((itemstack.getDamageValue() - (100)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (100)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above get the same flat step but send no particles.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) >= 6) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (100)));
			}
		}
	}
}
