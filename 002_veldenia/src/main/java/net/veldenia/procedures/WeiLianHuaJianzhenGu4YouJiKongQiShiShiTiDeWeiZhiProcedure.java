/*
 * Spends zhenyuan to lower the damage of the held stack, which
 * WeiLianHuaJianzhenGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure completes at damage 1 or less.
 * Nothing happens while CHENMO is active, when the main-hand item type differs, or when zhenyuan
 * is below the cost. The cost is 1132000 divided by 2^(jieduan + 4*zhuanshu) * 3 * zhuanshu / 96.
 * After paying, zhuanshu alone chooses how much damage is removed and which particles appear, and
 * low tiers progress only one point per use.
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

public class WeiLianHuaJianzhenGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _entGetEffect && _entGetEffect.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// The check compares item types only, so a different stack of the same item in the
			// main hand still lets this stack advance.
			if (((((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? 1 : 0) == 1)) {
				// Worked cost: with zhuanshu 4 and jieduan 1 the divisor is 2^17 * 3 * 4 / 96 =
				// 16384, giving about 69.1; jieduan 2 halves that to about 34.5. With zhuanshu 1
				// and jieduan 1 the divisor is 1, so the cost is the full 1132000. With zhuanshu 0
				// the divisor is 0.0 and the cost is infinite.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1132000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu / 96)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The deduction recomputes the same expression as the check, so both must
						// change together or the amount paid will differ from the amount tested.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1132000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu) * 3
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu / 96);
						_vars.markSyncDirty();
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1)) {
						// nextInt with bounds 1 and 1 always yields 1. So zhuanshu 1 to 3 need 99
						// paid uses to bring 100 down to 1.
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
						// Particles are sent only on a server level, and each tier uses its own
						// pair of types.
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, (1), (1), (1), (0.5));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, (0.5), (1), (0.5), (0.5));
					}
					// The tiers are separate checks on an unchanged zhuanshu, so at most one of
					// them runs.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2)) {
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, (1), (1), (1), (0.5));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, (0.5), (1), (0.5), (0.5));
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)) {
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, (1), (1), (1), (0.5));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, (0.5), (1), (0.5), (0.5));
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)) {
						// zhuanshu 4 removes 1 to 3, bounds included, which averages about 50 uses
						// per cycle.
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, (1), (1), (1), (0.5));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, (0.5), (1), (0.5), (0.5));
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5)) {
						// zhuanshu 5 removes 3 to 9, an average of 6, so roughly 17 uses per
						// cycle.
						itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 9)));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, (1), (1), (1), (0.5));
						if (world instanceof ServerLevel _level)
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, (0.5), (1), (0.5), (0.5));
					}
					// zhuanshu 6 or more finishes the 100 in one use and sends no particles.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
						itemstack.setDamageValue((itemstack.getDamageValue() - 100));
					}
				}
			}
		}
	}
}
