/*
 * Spends zhenyuan to advance refining of the given stack, when the entity lacks CHENMO and holds
 * the same Item in its main hand. The cost falls steeply as jieduan and zhuanshu rise. The amount
 * taken off the damage countdown grows with zhuanshu, from 1 at the lowest tiers to 100 from
 * zhuanshu 6 upward. Completion procedures treat a damage value of 1 or less as finished. With too
 * little zhenyuan, the call changes nothing.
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

public class WeilianhuabainianshouguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Item types are compared rather than stacks, and a non-living entity is tested against
		// ItemStack.EMPTY, which never matches.
		if ((!(entity instanceof LivingEntity livingEntity && livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO))) && ((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) {
			// The zhenyuan cost shrinks as the holder's zhuanshu and jieduan rise
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 19000d * 8 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96d))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The cost is 152000 divided by 2^(jieduan + 4·zhuanshu)·zhuanshu·3/96, the
					// same expression as the check. zhuanshu 1, jieduan 1 gives a divisor of 1 and
					// costs 152,000; zhuanshu 2, jieduan 0 gives 16 and costs 9,500. zhuanshu 0
					// gives a divisor of 0 and an infinite cost, so the check fails.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 19000d * 8 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96d));
					_vars.markSyncDirty();
				}
				// At most one branch runs per call. zhuanshu 1 and 2 remove exactly 1 per use, so
				// a stack armed at 100 needs 99 uses.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
					itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
					// These particles are sent only on a ServerLevel, 25 of each of the two types
					// per call.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					// The bounds of Mth.nextInt are inclusive, so zhuanshu 3 removes 1 to 3 per
					// use.
					itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					// zhuanshu 4 removes 6 to 9 per use. Finishing a stack from 100 takes 11 uses
					// at best (100 − 99 = 1) and 17 at worst.
					itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 6, 9)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					// zhuanshu 5 removes 30 to 60 per use. Two draws of 60 go 100 → 40 → −20 and
					// finish in two uses; four draws of 30 pass through 10, which is still above
					// 1.
					itemstack.setDamageValue(itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 30, 60)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// From zhuanshu 6 up, 100 is removed with no particles, finishing an armed stack
				// in one use.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
					itemstack.setDamageValue(itemstack.getDamageValue() - 100);
				}
			}
			
		}
	}
}
