/*
 * Runs when the unrefined item is used in the air, spending the entity's zhenyuan to lower the
 * stack's damage, which is the countdown that the tick procedure reads. The cost is 52000 /
 * (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). It is checked against zhenyuan and then
 * subtracted, and the damage drop and particles are chosen by zhuanshu.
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

public class WeiLianHuaSanXingZaiTianGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// All three tests must hold: no CHENMO, an item of this type in the main hand, and enough
		// zhenyuan. For example, jieduan 0 and zhuanshu 3 give 2^12 · 9 / 96 = 384, so the cost is
		// 52000 / 384 ≈ 135.4. With zhuanshu 0 the divisor is 0.0, the cost becomes Infinity in
		// double arithmetic, and the check fails for any finite zhenyuan.
		if ((((entity instanceof LivingEntity _livEnt14 && _livEnt14.hasEffect(VeldeniaModMobEffects.CHENMO)) == false)
				&& ((((entity instanceof LivingEntity _livEnt18 ? _livEnt18.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) == true)
				&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan) >= 52000
				/ (Math.pow(2,
				((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The same cost expression is recomputed and subtracted, so it must stay identical
				// to the one in the check above.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 52000
						/ (Math.pow(2,
						((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The zhuanshu branches are separate ifs, but none of them changes zhuanshu, so at
			// most one runs. Mth.nextInt with bounds 1 and 1 always yields 1.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 1) {
				((itemstack)).setDamageValue(((itemstack).getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1, 1)));
				// sendParticles exists only on ServerLevel, so on a client level no particles are
				// sent.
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
			// At zhuanshu 3 the damage drops by 1 to 3, inclusive.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 3) {
				((itemstack)).setDamageValue(((itemstack).getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// At zhuanshu 4 the damage drops by 3 to 6, inclusive.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 4) {
				((itemstack)).setDamageValue(((itemstack).getDamageValue()
						- Mth.nextInt(RandomSource.create(), 3, 6)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// At zhuanshu 5 the damage drops by 30 to 60, so a freshly armed stack at 100 needs
			// about two or three uses.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) == 5) {
				((itemstack)).setDamageValue(((itemstack).getDamageValue()
						- Mth.nextInt(RandomSource.create(), 30, 60)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// At zhuanshu 6 or more the full 100 is taken at once, the same amount the tick
			// procedure sets when arming, and no particles are sent.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) >= 6) {
				((itemstack)).setDamageValue(((itemstack).getDamageValue()
						- 100));
			}
		}
	}
}
