/*
 * Spends zhenyuan from the entity's PLAYER_VARIABLES attachment to lower the damage value of the
 * given stack, with the amount and the particle types chosen by zhuanshu. Nothing happens unless
 * the entity lacks the CHENMO effect, holds an item of the stack's type in its main hand, and has
 * at least the computed cost. The cost is charged once. After that, at most one zhuanshu branch
 * runs, because each branch tests a distinct value and none of them changes zhuanshu.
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

public class WeiLianhuafulianGu3YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,ItemStack itemstack) {


		if (entity == null)
			return;
		// The main-hand test compares item types, not stacks, so holding any other stack of the
		// same item also passes. The cost is 67000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 /
		// 96). With jieduan 0 and zhuanshu 1 the divisor is 16*1*3/96 = 0.5, giving a cost of
		// 134000. With zhuanshu 2 it is 256*2*3/96 = 16, giving 4187.5. With zhuanshu 0 the
		// divisor is 0, so the double division yields Infinity and the check fails for any finite
		// zhenyuan.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && ((((entity instanceof LivingEntity livingEntity) ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem()) == itemstack.getItem())
		 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 67000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
			// The charge subtracts the same cost the check compared against, so the new zhenyuan
			// is never below zero.
			double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 67000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();;
			// Each tier sends two bursts of 25 particles at the given position, a wide one (spread
			// 1, 1, 1) and a narrower one (0.5, 1, 0.5), both at speed 0.5. They are sent only
			// when the world is a ServerLevel.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu==1) {
				// Mth.nextInt with equal bounds returns that bound, so this step always lowers
				// damage by exactly 1.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu==2) {
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu==3) {
				// Mth.nextInt bounds are inclusive, so damage drops by 1 to 3.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu==4) {
				// Damage drops by 3 to 8 inclusive.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 8)));
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu==5) {
				// Damage drops by 20 to 40 inclusive, so a damage of 100 would need three to five
				// such calls.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 20, 40)));
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu>=6) {
				// At zhuanshu 6 and above a flat 100 is taken, with no random roll and no
				// particles.
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
	
		}
	
	}
}
