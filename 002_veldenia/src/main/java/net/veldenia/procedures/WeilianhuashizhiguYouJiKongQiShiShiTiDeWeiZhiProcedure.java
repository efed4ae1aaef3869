/*
 * Spends zhenyuan to lower the damage of the given stack, using a cost base of 32000. The CHENMO
 * effect, a different item in the main hand or too little zhenyuan stops the call before anything
 * changes. After paying, the zhuanshu tier decides how much damage goes and which two particle
 * types burst. Tiers 4 and 5 remove far more per call than the lower ones. Tier 6 and above clears
 * 100 at once.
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

public class WeilianhuashizhiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
			// Compares item types, not stacks, so any stack of this item in the main hand lets
			// this stack progress.
			if ((((entity instanceof LivingEntity _living ? _living.getMainHandItem() : ItemStack.EMPTY)).getItem() == (itemstack).getItem() ? 1 : 0) == 1) {
				// The cost is 32000·32 / (2^(jieduan + 4·zhuanshu) · zhuanshu). jieduan 0 and
				// zhuanshu 1 give a divisor of 0.5, so the cost is 64000. jieduan 1 and zhuanshu 1
				// give a divisor of 1, so the cost is 32000. jieduan 0 and zhuanshu 3 give
				// 4096·3·3/96 = 384, so the cost is about 83.3. zhuanshu 0 makes the divisor 0.0,
				// so the cost is infinite and the check fails.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 32000.0 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 32000.0 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3.0 / 96.0);
						_vars.markSyncDirty();
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							// Equal bounds make Mth.nextInt return 1, so tiers 1 and 2 take
							// exactly 1 damage per call.
							double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1);
							itemstack.setDamageValue((int) _setval);
						}
						// Particles go out only on a ServerLevel, at 25 per burst and speed 0.5.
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
							// Both bounds are inclusive, so tier 3 takes 1 to 3 damage.
							double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3);
							itemstack.setDamageValue((int) _setval);
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
						{
							// Tier 4 takes 6 to 9 damage, so 99 damage needs between 11 and 17
							// calls.
							double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 6, 9);
							itemstack.setDamageValue((int) _setval);
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
						{
							// Tier 5 takes 30 to 60 damage, so 99 damage needs between 2 and 4
							// calls.
							double _setval = itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60);
							itemstack.setDamageValue((int) _setval);
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
					}
					// Tiers 6 and above take 100 in one call and send no particles.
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
}
