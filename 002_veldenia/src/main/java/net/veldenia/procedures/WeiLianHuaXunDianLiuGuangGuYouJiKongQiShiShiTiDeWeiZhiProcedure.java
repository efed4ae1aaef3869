/*
 * Handles one use of a held item: when the entity lacks the CHENMO effect and holds an item of the
 * stack's type in its main hand, it deducts zhenyuan and steps the stack's damage value down. The
 * step and the charge come from jieduan and zhuanshu in the entity's player variables, and on a
 * ServerLevel each rank from 1 to 5 also emits its own pair of particle bursts.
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

public class WeiLianHuaXunDianLiuGuangGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both conditions must hold. A non-living entity compares against ItemStack.EMPTY and
		// fails, and the match is by item type only.
		if (((!(entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& ((((entity instanceof LivingEntity _livEnt13 ? _livEnt13.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)))) {
			// The cost is 76800000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For jieduan 1
			// and zhuanshu 1 the divisor is 1, so the cost is 76800000; for jieduan 0 and zhuanshu
			// 2 it is 16, giving 4800000; for jieduan 2 and zhuanshu 5 it is 655360, giving
			// 117.1875. When zhuanshu is 0 the divisor is 0 and no finite zhenyuan passes.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 76800000
					/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The same cost expression is evaluated again for the deduction, so the check
					// and the charge agree.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- 76800000
									/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
											* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// Ranks 1 to 4 draw nextInt(1, 1), which always returns 1, so each use lowers
				// damage by exactly one.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1)) {
					{
						double _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						itemstack.setDamageValue((int) _setval);
					}
					// Bursts go out only on a ServerLevel: 25 particles each, one spread 1 on
					// every axis and one spread 0.5 horizontally.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2)) {
					{
						double _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3)) {
					{
						double _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4)) {
					{
						double _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5)) {
					{
						// Rank 5 is the only rank with a random step, 1 to 3 inclusive.
						double _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// A zhuanshu of 6 or more drops damage by 100 in one use and sends no particles; a
				// zhuanshu below 1 pays the cost and changes nothing else.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6)) {
					{
						double _setval = (itemstack.getDamageValue() - 100);
						itemstack.setDamageValue((int) _setval);
					}
				}
			}
		}
	}
}
