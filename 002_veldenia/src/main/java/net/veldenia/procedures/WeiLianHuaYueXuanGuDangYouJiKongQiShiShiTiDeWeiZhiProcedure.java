/*
 * Spends zhenyuan from the entity's PLAYER_VARIABLES to lower a stack's damage value by one
 * refining step, with the step size set by the entity's zhuanshu. A step runs only when the entity
 * lacks the CHENMO effect, holds an item of the stack's type in its main hand and has at least the
 * step's cost in zhenyuan. The cost is paid first. Then one zhuanshu branch lowers the damage and,
 * on a server level, sends particles.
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

public class WeiLianHuaYueXuanGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Zhenyuan cost per refining step shrinks with higher zhuanshu and jieduan
		if ((!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() ? true : false)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 1200D
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4D))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3D
								/ 96D))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Evaluated left to right, the cost is 1200 / 2^(jieduan + 4*zhuanshu) * zhuanshu
				// * 3 / 96. With zhuanshu 1 and jieduan 0 that gives 1200/16 = 75, times 3 = 225,
				// over 96 = 2.34375. The guard uses the same expression, so this step leaves
				// zhenyuan at zero or above.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - 1200D
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4D))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3D
								/ 96D);
				_vars.markSyncDirty();
			}
			// Mth.nextInt bounds are inclusive, so tier 1 removes 1 to 3 points. A zhuanshu of 0
			// costs nothing and, like any fractional value under 6, matches no branch.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1D) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				// Particles need a ServerLevel; on any other level the damage still drops but no
				// particles are sent.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2D) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 3 removes 35 to 40 points per call, against 3 to 6 at tier 2.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3D) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 35, 40)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tiers 4 and 5 take a fixed 100 points per call, with no random part.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4D) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - 100));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5D) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - 100));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above also takes 100 points but sends no particles.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6D) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - 100));
			}
		}
	}
}
