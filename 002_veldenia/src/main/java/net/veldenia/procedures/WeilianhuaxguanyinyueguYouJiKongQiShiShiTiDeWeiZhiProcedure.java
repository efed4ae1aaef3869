/*
 * Spends zhenyuan to lower a held stack's damage, feeding the countdown that
 * WeilianhuaxguanyinyueguWuPinZaiWuPinLanShiMeiKeFaShengProcedure completes at damage 1 or less.
 * The procedure runs only without the CHENMO effect, with an item of the same type in the main
 * hand, and when zhenyuan covers a cost derived from jieduan and zhuanshu. The cost is taken
 * first. zhuanshu then sets the damage removed per use, which grows faster at ranks 4 and 5 than
 * for the other item, and the server-side particle pair.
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

public class WeilianhuaxguanyinyueguYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Non-living entities pass this effect test but fail the main-hand test below, which then
		// compares against an empty stack.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false) == false) {
			// zhenyuan cost shrinks as zhuanshu and jieduan grow
			if (((((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true)
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 3252000
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)))) {
				{
					// The cost is 3252000 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96),
					// computed in double. For example, zhuanshu 1 with jieduan 0 gives a divisor
					// of 0.5 and a cost of 6,504,000. zhuanshu 4 gives 65536·12/96 = 8192 and a
					// cost of about 396.97, and each step of jieduan halves the cost. zhuanshu 0
					// makes the divisor 0.0 and the cost infinite, so the check fails. This
					// expression must match the check exactly.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 3252000
							/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
									* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
					_vars.markSyncDirty();
				}
				// At most one zhuanshu branch runs, since the ranges never overlap.
				// Mth.nextInt(..., 1, 1) is always 1, so ranks 1 to 3 need 99 uses to go from 100
				// down to 1.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1)) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
					}
					// Particles are sent only through ServerLevel, so nothing is sent on the
					// client. Each burst is 25 particles with speed 0.5, and the second burst is
					// narrower on x and z.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2)) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.EZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ERZHUANLIZI.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3)) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_3.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// At zhuanshu 4, 1 to 3 damage is removed per use, both ends included, so a
				// countdown from 100 takes 33 to 99 uses.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.SIZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_4.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// At zhuanshu 5, 3 to 9 damage is removed per use, so a countdown from 100 takes
				// 11 to 33 uses.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5)) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 3, 9));
					}
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 25, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
				// From zhuanshu 6 up, a single use removes 100 and takes a fresh cycle straight to
				// 0, without particles.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
					{
						ItemStack _ist = itemstack;
						_ist.setDamageValue(_ist.getDamageValue() - 100);
					}
				}
			}
		}
	}
}
