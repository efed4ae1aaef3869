/*
 * Uses the same scheme as the other damage-lowering procedure here, but with a base cost of 52000
 * and much smaller steps at low zhuanshu. When the entity lacks CHENMO and holds the stack's item
 * in its main hand, it pays zhenyuan at a cost set by jieduan and zhuanshu. zhuanshu alone then
 * picks the damage removed and the particle pair spawned on a server level.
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

public class WeiLianHuaDaBuLiuXingGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the item type is compared, so any stack of the same item in the main hand passes,
		// not just this one.
		if ((!(entity instanceof LivingEntity _livEnt52 && _livEnt52.hasEffect(VeldeniaModMobEffects.CHENMO))) ? ((entity instanceof LivingEntity _livEnt53 ? _livEnt53.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1 : false) {
			// The cost is 52000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). For jieduan 1
			// and zhuanshu 1: 32*3/96 = 1, so the cost is 52000. For jieduan 1 and zhuanshu 3:
			// 2^13 = 8192 and 8192*9/96 = 768, so the cost is about 67.7. The exponent grows by 4
			// per zhuanshu, so the cost drops sharply with tier. zhuanshu 0 makes the divisor 0
			// and the cost infinite.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (52000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts the same recomputed cost that passed the check, so zhenyuan stays
					// at or above zero.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (52000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
					_vars.markSyncDirty();
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
					// Mth.nextInt(…, 1, 1) always returns 1, so tiers 1 and 2 each remove exactly
					// 1 damage per use. That takes 99 uses to go from 100 down to 1.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					// Particles need a ServerLevel. On a client level these calls are skipped
					// while damage and zhenyuan still change.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					// From tier 3 the step widens: 1–3 here, 3–6 at tier 4 and 30–60 at tier 5,
					// with both bounds inclusive.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// A zhuanshu of 6 or more removes 100 at once but spawns no particles.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				}
			}
		}
	}
}
