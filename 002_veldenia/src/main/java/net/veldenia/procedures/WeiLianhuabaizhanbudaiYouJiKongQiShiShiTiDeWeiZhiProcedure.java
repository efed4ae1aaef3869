/*
 * Drains a cost from the entity's zhenyuan and lowers the given stack's damage value by an amount
 * set by zhuanshu, with two particle bursts for tiers 1 to 5. It runs only while the entity lacks
 * the CHENMO effect and holds an item of the stack's type in its main hand. The cost is checked
 * and then deducted through the PLAYER_VARIABLES attachment before any damage change, so a failed
 * check leaves both the variables and the stack as they were.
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

public class WeiLianhuabaizhanbudaiYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The hand test compares item types, so any stack of the same item counts. The cost is
		// 6800000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), computed as a double because
		// Math.pow returns one. With jieduan 1 and zhuanshu 1 the divisor is 32*1*3/96 = 1 and the
		// cost is 6800000; with jieduan 1 and zhuanshu 2 it is 512*2*3/96 = 32, giving 212500. A
		// zhuanshu of 0 makes the divisor 0 and the cost Infinity, so the check fails.
		if ((!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1)
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (6800000
								/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)))))) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the same expression the condition used, so exactly the amount that
				// was checked is removed.
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- (6800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
				_vars.markSyncDirty();
			}
			// The tier tests are separate ifs on a value nothing here changes, so at most one
			// branch runs. For tiers 1 to 4, nextInt(1, 1) always yields 1.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				// Particles are sent only when the level is a ServerLevel; on any other level the
				// damage still changes.
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.ZY.get()), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.Y_ZHUANLIZII.get()), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.EZ.get()), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.ERZHUANLIZI.get()), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.SZ.get()), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.ZHUANLIZI_3.get()), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 1))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.SIZ.get()), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.ZHUANLIZI_4.get()), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				// Tier 5 lowers damage by a random 1 to 3, both ends included.
				itemstack.setDamageValue((itemstack.getDamageValue() - (Mth.nextInt(RandomSource.create(), 1, 3))));
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.WZ.get()), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles((VeldeniaModParticleTypes.ZHUANLIZI_5.get()), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above removes a flat 100 and sends no particles.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
