/*
 * Spends zhenyuan from the entity's PLAYER_VARIABLES attachment to lower the damage value of the
 * given stack, with the amount and the particle types chosen by zhuanshu. It is the repair half of
 * the cycle in WeiLianhuafulianGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure: that class arms a
 * stack at damage 100 and completes it once damage is 1 or less. A call does nothing unless the
 * entity lacks CHENMO, holds an item of the stack's type in its main hand, and can pay the cost.
 * The cost is charged once, and at most one zhuanshu branch runs because their tested values do
 * not overlap.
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

public class WeiLianhuafulianGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,ItemStack itemstack) {


		if (entity == null)
			return;
		// The item-type comparison means any stack of the same item in the main hand passes. The
		// cost is 100000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 0 and
		// zhuanshu 1 the divisor is 0.5, giving a cost of 200000. With zhuanshu 2 it is 16, giving
		// 6250. Raising jieduan to 1 doubles the divisor, so that cost halves to 3125. With
		// zhuanshu 0 the divisor is 0 and the cost is Infinity, so the check fails for any finite
		// zhenyuan.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) && ((((entity instanceof LivingEntity livingEntity) ? livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem()) == itemstack.getItem())
		 && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 100000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) ) ) {
			// The same cost as the check is subtracted, so zhenyuan ends at zero or above.
			double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 100000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();;
			// Each tier emits two 25-particle bursts at speed 0.5, one spread 1, 1, 1 and one
			// spread 0.5, 1, 0.5. They are emitted only on a ServerLevel.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu==1) {
				// Mth.nextInt with bounds 1 and 1 always yields 1, so an armed stack at 100 needs
				// 99 calls to reach the completion threshold of 1.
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
				// Tier 3 also takes a fixed 1 here, where the Gu3 procedure takes 1 to 3.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu==4) {
				// Inclusive bounds, so damage drops by 1 to 3.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu==5) {
				// Damage drops by 3 to 9 inclusive.
				itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 9)));
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				//播放粒子
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu>=6) {
				// At zhuanshu 6 and above, a single call takes an armed stack from 100 straight to
				// 0, which the completion check accepts.
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
	
		}
	
	}
}
