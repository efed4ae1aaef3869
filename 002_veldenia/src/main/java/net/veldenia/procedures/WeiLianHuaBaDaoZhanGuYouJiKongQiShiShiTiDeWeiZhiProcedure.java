/*
 * Charges zhenyuan to repair the given stack by lowering its damage value, with the repair per
 * call rising sharply with zhuanshu, and sends two particle bursts chosen by zhuanshu. It proceeds
 * only when the entity lacks the CHENMO effect and holds an item of the stack's type in its main
 * hand. The cost formula is evaluated once for the check and again for the deduction, and both use
 * the same values. The lowered damage is what the refinement tick procedures compare against their
 * threshold of 1.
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

public class WeiLianHuaBaDaoZhanGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		double PeiZhiYuanLi = 0;
		// Item types are compared here, not stack identity. A non-living entity counts as holding
		// nothing in its main hand.
		if (
				(!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)))
						&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true)
		) {
			// 2500 * 4 * 5.2 gives a base of 52000. With jieduan 0 and zhuanshu 1 the cost is
			// 52000 / 16 * 1 * 3 / 96 = 101.5625, and each step of jieduan halves it. At zhuanshu
			// 0 the cost is 0, and no repair branch below matches.
			PeiZhiYuanLi = 2500 * 4 * 5.2;
			// Cost is the base divided by 2^(jieduan + zhuanshu * 4) * zhuanshu * 3 / 96
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)) >= (PeiZhiYuanLi / (Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3.0 / 96))) {
				{
					// The variables object is edited in place, and markSyncDirty is called after
					// the new zhenyuan is stored.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan)) - (PeiZhiYuanLi / (Math.pow(2, (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan)) + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3.0 / 96));
					_vars.markSyncDirty();
				}
				// Bounds 1 and 1 make Mth.nextInt return 1, so zhuanshu 1 and 2 repair exactly one
				// point per call. Only one branch runs, because zhuanshu has one value.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) == 1) {
					itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
					// Sent only from a ServerLevel, with 25 particles of each type at speed 0.5.
					// The first spread is 1 block on all axes, and the second is half that in x
					// and z.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) == 2) {
					itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) == 3) {
					// Mth.nextInt includes both bounds, so zhuanshu 3 repairs 1 to 3 points per
					// call.
					itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3))));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) == 4) {
					// zhuanshu 4 repairs 6 to 9 points per call.
					itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 6, 9))));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) == 5) {
					// zhuanshu 5 repairs 30 to 60 points, so from damage 100 two to four calls
					// reach the threshold.
					itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 30, 60))));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// zhuanshu 6 and above remove a flat 100 damage in one call, with no particles.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu)) >= 6) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				}
			}
		}
	}
}
