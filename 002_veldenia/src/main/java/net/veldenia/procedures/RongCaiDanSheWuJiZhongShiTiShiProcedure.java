/*
 * Applies a burning hit from sourceentity to entity. It sets the target on fire, gives it three
 * Veldenia mob effects, then hands both entities' daohen_yandao values to
 * ShangHaiLiuCheng1Procedure with a base of 10000 and the tag "YanDao".
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class RongCaiDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A hit where the target is the source itself does nothing.
		if (entity != sourceentity) {
			entity.igniteForSeconds(15);
			// Effects are added only on the server side. Each lasts 1200 ticks, is not ambient and
			// has particles hidden; only the amplifier differs (1, 50 and 0).
			if (entity instanceof LivingEntity entityToApplyEffect && !entityToApplyEffect.level().isClientSide())
				entityToApplyEffect.addEffect(new MobEffectInstance(VeldeniaModMobEffects.YI_RAN, 1200, 1, false, false));
			if (entity instanceof LivingEntity entityToApplyEffect && !entityToApplyEffect.level().isClientSide())
				entityToApplyEffect.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JIN_LIAO, 1200, 50, false, false));
			if (entity instanceof LivingEntity entityToApplyEffect && !entityToApplyEffect.level().isClientSide())
				entityToApplyEffect.addEffect(new MobEffectInstance(VeldeniaModMobEffects.RONG_CAI_1, 1200, 0, false, false));
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao, 10000, "YanDao");
		}
	}
}
