/*
 * Handles using the unrefined item in the air. It pays a zhenyuan cost of 76865000 / (2^(jieduan +
 * 4·zhuanshu) · zhuanshu · 3 / 96) and lowers the stack's damage, the countdown the tick procedure
 * converts at damage 1 or less. Both the drop size and the particle pair depend on zhuanshu.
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

public class WeiLianHuaShanRuGuGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// For example, jieduan 0 and zhuanshu 5 give 2^20 · 15 / 96 = 163840, so the cost is about
		// 469.15. If zhuanshu is 0, the divisor is 0.0 and the cost is Infinity, so the check
		// fails.
		if ((((entity instanceof LivingEntity _livEnt14 && _livEnt14.hasEffect(VeldeniaModMobEffects.CHENMO)) == false)
				&& ((((entity instanceof LivingEntity _livEnt18 ? _livEnt18.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) == true)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= 76865000
				/ (Math.pow(2,
				((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The subtraction repeats the gate's expression exactly, so zhenyuan cannot go
				// below zero through this path for positive zhuanshu.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 76865000
						/ (Math.pow(2,
						((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// Each branch is a separate if on an unchanged zhuanshu, so only one runs. For
			// zhuanshu 1 through 4, nextInt(1, 1) always removes exactly 1.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 1) {
				((itemstack)).setDamageValue(((itemstack).getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1, 1)));
				// Particles are sent only when the level is a ServerLevel: 25 of each type, spread
				// around the position.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 2) {
				((itemstack)).setDamageValue(((itemstack).getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 3) {
				((itemstack)).setDamageValue(((itemstack).getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 4) {
				((itemstack)).setDamageValue(((itemstack).getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Zhuanshu 5 removes 1 to 3, inclusive, so an armed stack at 100 needs roughly 33 to
			// 99 uses.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5) {
				((itemstack)).setDamageValue(((itemstack).getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// From zhuanshu 6 upward the whole 100 is removed in one use, with no particles.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) >= 6) {
				((itemstack)).setDamageValue(((itemstack).getDamageValue()
						- 100));
			}
		}
	}
}
