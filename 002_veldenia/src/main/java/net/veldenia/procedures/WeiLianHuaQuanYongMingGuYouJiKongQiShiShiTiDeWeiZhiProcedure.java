/*
 * Spends zhenyuan to advance a refinement by lowering the stack's damage, which the inventory
 * procedure above sets to 100 and finishes at 1 or less. Nothing happens unless the holder lacks
 * the CHENMO effect, holds the same item type in the main hand and can pay the cost. The cost is
 * 1182000 divided by 2^(jieduan + 4·zhuanshu)·zhuanshu·3/96, so it drops steeply with rank. After
 * payment, zhuanshu picks how far damage falls and which pair of particles is shown.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class WeiLianHuaQuanYongMingGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only item types are compared, so any copy of this item in the main hand counts. The "lh"
		// flag and the damage are not checked here, so zhenyuan is charged even while damage is
		// already 0.
		if ((!(entity instanceof LivingEntity _livEnt10 && _livEnt10.hasEffect(VeldeniaModMobEffects.CHENMO))
				&& (((entity instanceof LivingEntity _entGetArmor) ? _entGetArmor.getItemBySlot(EquipmentSlot.MAINHAND) : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? true : false)
				== true) {
			// zhenyuan cost scales down with realm (jieduan) and rank (zhuanshu)
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 1182000.0
					/ (Math.pow(
							2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (double) 4))
							* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The divisor is the whole product pow·zhuanshu·3/96. With jieduan 0 and
					// zhuanshu 1 it is 2^4·3/96 = 0.5, for a cost of 2,364,000. At zhuanshu 4 it
					// is 2^16·12/96 = 8192, for about 144.29. At zhuanshu 0 the divisor is 0, so
					// the cost is infinite and the check fails for any finite zhenyuan. The check
					// and the subtraction use the same formula, so zhenyuan stays at 0 or above.
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan
							- 1182000.0
									/ (Math.pow(
											2, ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (double) 4))
											* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// For ranks 1 to 3, nextInt(…, 1, 1) always returns 1, so going from 100 to 1
				// takes 99 paid calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
					{
						int _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						itemstack.setDamageValue(_setval);
					}
					// sendParticles runs only on a server level and spreads 25 particles by the
					// given offsets at speed 0.5.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						int _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						itemstack.setDamageValue(_setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						int _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
						itemstack.setDamageValue(_setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
					{
						// Rank 4 draws 1 to 3 inclusive, so a refinement takes 33 to 99 paid
						// calls.
						int _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
						itemstack.setDamageValue(_setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
					{
						// Rank 5 draws 3 to 9 inclusive, so a refinement takes 11 to 33 paid
						// calls.
						int _setval = (itemstack.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 9));
						itemstack.setDamageValue(_setval);
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// Rank 6 and up removes the full 100 at once, ending a fresh refinement in one
				// paid call, and shows no particles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
					{
						int _setval = (itemstack.getDamageValue() - 100);
						itemstack.setDamageValue(_setval);
					}
				}
			}
		}
	}
}
