/*
 * Spends zhenyuan on each main-hand use of the unrefined item to lower its damage value, the
 * countdown that the per-tick procedure completes at 1 or less. Nothing happens under CHENMO, when
 * the main hand holds a different item type, or when zhenyuan is below the cost. Zhuanshu sets
 * both the cost and how far damage drops, and zhuanshu 1 to 5 each send their own particle pair on
 * the server.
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
public class WeiLianHuaLingGuangYiShanGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) == true) {
				// Cost is 31200 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96). With jieduan 1
				// and zhuanshu 1 the cost is 31200; with jieduan 1 and zhuanshu 3 the divisor is
				// 8192*9/96 = 768 and the cost is 40.625. Zhuanshu 0 makes the cost infinite, so
				// no finite zhenyuan passes.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 31200.0 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan+4*(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu*3.0/ 96.0))) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The same expression is recomputed here, so the check and the deduction
						// have to change together.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 31200.0 / ((Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan+4*(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu)) * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu*3.0/ 96.0);
						_vars.markSyncDirty();
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1)) {
						{
							 // Mth.nextInt with equal bounds returns that bound, so zhuanshu 1 and
							 // 2 lower damage by exactly 1 and need 99 clicks from the armed value
							 // 100.
							 int _new = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
							itemstack.setDamageValue(_new);
						}

						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
						}
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
					}
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2)) {
						{
							 int _new = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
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
							 // Zhuanshu 3 lowers damage by 1 to 3 and needs 33 to 99 clicks from
							 // 100.
							 int _new = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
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
							 // Zhuanshu 4 lowers damage by 3 to 6, so reaching 1 or less from 100
							 // takes 17 to 33 clicks.
							 int _new = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 6));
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
							 // Zhuanshu 5 lowers damage by 30 to 60: one click leaves at least 40,
							 // and two clicks remove 60 to 120, so refining ends on the second,
							 // third or fourth click.
							 int _new = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 30, 60));
							itemstack.setDamageValue(_new);
						}

						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
						}
						if (world instanceof ServerLevel _level) {
							_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
						}
					}
					// Zhuanshu 6 and above send no particles and finish an armed stack in one
					// click.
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
