/*
 * Advances a refinement countdown on a held item by lowering its damage, paid for with the
 * player's zhenyuan. It does nothing while the entity has the CHENMO effect, when the main hand
 * holds a different item type, or when zhenyuan is below the cost. Otherwise the cost is deducted,
 * and the damage is cut by an amount chosen by zhuanshu, with particles specific to that zhuanshu
 * sent from the server. The inventory procedure for the unrefined item sets the countdown to 100
 * and swaps the item once damage is 1 or less.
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

public class WeiLianHuaShiNianShouGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The hand test compares item types, not stack identity, so any stack of this item held in
		// the main hand counts.
		if ((!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() == true)) {
			// Zhenyuan cost scales with the player's stage and rank
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (2500 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
				{
					// The cost is 2500 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed
					// as a double because Math.pow returns one. For jieduan 1 and zhuanshu 1: 2^5
					// = 32, and 32*1*3/96 = 1, so the cost is 2500. For jieduan 1 and zhuanshu 2:
					// 512*2*3/96 = 32, so the cost is 78.125. With zhuanshu 0 the divisor is 0 and
					// the cost is infinite, so the check above fails for any finite zhenyuan.
					VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2500 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// The branches test the same zhuanshu value, which is unchanged here, so at most
				// one of them runs.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1)) {
					{
						// Mth.nextInt includes both bounds, and a fresh RandomSource is made on
						// each call. A cut of 1 takes 99 calls to go from 100 to 1.
						double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1);
						itemstack.setDamageValue((int) _setval);
					}
					// sendParticles acts only on a ServerLevel and shows 25 particles spread up to
					// the given offsets on each axis. A client-side call shows none.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2)) {
					{
						// Cuts 1 to 3 per call, which takes about 50 calls from 100.
						double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3);
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)) {
					{
						// Cuts 3 to 6 per call: 99 points need 17 calls at 6 and 33 calls at 3.
						double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6);
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)) {
					{
						// Cuts 30 to 40 per call: three calls at 40 reach -20, while four are
						// needed at 30.
						double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 40);
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5)) {
					{
						// A flat cut of 100 finishes a countdown that starts at 100 in one call.
						double _setval = itemstack.getDamageValue() - 100;
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// zhuanshu 6 and above also cuts 100 but sends no particles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
					{
						double _setval = itemstack.getDamageValue() - 100;
						itemstack.setDamageValue((int) _setval);
					}
				}
			}
		}
	}
}
