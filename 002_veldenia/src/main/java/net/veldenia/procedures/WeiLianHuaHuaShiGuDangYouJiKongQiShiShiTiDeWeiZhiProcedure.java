/*
 * Spends zhenyuan to lower an item stack's damage value, with the amount and the particles chosen
 * by the player's zhuanshu. The stack's item must match the main-hand item type, and the entity
 * must not have the CHENMO effect. The zhenyuan cost falls as jieduan and zhuanshu rise. The
 * damage removed per call grows with zhuanshu, so the stack reaches the damage of 1 or less that
 * the inventory procedure waits for in fewer calls.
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

public class WeiLianHuaHuaShiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 80 / (2^(jieduan + 4·zhuanshu) · 3·zhuanshu / 96), computed in double
		// arithmetic. For jieduan 1 and zhuanshu 1: 2^5·3/96 = 1, so the cost is 80. For jieduan 1
		// and zhuanshu 2: 2^9·6/96 = 32, so the cost is 2.5. For zhuanshu 0 the divisor is 0.0,
		// the cost is Infinity, and the check fails for any finite zhenyuan.
		if ((((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) && ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) ? true : false) == true
				&& 80 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3) / 96) <= (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The deduction recomputes the same expression, so it must stay identical to the
				// check above, or zhenyuan could drop below the checked amount.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 80 / (Math
						.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3)
						/ 96);
				_vars.markSyncDirty();
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 1) {
				// Mth.nextInt bounds are inclusive, so each call removes 1 to 3. From 100,
				// reaching 1 or less takes between 33 and 99 calls.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 2) {
				// Each call removes 3 to 6, so going from 100 to 1 or less takes between 17 and 33
				// calls.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 3) {
				// Each call removes 45 to 50, so an armed stack finishes in two calls (100−50−50 =
				// 0) or three (100−45−45 = 10 after two).
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 4) {
				// A flat 100 takes an armed stack from damage 100 to 0 in one call.
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Any zhuanshu of 6 or more also removes 100, but sends no particles.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) >= 6) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
