/*
 * Spends zhenyuan from the entity's PLAYER_VARIABLES and lowers the given stack's damage value,
 * but only if three things hold: the entity has no CHENMO effect, it holds the same Item in its
 * main hand, and it can pay. The zhenyuan is charged first. After that, the damage taken off and
 * the pair of particle types shown are picked by zhuanshu. A lower damage value brings the stack
 * toward the damage ≤ 1 threshold that the refine checks elsewhere in this document look for.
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

public class WeiLianHuaDianLianGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// All three checks must pass. The main-hand check compares Items, not stacks. The cost is
		// 52000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96). With jieduan 1 and zhuanshu 1
		// that is 52000 / (32·3/96) = 52000. With jieduan 1 and zhuanshu 2 it is 52000 /
		// (512·6/96) = 1625. At zhuanshu 0 the divisor is 0.0, so the cost is infinite and the
		// check fails for any finite zhenyuan.
		if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO)) && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == (true)
				&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 52000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
				* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Recomputes the cost tested above. Both formulas must be kept identical, or the
				// check and the charge will disagree.
				_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
						- 52000 / (Math.pow(2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)))
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// zhuanshu is read but never changed in these branches, so at most one of the six tier
			// branches runs per call.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					int _ival = itemstack.getDamageValue();
					// Mth.nextInt is inclusive at both ends, so 1..1 always yields 1. Tiers 3, 4
					// and 5 draw from 1–3, 6–9 and 30–60.
					int _amount = Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(_ival - _amount);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					int _ival = itemstack.getDamageValue();
					int _amount = Mth.nextInt(RandomSource.create(), 1, 1);
					itemstack.setDamageValue(_ival - _amount);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					int _ival = itemstack.getDamageValue();
					int _amount = Mth.nextInt(RandomSource.create(), 1, 3);
					itemstack.setDamageValue(_ival - _amount);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					int _ival = itemstack.getDamageValue();
					int _amount = Mth.nextInt(RandomSource.create(), 6, 9);
					itemstack.setDamageValue(_ival - _amount);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					int _ival = itemstack.getDamageValue();
					int _amount = Mth.nextInt(RandomSource.create(), 30, 60);
					itemstack.setDamageValue(_ival - _amount);
				}
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
				if (world instanceof ServerLevel _level)
					_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
			}
			// Tier 6 and above take a flat 100 off the damage value and send no particles.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
				{
					int _ival = itemstack.getDamageValue();
					int _amount = 100;
					itemstack.setDamageValue(_ival - _amount);
				}
			}
		}
	}
}
