/*
 * Spends zhenyuan to lower the damage of the passed stack while it is held in the main hand and
 * CHENMO is absent. It follows the same steps as the other zhenyuan procedure, but uses a base
 * cost of 48400. Its tiers 3 to 5 take off more damage per call, while tiers 1 and 2 and tier 6
 * and above take off the same.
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

public class WeiLianHuaFeiGuDunGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)) ? 1 : 0) == 0) {
			// The cost is 48400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96) in double
			// arithmetic. For jieduan 0, zhuanshu 1 the divisor is 16*3/96 = 0.5, giving a cost of
			// 96800. For zhuanshu 2 it is 256*2*3/96 = 16, giving 3025. Zhuanshu 0 divides by
			// zero, so the cost is infinite and the check fails.
			if (((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY)
					.getItem() == itemstack.getItem()
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 48400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
				{
					// Subtracting the same amount that was checked keeps a finite zhenyuan from
					// going negative here.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 48400 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// Only one tier block can match, since zhuanshu stays the same across them and the
				// tests cover 1 to 5 and then 6 and above.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
					{
						// Equal bounds make Mth.nextInt return 1, so tiers 1 and 2 always take off
						// 1.
						int _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						itemstack.setDamageValue(_setval);
					}
					// These particles appear only on a ServerLevel: 25 of each type, with the
					// second type spread narrower on x and z.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						int _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						itemstack.setDamageValue(_setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						// Inclusive bounds: tier 3 takes off 1 to 3 damage.
						int _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
						itemstack.setDamageValue(_setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						// Tier 4 takes off 3 to 8 damage.
						int _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 8));
						itemstack.setDamageValue(_setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					{
						// Tier 5 takes off 20 to 40 damage.
						int _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 20, 40));
						itemstack.setDamageValue(_setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// Tier 6 and above take off 100 with no particles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
					{
						int _setval = (itemstack.getDamageValue() - 100);
						itemstack.setDamageValue(_setval);
					}
				}
			}
		}
	}
}
