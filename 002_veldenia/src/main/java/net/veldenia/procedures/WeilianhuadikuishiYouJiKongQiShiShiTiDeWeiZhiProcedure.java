/*
 * Runs one refining step on a held item each time it is called. If the entity lacks the CHENMO
 * effect, holds an item of the same type in its main hand and has enough zhenyuan, it pays a
 * zhenyuan cost and lowers the stack's damage value by an amount chosen by zhuanshu. On a server
 * level it also sends two particle clouds for that zhuanshu. The base cost is far higher than the
 * other refining step's, and zhuanshu 5 removes fewer points per call.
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

public class WeilianhuadikuishiYouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * x, y and z only place the particles; entity supplies the stored variables and the main-hand
	 * item, and itemstack is changed in place.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// With no entity there are no variables to read, so the call does nothing.
		if (entity == null)
			return;
		// Refining step: spend zhenyuan (cost depends on jieduan and zhuanshu) to lower the item's damage value
		if ((!(entity instanceof LivingEntity _livEnt
				&& _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) && ((((entity instanceof LivingEntity _livEnt
						? _livEnt.getMainHandItem()
						: ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (35038400
								/ ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
										+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
										* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3
								/ 96)))))) {
			{
				// The constants 35038400 and 3.50384E7 are equal, so the charge matches the guard.
				// Cost is 35038400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96); with jieduan
				// 0 and zhuanshu 2 the divisor is 256*2*3/96 = 16, so 2,189,900 is taken. Zhuanshu
				// 0 makes the divisor 0 and the cost infinite, which the guard rejects for any
				// finite zhenyuan.
				double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- (3.50384E7 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3
								/ 96));
				var _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.zhenyuan = _setval;
				// markSyncDirty flags the changed variables for syncing after the write-back.
				_vars.markSyncDirty();
			}
			// These are separate ifs, but they test distinct zhuanshu values, so at most one
			// branch runs.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				{
					// Mth.nextInt with min and max both 1 always yields 1, so zhuanshu 1 through 4
					// each remove exactly one damage point per call.
					final int _value = itemstack.getDamageValue()
							- Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(_value);
				}
				// Particles are sent only on the server level, so a client-side call still changes
				// zhenyuan and damage but sends nothing.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1,
							0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25,
							0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				{
					final int _value = itemstack.getDamageValue()
							- Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(_value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1,
							0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25,
							0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				{
					final int _value = itemstack.getDamageValue()
							- Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(_value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5,
							1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					final int _value = itemstack.getDamageValue()
							- Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(_value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1,
							0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5,
							1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				{
					// The bounds are inclusive, so zhuanshu 5 removes 1 to 3 points per call.
					final int _value = itemstack.getDamageValue()
							- Mth.nextInt(RandomSource.create(), 1, 3);
					itemstack.setDamageValue(_value);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1,
							0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5,
							1, 0.5, 0.5);
			}
			// Zhuanshu 6 and above subtract 100 at once and send no particles. A stack at 100
			// reaches 0 in one call.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				{
					final int _value = itemstack.getDamageValue() - 100;
					itemstack.setDamageValue(_value);
				}
			}
		}
	}
}
