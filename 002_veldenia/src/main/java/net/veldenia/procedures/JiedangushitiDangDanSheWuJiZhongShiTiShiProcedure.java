/*
 * Handles a projectile hit. Unless the hit entity is the shooter, it sets off a small server-side
 * explosion at the given point. Five ticks later it runs a damage step and applies two effects to
 * the hit entity.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class JiedangushitiDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// Both entities are needed, because the delayed work reads player data from each of them.
		if (entity == null || sourceentity == null)
			return;
		if (entity != sourceentity) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// Power 2 with no causing entity, in TNT interaction mode.
					_level.explode(null, x, y, z, (float) 2, Level.ExplosionInteraction.TNT);
				}
			}
			VeldeniaMod.queueServerWork(5, () -> {
				// Passes the shooter's daohen_yudao, then the target's, together with 230 and
				// "YuDao" to ShangHaiLiuCheng1Procedure, with the shooter first as the source.
				ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao, 230, "YuDao");
				// The amplifier stacks: it is 3 plus any current amplifier of the same effect, so
				// a target already at 3 gets 6 for 60 ticks.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU, 60, (3 + ((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU)) ? _livEnt2.getEffect(VeldeniaModMobEffects.KONGJIANWENDINGCHENGDU).getAmplifier() : 0)), true, true));
				// Applies SUIJIA at amplifier 1 for 100 ticks, with both ambient and visible set
				// to false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 100, 1, false, false));
			});
		}
	}
}
