/*
 * Spends zhenyuan from the entity's player variables to lower the damage of the given stack, and
 * shows two particle bursts chosen by zhuanshu. Work happens only when three things hold: the
 * entity lacks the CHENMO effect, its main hand holds the same item as the stack, and zhenyuan
 * covers the cost. Otherwise the call changes nothing. The cost is computed twice from the same
 * reads, once to test and once to subtract. The zhuanshu tier then fixes how much damage goes per
 * call.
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

public class WeilianhuashiyunguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The cost is 7.6865E07 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3/96). For example,
		// jieduan 0 and zhuanshu 1 give a divisor of 16·1·3/96 = 0.5, so the cost is 1.5373E08.
		// zhuanshu 2 gives a divisor of 16, so the cost is 4,804,062.5. Each jieduan step halves
		// the cost. With zhuanshu 0 the divisor is 0.0 and the cost is infinite, so the test
		// fails. The main-hand test compares item types only, so any stack of this item in the
		// main hand passes it.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false && ((((entity instanceof LivingEntity _living ? _living.getMainHandItem() : ItemStack.EMPTY)).getItem() == (itemstack).getItem() ? 1 : 0) == 1
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 7.6865E07 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 7.6865E07 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0);
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					// Mth.nextInt with equal bounds returns that bound, so tiers 1 to 4 take
					// exactly 1 damage per call. A fresh RandomSource is built on every call.
					double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue((int) _setval);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue((int) _setval);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue((int) _setval);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue((int) _setval);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					// Both bounds are inclusive, so tier 5 takes 1, 2 or 3 damage per call.
					double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3);
					itemstack.setDamageValue((int) _setval);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Any zhuanshu of 6 or more takes 100 damage in one call and sends no particles.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				{
					double _setval = itemstack.getDamageValue() - 100;
					itemstack.setDamageValue((int) _setval);
				}
			}
		}
	}
}
