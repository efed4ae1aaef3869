/*
 * Spends zhenyuan to push refining of the held unrefined item forward by lowering its damage
 * value, which the per-tick procedure treats as a countdown that completes at 1 or less. It acts
 * only when the clicked stack's item type is in the main hand, no living holder has CHENMO, and
 * zhenyuan covers the cost. Both the cost and the damage step depend on zhuanshu, and zhuanshu 1
 * to 5 also send a pair of particle bursts on the server.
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

// 手持右键时消耗真元,按转数降低耐久值以推进炼化
public class WeiLianHuaLinJiaGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) {
				// Cost is 2400 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1
				// and zhuanshu 1 the divisor is 32*3/96 = 1 and the cost is 2400; with jieduan 1
				// and zhuanshu 2 it is 512*6/96 = 32 and the cost is 75. Zhuanshu 0 makes the
				// divisor 0 and the cost infinite, so no finite zhenyuan passes.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 2400.0 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan+4*(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu*3.0/ 96.0))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The deduction recomputes the same expression as the check, so the two
						// must be edited together.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 2400.0 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan+4*(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu*3.0/ 96.0);
						_vars.markSyncDirty();
					}
					// The zhuanshu tests are disjoint, so at most one step runs. Mth.nextInt
					// includes both bounds, so from the armed value 100, zhuanshu 1 needs 33 to 99
					// clicks to reach 1 or less.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1)) {
						{
							 int _new = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
							itemstack.setDamageValue(_new);
						}

						// Particles are sent only on a ServerLevel; a call on any other level
						// still lowers damage but shows nothing from here.
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
						}
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2)) {
						{
							 int _new = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
							itemstack.setDamageValue(_new);
						}

						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						}
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)) {
						{
							 // From 100, steps of 35 to 40 leave 20 to 30 after two clicks, so
							 // zhuanshu 3 finishes on the third click.
							 int _new = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 35, 40));
							itemstack.setDamageValue(_new);
						}

						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						}
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)) {
						{
							 // A flat step of 100 takes a freshly armed stack from 100 to 0 in one
							 // click.
							 int _new = (itemstack.getDamageValue() - 100);
							itemstack.setDamageValue(_new);
						}

						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						}
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5)) {
						{
							 int _new = (itemstack.getDamageValue() - 100);
							itemstack.setDamageValue(_new);
						}

						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						}
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
					}
					// Zhuanshu 6 and above get the same one-click step but send no particles.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6)) {

						{
							 int _new = (itemstack.getDamageValue() - 100);
							itemstack.setDamageValue(_new);
						}
					}
				}
			}
		}
	}
}
