/*
 * Lets an entity without the CHENMO effect, holding this stack's item in its main hand, pay
 * zhenyuan to lower the stack's damage value. The cost comes from jieduan and zhuanshu. It is
 * checked against zhenyuan, then subtracted from the player variables, which are marked dirty.
 * zhuanshu then sets how far damage drops and which two particle types the server spawns at the
 * given position.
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

public class WeiLianHuaCunGuangYinDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// This ternary reduces to two tests: no CHENMO effect, and the main-hand item equals this
		// stack's item. Only the item type is compared, so any stack of the same item in the main
		// hand passes.
		if ((!(entity instanceof LivingEntity _livEnt66 && _livEnt66.hasEffect(VeldeniaModMobEffects.CHENMO))) ? ((entity instanceof LivingEntity _livEnt67 ? _livEnt67.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1 : false) {
			// The cost is 100 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), in double
			// arithmetic. For jieduan 1 and zhuanshu 1: 2^5 = 32 and 32*3/96 = 1, so the cost is
			// 100. For jieduan 1 and zhuanshu 2: 512*6/96 = 32, so the cost is 3.125. With
			// zhuanshu 0 the divisor is 0, the cost is infinite and no finite zhenyuan passes.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= (100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96))) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The same formula is recomputed and subtracted after passing the check above,
					// so zhenyuan stays at or above zero.
					_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan - (100 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4)) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96));
					_vars.markSyncDirty();
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
					// Mth.nextInt is inclusive at both ends, so tier 1 removes 1, 2 or 3 damage. A
					// new RandomSource is created for each roll.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					// Tier 3 jumps to a step of 45–50 per use, and tiers 4 and up remove a flat
					// 100.
					itemstack.setDamageValue((itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// A zhuanshu of 6 or more takes the full 100 but spawns no particles. The tiers
				// are separate ifs, but only one can match because zhuanshu is not changed between
				// them.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
					itemstack.setDamageValue((itemstack.getDamageValue() - 100));
				}
			}
		}
	}
}
