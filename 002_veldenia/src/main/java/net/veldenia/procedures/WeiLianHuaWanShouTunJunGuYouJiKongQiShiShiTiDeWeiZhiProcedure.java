/*
 * Spends an entity's zhenyuan to push a WanShouTunJunGu refinement forward by lowering the stack's
 * damage value, with particles at x, y, z. It returns without effect under CHENMO, when the
 * main-hand item type differs from the stack's, or when zhenyuan is short of the jieduan and
 * zhuanshu cost. Otherwise it charges that cost, then lowers the damage by an amount chosen by
 * zhuanshu. The inventory procedure for this item completes the refinement once lh is true and the
 * damage is 1 or less. This call does not read lh, so it lowers the damage whether or not the
 * stack is armed.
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

public class WeiLianHuaWanShouTunJunGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Using the same cost formula as the deduction below: for jieduan 2 and zhuanshu 1, 2^6 =
		// 64 and 64*3/96 = 2, so the cost is 768000. For jieduan 0 and zhuanshu 3, 2^12 = 4096 and
		// 4096*9/96 = 384, so the cost is 4000. A zhuanshu of 0 makes the divisor 0 and the cost
		// infinite.
		if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO)) || ((entity instanceof LivingEntity _livEntMain ? _livEntMain.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 0
				|| !((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
			return;
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// This expression must stay identical to the guard's, or the charge would not match
			// what was checked.
			_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 1536000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
					* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
			// Marking the attachment dirty is what syncs the reduced zhenyuan.
			_vars.markSyncDirty();
		}
		// Each branch compares zhuanshu exactly, so only one runs. Level 1 removes 1 to 3
		// inclusive, so a stack armed at 100 needs about 33 to 99 uses.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3)));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		// Level 2 removes 3 to 6 inclusive.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6)));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		// Level 3 removes 45 to 50. Starting from 100, two uses remove 90 to 100, which reaches 1
		// or less only when the two draws sum to at least 99. Otherwise a third use is needed.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() - Mth.nextInt(RandomSource.create(), 45, 50)));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		// At levels 4 and 5, a single use takes an armed stack from 100 to 0.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() - 100));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() - 100));
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
		}
		// Level 6 and above also removes 100, but sends no particles.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
			(itemstack).setDamageValue(((itemstack).getDamageValue() - 100));
		}
	}
}
