/*
 * Spends zhenyuan on each call to lower a stack's damage value. It runs while the entity lacks the
 * CHENMO effect and holds an item of the same type in its main hand. The cost, 76800000 /
 * (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), comes from PLAYER_VARIABLES and is deducted only
 * when zhenyuan covers it. The damage removed per call depends on zhuanshu, with two server-side
 * particle bursts for zhuanshu 1 to 5. The matching in-inventory procedure finishes once damage
 * reaches 1 or below.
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

public class WeiLianHuaNuMuJinGangGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the Item type is compared, so any main-hand stack of the same item passes. A
		// non-living entity compares with ItemStack.EMPTY.
		if ((!(entity instanceof LivingEntity _living && _living.hasEffect(VeldeniaModMobEffects.CHENMO)))
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack
						.getItem() ? 1 : 0) == 1)) {
			// Zhenyuan cost shrinks as zhuanshu and jieduan grow
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 76800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				{
					// The cost is in double arithmetic. For jieduan 0 and zhuanshu 1 the divisor
					// is 16·1·3/96 = 0.5, so the cost is 153600000. For jieduan 1 and zhuanshu 5
					// the divisor is 2097152·5·3/96 = 327680, so the cost is 234.375. zhuanshu 0
					// makes the divisor 0.0 and the cost infinite, so the check fails and nothing
					// changes.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 76800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// Mth.nextInt with bounds 1 and 1 always returns 1, so zhuanshu 1 to 4 take
				// exactly 99 calls to bring damage from 100 to 1.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					// The particles are sent only from a ServerLevel: 25 per burst at speed 0.5.
					// The second burst uses half the x and z spread.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z,
								25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y,
								z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25,
								1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y,
								z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z,
								25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y,
								z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z,
								25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y,
								z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					// zhuanshu 5 removes 1 to 3 inclusive per call, so finishing from 100 takes 33
					// to 99 calls.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25,
								1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y,
								z, 25, 0.5, 1, 0.5, 0.5);
				}
				// zhuanshu 6 and above remove 100 in one call, reaching the finish threshold from
				// 100 immediately, and send no particles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				}
			}
		}
	}
}
