/*
 * Spends zhenyuan from the entity's PLAYER_VARIABLES to lower a stack's damage value by one
 * refining step. It uses a base cost of 51200 and smaller steps per tier than the 1200-based step
 * procedure. A step needs the entity free of CHENMO, an item of the stack's type in the main hand,
 * and zhenyuan of at least the cost. The cost is paid first, then the branch for the entity's
 * zhuanshu lowers the damage and sends particles on a server level.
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

public class WeiLianHuaZengNaoGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Zhenyuan cost per refining step shrinks with higher zhuanshu and jieduan
		if ((!(entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false)) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() ? true : false)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= 51200D
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4D))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3D
								/ 96D))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is 51200 / 2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96. With zhuanshu
				// 1 and jieduan 0 it is 51200/16 = 3200, times 3 = 9600, over 96 = 100. With
				// zhuanshu 2 it is 12.5, and each extra jieduan halves it.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - 51200D
						/ (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4D))) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3D
								/ 96D);
				_vars.markSyncDirty();
			}
			// nextInt(1, 1) always yields 1, so from damage 100 tier 1 needs 99 calls to reach 1,
			// costing 9900 zhenyuan at jieduan 0.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1D) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 2 removes 1 to 3 points per call, bounds inclusive.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2D) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3D) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 4 removes 15 to 30 points, so bringing damage 100 down to 1 or less takes four
			// to seven calls.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4D) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 15, 30)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 5 takes a fixed 100 points, finishing from damage 100 in one call.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5D) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - 100));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above also takes 100 points but sends no particles. A zhuanshu of 0 costs
			// nothing and matches no branch.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6D) {
				(itemstack).setDamageValue(((itemstack).getDamageValue() - 100));
			}
		}
	}
}
