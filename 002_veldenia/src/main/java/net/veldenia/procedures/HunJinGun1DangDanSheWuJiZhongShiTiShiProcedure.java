/*
 * Handles a hit by one entity on another: both entities' daohen_jindao values go to
 * ShangHaiLiuCheng1Procedure with 360 and "JinDao", then the target receives two short mod
 * effects.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class HunJinGun1DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Self-hits do nothing, so the source cannot damage or debuff itself.
		if (entity != sourceentity) {
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jindao, 360,
					"JinDao");
			// Effects are added only on the server; CHENMO_2 lasts 100 ticks at amplifier 12 and,
			// like SUIJIA below, is non-ambient with hidden particles. While it lasts, the
			// HUNDUNGU procedure skips its upkeep.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2, 100, 12, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, 60, 15, false, false));
		}
	}
}
