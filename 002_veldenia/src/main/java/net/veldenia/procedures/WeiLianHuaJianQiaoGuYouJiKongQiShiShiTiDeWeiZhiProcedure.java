/*
 * Advances a refinement by lowering the damage that the start procedure set to 100, charging
 * zhenyuan for each step. It acts only when the entity lacks the CHENMO effect, holds the same
 * item in its main hand and has at least the cost; it never reads the "lh" flag. The cost is
 * 76800000 divided by 2^(jieduan + 4·zhuanshu)·zhuanshu·3/96, so it falls steeply as either value
 * rises. zhuanshu then picks how much damage is removed and which pair of particle bursts the
 * server sends.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class WeiLianHuaJianQiaoGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// spend zhenyuan (scaled by realm) to advance the refinement
		if (!(entity instanceof LivingEntity _entity1 && _entity1.hasEffect(VeldeniaModMobEffects.CHENMO) )
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? 1 : 0) == 1
				&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 76800000
						/ (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
						* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96)) {
			{
				// Worked costs: zhuanshu 1 and jieduan 0 give 16·1·3/96 = 0.5, so 153600000;
				// zhuanshu 3 and jieduan 0 give 4096·3·3/96 = 384, so 200000; zhuanshu 5 and
				// jieduan 0 give 1048576·5·3/96 = 163840, so 468.75. With zhuanshu 0 the divisor
				// is 0.0 and the cost is Infinity, so a finite zhenyuan never passes. This
				// subtraction repeats the guard's formula, so both must change together.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
						- 76800000 / (Math.pow(2, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4))
								* entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			// The zhuanshu branches are separate ifs read after the charge. zhuanshu 1 through 4
			// each remove exactly 1 damage, because nextInt with bounds 1 and 1 can only return 1,
			// so 99 paid calls reach the finish from 100.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				{
					ItemStack _ist = itemstack;
					_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				}
				// The ServerLevel check keeps the bursts on the server, which broadcasts them.
				// Each burst is 25 particles at speed 0.5, and the second has half the horizontal
				// spread.
				if (world instanceof ServerLevel _level) {
					ParticleOptions particleToSpawn = VeldeniaModParticleTypes.ZY.get();
					_level.sendParticles(particleToSpawn, x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					ParticleOptions particleToSpawn = VeldeniaModParticleTypes.Y_ZHUANLIZII.get();
					_level.sendParticles(particleToSpawn, x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
				{
					ItemStack _ist = itemstack;
					_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				}
				if (world instanceof ServerLevel _level) {
					ParticleOptions particleToSpawn = VeldeniaModParticleTypes.EZ.get();
					_level.sendParticles(particleToSpawn, x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					ParticleOptions particleToSpawn = VeldeniaModParticleTypes.ERZHUANLIZI.get();
					_level.sendParticles(particleToSpawn, x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
				{
					ItemStack _ist = itemstack;
					_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				}
				if (world instanceof ServerLevel _level) {
					ParticleOptions particleToSpawn = VeldeniaModParticleTypes.SZ.get();
					_level.sendParticles(particleToSpawn, x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					ParticleOptions particleToSpawn = VeldeniaModParticleTypes.ZHUANLIZI_3.get();
					_level.sendParticles(particleToSpawn, x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					ItemStack _ist = itemstack;
					_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 1));
				}
				if (world instanceof ServerLevel _level) {
					ParticleOptions particleToSpawn = VeldeniaModParticleTypes.SIZ.get();
					_level.sendParticles(particleToSpawn, x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					ParticleOptions particleToSpawn = VeldeniaModParticleTypes.ZHUANLIZI_4.get();
					_level.sendParticles(particleToSpawn, x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				{
					ItemStack _ist = itemstack;
					// Mth.nextInt includes both bounds, so zhuanshu 5 removes 1 to 3 per call;
					// from 100 the finish needs between 33 paid calls (all 3s) and 99 (all 1s).
					_ist.setDamageValue(_ist.getDamageValue() - Mth.nextInt(RandomSource.create(), 1, 3));
				}
				if (world instanceof ServerLevel _level) {
					ParticleOptions particleToSpawn = VeldeniaModParticleTypes.WZ.get();
					_level.sendParticles(particleToSpawn, x, y, z, 25, 1, 1, 1, 0.5);
				}
				if (world instanceof ServerLevel _level) {
					ParticleOptions particleToSpawn = VeldeniaModParticleTypes.ZHUANLIZI_5.get();
					_level.sendParticles(particleToSpawn, x, y, z, 25, 0.5, 1, 0.5, 0.5);
				}
			}
			// zhuanshu 6 or more removes 100 at once, the whole starting value, so one paid call
			// reaches the finish; this branch sends no particles.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu >= 6) {
				{
					ItemStack _ist = itemstack;
					_ist.setDamageValue(_ist.getDamageValue() - 100);
				}
			}
		}
	}
}
