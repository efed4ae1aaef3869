/*
 * Spends a player's zhenyuan to lower the damage value of the held stack by one refining step,
 * with the step size and particle effects chosen by the player's zhuanshu. A call goes ahead only
 * when the entity lacks the CHENMO effect, holds an item of the same type as itemstack in its main
 * hand and has enough zhenyuan. It then deducts the cost and runs the one zhuanshu branch that
 * matches. Each value is read from the entity's PLAYER_VARIABLES data at the point where it is
 * used.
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

public class WeilianhuatipoguYouJiKongQiShiShiTiDeWeiZhiProcedure {

	/**
	 * itemstack is the stack whose damage goes down and entity pays for it. The world and
	 * coordinates are used only to place particles.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
			ItemStack itemstack) {
		// A non-living entity has no main hand, so the hand test below compares against the item
		// of an empty stack.
		if (entity == null)
			return;
		// Refining costs zhenyuan, scaled by the player's stage and rank
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == itemstack.getItem()
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 60000
						/ (Math.pow(2,
								(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
										+ 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)
								* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
								* 3 / 96)) {
			{
				// The cost is 60000 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96), worked out
				// in doubles. jieduan 1 with zhuanshu 1 gives 32*1*3/96 = 1, so the cost is 60000.
				// jieduan 1 with zhuanshu 2 gives 512*2*3/96 = 32, so the cost is 1875. With
				// zhuanshu 0 the divisor is 0.0 and the cost is infinite, so the check fails for
				// any finite zhenyuan.
				VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				// The formula is written out again here, so any change to the cost has to be made
				// in both the check and this deduction.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 60000
								/ (Math.pow(2,
										(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan
												+ 4 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)
										* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu
										* 3 / 96);
				_vars.markSyncDirty();
			}
			// These are separate ifs, but nothing inside them changes zhuanshu, so at most one
			// branch runs per call. zhuanshu 1 and 2 both remove exactly 1 damage, because
			// Mth.nextInt returns min when min >= max.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				itemstack.setDamageValue(
						(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				// Particles are sent only when world is a ServerLevel, which broadcasts 25 of each
				// type around the point to nearby players.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(),
							(x), (y), (z), 25, (0.5), (1), (0.5), 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				itemstack.setDamageValue(
						(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(),
							(x), (y), (z), 25, (0.5), (1), (0.5), 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				// zhuanshu 3 removes between 1 and 3 damage inclusive, drawn from a new
				// RandomSource on each call.
				itemstack.setDamageValue(
						(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(),
							(x), (y), (z), 25, (0.5), (1), (0.5), 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				// zhuanshu 4 removes 3 to 8 damage per call, so working 100 damage down to 1 takes
				// between 13 and 33 calls.
				itemstack.setDamageValue(
						(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 8)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(),
							(x), (y), (z), 25, (0.5), (1), (0.5), 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				// zhuanshu 5 removes 20 to 40 damage, so 100 damage reaches 1 or less in 3 to 5
				// calls.
				itemstack.setDamageValue(
						(itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 20, 40)));
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(),
							(x), (y), (z), 25, (0.5), (1), (0.5), 0.5);
			}
			// From zhuanshu 6 up, one call removes a flat 100 damage and sends no particles.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				itemstack.setDamageValue((itemstack.getDamageValue() - 100));
			}
		}
	}
}
