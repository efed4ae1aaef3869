/*
 * Spends zhenyuan to lower the damage of the held stack, which is the progress counter that the
 * matching tick procedure completes at damage 1 or less. It does nothing while the entity has the
 * CHENMO effect, when the main-hand item type differs, or when zhenyuan is below the cost. The
 * cost is 200 divided by 2^(jieduan + 4*zhuanshu) * 3 * zhuanshu / 96, so it falls steeply as
 * jieduan and zhuanshu rise. After paying, the amount removed and the particles sent depend only
 * on zhuanshu.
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

public class WeiLianHuaJianyingGu1YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _entGetEffect && _entGetEffect.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// Item types are compared, not stack identity, so any stack of this item in the main
			// hand lets the passed stack advance.
			if (((((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? 1 : 0) == 1)) {
				// Worked cost: with jieduan 1 and zhuanshu 1 the divisor is 2^5 * 3 * 1 / 96 = 1,
				// so the cost is 200; with jieduan 2 it is 2^6 * 3 / 96 = 2, so the cost is 100.
				// With zhuanshu 0 the divisor is 0.0, the cost is infinite and no finite zhenyuan
				// passes.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu / 96)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The deduction repeats the check's expression, so any change to the
						// formula must be made in both places to keep them equal.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 200 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu / 96);
						_vars.markSyncDirty();
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1)) {
						// Mth.nextInt includes both bounds, so zhuanshu 1 removes 1 to 3 damage
						// per use, about 50 uses to work through 100. A new RandomSource is
						// created on each call.
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
						// Particles are sent only on a server level, and each tier uses its own
						// pair of particle types.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, (1), (1), (1), (0.5));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, (0.5), (1), (0.5), (0.5));
					}
					// Each tier is a separate check of zhuanshu, and nothing here changes
					// zhuanshu, so at most one branch runs per call.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2)) {
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, (1), (1), (1), (0.5));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, (0.5), (1), (0.5), (0.5));
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)) {
						// zhuanshu 3 removes 45 to 50 per use, so two or three uses bring 100 down
						// to the completion threshold.
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, (1), (1), (1), (0.5));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, (0.5), (1), (0.5), (0.5));
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)) {
						// From zhuanshu 4 up, a single use removes the full 100 that the tick
						// procedure sets.
						itemstack.setDamageValue((itemstack.getDamageValue() - 100));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, (1), (1), (1), (0.5));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, (0.5), (1), (0.5), (0.5));
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5)) {
						itemstack.setDamageValue((itemstack.getDamageValue() - 100));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, (1), (1), (1), (0.5));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, (0.5), (1), (0.5), (0.5));
					}
					// zhuanshu 6 or higher removes 100 but sends no particles.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
						itemstack.setDamageValue((itemstack.getDamageValue() - 100));
					}
				}
			}
		}
	}
}
