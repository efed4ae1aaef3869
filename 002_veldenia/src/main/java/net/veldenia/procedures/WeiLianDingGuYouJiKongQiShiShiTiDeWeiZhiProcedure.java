/*
 * Spends zhenyuan from the entity's player variables to lower the damage value of the given stack.
 * This happens only when the entity lacks the CHENMO effect and holds an item of the same type in
 * its main hand. The cost falls as jieduan and zhuanshu rise. Zhuanshu also sets how far the
 * damage drops and which pair of particle types the server sends around x, y, z.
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

public class WeiLianDingGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 150 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3.0 / 96.0). For jieduan 1 and
		// zhuanshu 1 that is 150 / (32 * 1 * 3 / 96) = 150, and for zhuanshu 2 it is 150 / (512 *
		// 2 * 3 / 96) ≈ 4.7. With zhuanshu 0 the divisor is 0.0, so the cost is Infinity and no
		// finite zhenyuan passes. The main-hand test compares item types, not the stack object.
		if (!(entity instanceof LivingEntity _livEnt12 && _livEnt12.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& ((((entity instanceof LivingEntity _livEnt251 ? _livEnt251.getMainHandItem() : ItemStack.EMPTY))
						.getItem() == itemstack.getItem() ? 1 : 0) == 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 150
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0
										/ 96.0))) {
			{
				// The same cost is recomputed and subtracted before any zhuanshu branch runs.
				// markSyncDirty flags the changed variables for syncing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 150 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0
								/ 96.0);
				_vars.markSyncDirty();
			}
			// Mth.nextInt includes both bounds, so zhuanshu 1 removes 1, 2 or 3 damage. Particles
			// go out only when world is a ServerLevel, but the zhenyuan and damage changes happen
			// on either side.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Zhuanshu 3 removes 45 to 50 damage in one use.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// From zhuanshu 4 upward the drop is a flat 100.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Zhuanshu 6 and above still get the flat 100, but no particles are sent.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
			}
		}
	}
}
