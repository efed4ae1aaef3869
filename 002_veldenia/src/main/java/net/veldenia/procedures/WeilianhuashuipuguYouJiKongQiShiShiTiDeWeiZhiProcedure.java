/*
 * Charges the holding entity zhenyuan and then lowers the stack's damage value, which serves as
 * the remaining refining work, by an amount set by zhuanshu. The charge happens only when the
 * CHENMO effect is absent, the main-hand item is the same type as this stack (any stack of that
 * item passes, not only this one) and zhenyuan covers the cost. The cost formula is written twice,
 * once in the check and once in the subtraction, so both copies must be edited together.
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

public class WeilianhuashuipuguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Not silenced, item held in main hand and enough zhenyuan to pay the refining cost
		if ((!(entity instanceof LivingEntity _livEnt41) || !_livEnt41.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (((entity instanceof LivingEntity _livEnt37 ? _livEnt37.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == itemstack.getItem() ? 1 : 0) == 1
						&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1182000 / (Math.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity
						.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The cost is 1182000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), computed
				// as a double because Math.pow returns one. With zhuanshu 1 and jieduan 0 the
				// divisor is 16·1·3/96 = 0.5, so 2364000 is taken. With zhuanshu 2 and jieduan 1
				// it is 512·2·3/96 = 32, so 36937.5 is taken. A zhuanshu of 0 zeroes the divisor,
				// which makes the cost infinite, so the check above fails.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1182000 / (Math.pow(2,
						(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
								+ ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				// For zhuanshu 1 to 3, nextInt with equal bounds 1 and 1 always returns 1, so each
				// call removes exactly one point.
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1,
								1));
				// Two bursts of 25 particles follow: this one spreads 1 on each axis and the
				// second spreads 0.5 horizontally, both at speed 0.5. Both are skipped unless the
				// world is a ServerLevel.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1,
							1, 1, 0.5);
				if (world instanceof ServerLevel _level1)
					_level1.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x,
							y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1,
								1));
				if (world instanceof ServerLevel _level2)
					_level2.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1,
							1, 1, 0.5);
				if (world instanceof ServerLevel _level3)
					_level3.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x,
							y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1,
								1));
				if (world instanceof ServerLevel _level4)
					_level4.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1,
							1, 1, 0.5);
				if (world instanceof ServerLevel _level5)
					_level5.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x,
							y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				// Zhuanshu 4 removes 1 to 3 points, both bounds inclusive.
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 1,
								3));
				if (world instanceof ServerLevel _level6)
					_level6.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1,
							1, 1, 0.5);
				if (world instanceof ServerLevel _level7)
					_level7.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x,
							y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				// Zhuanshu 5 removes 3 to 9 points.
				itemstack.setDamageValue(itemstack.getDamageValue()
						- Mth.nextInt(RandomSource.create(), 3,
								9));
				if (world instanceof ServerLevel _level8)
					_level8.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1,
							1, 1, 0.5);
				if (world instanceof ServerLevel _level9)
					_level9.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x,
							y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				// Zhuanshu 6 or more removes 100 points in one call and sends no particles.
				itemstack.setDamageValue(itemstack.getDamageValue() - 100);
			}
		}
	}
}
