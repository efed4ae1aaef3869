/*
 * Advances a refinement countdown on a held item by lowering its damage in exchange for zhenyuan.
 * It is skipped under the CHENMO effect, when the main hand holds another item type, or when
 * zhenyuan is below the cost. Otherwise the cost is subtracted and the damage is cut by an amount
 * that grows with zhuanshu, with server particles for zhuanshu 1 through 5. The inventory
 * procedure for the unrefined item starts the countdown at 100 and swaps the item once damage is 1
 * or less.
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

public class WeiLianHuaShiPiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Item types are compared, so any stack of this item in the main hand passes, not only the
		// stack passed in.
		if ((!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() == true)) {
			// Zhenyuan cost scales with the player's stage and rank
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= (60 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
				{
					// The cost is 60 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double
					// arithmetic. For jieduan 0 and zhuanshu 1: 16*3/96 = 0.5, so the cost is 120.
					// For jieduan 1 and zhuanshu 1 the divisor is 1, so the cost is 60. For
					// jieduan 1 and zhuanshu 2: 512*6/96 = 32, so the cost is 1.875. With zhuanshu
					// 0 the divisor is 0, so no finite zhenyuan meets the cost.
					VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 60 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// Each branch reads zhuanshu again, but the value is unchanged, so only one branch
				// matches.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1)) {
					{
						// The bounds are inclusive and a new RandomSource is made each call. A cut
						// of 1 to 3 takes about 50 calls from 100.
						double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3);
						itemstack.setDamageValue((int) _setval);
					}
					// Particles are sent only when the world is a ServerLevel: 25 of them, spread
					// by the given offsets, at speed 0.5.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2)) {
					{
						// Cuts 3 to 6 per call, so reaching 1 from 100 takes 17 to 33 calls.
						double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6);
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)) {
					{
						// Cuts 45 to 50 per call: two cuts of 50 reach 0, while two of 45 leave
						// 10, so a third call is needed.
						double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50);
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)) {
					{
						// zhuanshu 4 and 5 both cut a flat 100, finishing in one call. They differ
						// only in which particles are sent.
						double _setval = itemstack.getDamageValue() - 100;
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5)) {
					{
						double _setval = itemstack.getDamageValue() - 100;
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// zhuanshu 6 and above cuts 100 as well, with no particles.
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
