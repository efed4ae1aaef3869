/*
 * Spends the player's zhenyuan on a right-click to lower the damage value of the held stack. That
 * damage is the countdown Weilianhuaningshigu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure checks,
 * where 1 or less completes the cycle. Nothing happens if the entity has the CHENMO effect or
 * lacks an item of this stack's type in the main hand. The cost is read from the PLAYER_VARIABLES
 * attachment and falls steeply as jieduan and zhuanshu rise. After paying, zhuanshu decides how
 * far damage drops and which two server particle bursts play.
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

public class Weilianhuaningshigu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The whole test is compared with false, so it passes only when the entity is not silenced
		// and is holding the item. A non-living entity is compared against the empty stack.
		if (((entity instanceof LivingEntity _livingEntity29 && _livingEntity29.hasEffect(VeldeniaModMobEffects.CHENMO))
				|| (!(((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()))) == false) {
			// The cost is 2252000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed in
			// double. For jieduan 0 and zhuanshu 1: 16*1*3/96 = 0.5, so the cost is 4504000. For
			// zhuanshu 4: 65536*4*3/96 = 8192, so the cost is about 274.9. With zhuanshu 0 the
			// divisor is 0, the cost is infinite, and the check fails.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= ((2252000) / (Math.pow(2,
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (3) / 96))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The charge recomputes the same expression. It must stay identical to the
					// check above, or the amount taken would differ from the amount tested.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - ((2252000) / (Math.pow(2,
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu))
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (3) / 96));
					_vars.markSyncDirty();
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 1) {
					// Mth.nextInt with bounds 1 and 1 always gives 1, so going from 100 down to 1
					// takes 99 uses at zhuanshu 1 to 3.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					// sendParticles exists only on ServerLevel; for any other world the damage
					// still drops, but no burst is sent.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 2) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 3) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 4) {
					// Mth.nextInt includes both bounds, so zhuanshu 4 removes 1 to 3 per use,
					// drawn from a new RandomSource on each call.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5) {
					// zhuanshu 5 removes 3 to 9 per use, so a countdown of 100 ends after roughly
					// 11 to 33 uses.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 9)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// At zhuanshu 6 or more, one use subtracts 100, which takes a fresh countdown
				// straight past 1. No particles are sent at these levels.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) >= 6) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				}
			}
		}
	}
}
