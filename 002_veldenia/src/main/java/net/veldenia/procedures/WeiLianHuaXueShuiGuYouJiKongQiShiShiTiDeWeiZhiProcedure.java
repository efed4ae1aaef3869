/*
 * Handles one use of a held item: when the entity is not under the CHENMO effect and its main-hand
 * item is the same item as the given stack, it charges zhenyuan and lowers the stack's damage
 * value. Both the charge and the damage step depend on jieduan and zhuanshu, which are read from
 * the entity's player variables on each access.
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

public class WeiLianHuaXueShuiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An entity that is not a LivingEntity yields ItemStack.EMPTY, so the item match fails and
		// nothing happens; only the item type is compared, not the stack itself.
		if (((!(entity instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& ((((entity instanceof LivingEntity _livEnt13 ? _livEnt13.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)))) {
			// The cost is 31200 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). For jieduan 1
			// and zhuanshu 1 the divisor is 32·3/96 = 1, so the cost is 31200; for jieduan 0 and
			// zhuanshu 2 it is 256·2·3/96 = 16, so the cost is 1950. When zhuanshu is 0 the
			// divisor is 0, the cost is infinite, and the test fails.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 31200
					/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
							* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts the cost that the check just compared against, recomputed from the
					// same fields.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
							- 31200
									/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
											* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// The branches are chosen by zhuanshu: 1 to 5 each lower damage by their own
				// amount and send two bursts, 6 or more lowers it by a flat 100, and any other
				// value only pays the cost.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1)) {
					{
						// Mth.nextInt includes both ends, so damage falls by 1, 2 or 3, drawn from
						// a new RandomSource on each call.
						double _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
						itemstack.setDamageValue((int) _setval);
					}
					// Particles are sent only from a ServerLevel, 25 per burst; the first burst
					// spreads 1 on every axis and the second 0.5 horizontally.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2)) {
					{
						double _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3)) {
					{
						double _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50));
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4)) {
					{
						double _setval = (itemstack.getDamageValue() - 100);
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5)) {
					{
						double _setval = (itemstack.getDamageValue() - 100);
						itemstack.setDamageValue((int) _setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// Ranks of 6 or more take the same 100 as ranks 4 and 5, but emit no particles.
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
