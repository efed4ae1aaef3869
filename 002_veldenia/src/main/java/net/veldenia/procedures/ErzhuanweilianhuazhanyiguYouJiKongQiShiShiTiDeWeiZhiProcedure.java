/*
 * Spends a player's zhenyuan to lower the damage of the held item stack, which the first procedure
 * treats as refinement work still to do. Anything happens only when the entity lacks the CHENMO
 * effect, the main hand holds the same item type, and zhenyuan covers the cost. The cost shrinks
 * as jieduan and zhuanshu rise, while the damage removed per call grows with zhuanshu. Particles
 * matching the zhuanshu tier are sent for tiers 1 to 5.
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

public class ErzhuanweilianhuazhanyiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Spends zhenyuan (scaled by realm and stage) to wear down the item's damage, unless silenced
		if (!(entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.CHENMO)) && ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1200
				/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is 1200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double
				// arithmetic, the same expression the check used, so the deduction equals the
				// amount just checked. For example, jieduan 1 and zhuanshu 2 give 2^9 = 512, then
				// 512*2*3/96 = 32, so the cost is 37.5. Jieduan 0 and zhuanshu 1 give 16*3/96 =
				// 0.5, so the cost is 2400.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1200 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				// Mth.nextInt with equal bounds returns 1, so zhuanshu 1 removes exactly 1 damage
				// per call; from 100 it takes 99 calls to reach the completion threshold of 1.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				// Particles are sent only when world is a ServerLevel.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				// The bounds of Mth.nextInt are inclusive: 1 to 3 here, then 3 to 6 and 30 to 40
				// in the next tiers.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				// At 30 to 40 per call, a fresh damage of 100 reaches 1 or less within three or
				// four calls.
				itemstack.setDamageValue(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 40));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				// A flat 100 is enough to finish a freshly armed refinement in one call.
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Above zhuanshu 5 the damage still drops by 100, but no particles are sent.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
