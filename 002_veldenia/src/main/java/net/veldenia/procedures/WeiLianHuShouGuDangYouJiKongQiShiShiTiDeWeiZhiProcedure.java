/*
 * Spends zhenyuan to lower the damage value of the given stack. It requires that the entity not
 * have CHENMO and that the main hand hold an item of the same type. The price is 250 scaled down
 * by jieduan and zhuanshu. Zhuanshu then picks the size of the drop and the two particle types
 * sent from the server around x, y, z.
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

public class WeiLianHuShouGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 250 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3.0 / 96.0). Jieduan 1,
		// zhuanshu 1 gives 250 / (32 * 3 / 96) = 250, and jieduan 0, zhuanshu 2 gives 250 / (256 *
		// 6 / 96) ≈ 15.6. Zhuanshu 0 makes the divisor 0.0 and the cost Infinity, so the check
		// fails. The hand test matches item type only.
		if (!(entity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& ((((entity instanceof LivingEntity _livEnt250 ? _livEnt250.getMainHandItem() : ItemStack.EMPTY))
						.getItem() == itemstack.getItem() ? 1 : 0) == 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 250
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0
										/ 96.0))) {
			{
				// The cost is subtracted before the branches below read zhuanshu. markSyncDirty
				// marks the variables so the change is synced.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 250 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0
								/ 96.0);
				_vars.markSyncDirty();
			}
			// Mth.nextInt is inclusive at both ends, so zhuanshu 1 removes 1 to 3 damage. Both
			// sendParticles calls run only on a ServerLevel; the subtraction and damage change run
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
			// Zhuanshu 3 cuts damage by 45 to 50 at once.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Zhuanshu 4 and 5 use a fixed drop of 100.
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
			// At zhuanshu 6 or more the damage still drops by 100, with no particles.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				(itemstack).setDamageValue((itemstack).getDamageValue() - 100);
			}
		}
	}
}
