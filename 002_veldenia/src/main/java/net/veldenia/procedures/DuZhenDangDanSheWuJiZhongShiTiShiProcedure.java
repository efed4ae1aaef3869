/*
 * For a target other than the source, applies server-side poison timed by the source's stored
 * values and buffs, then calls ShangHaiLiuCheng1Procedure with both daohen_dudao values, 17 and
 * "DuDao".
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class DuZhenDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (!(entity == sourceentity)) {
			// Ticks = 200 * zhoudao_shijian_baifenbi * (1 + ZHOUDAOSHIJIANBAIFENBIBUFF amplifier)
			// + zhoudao_shijian + 10 * ZHOUDAOSHIJIANBUFF amplifier, truncated to int; e.g. 0.5,
			// amplifier 1, 20 and amplifier 2 give 200 + 20 + 20 = 240. A missing buff counts as
			// 0.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.POISON, (int) ((200 * (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
						* (1 + ((sourceentity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0))
						+ (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
						+ ((sourceentity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)) ? _livEnt1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0) * 10)), 11, false, false));
			// Unlike the poison, this call sits outside the client check.
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dudao,
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dudao, 17, "DuDao");
		}
	}
}
