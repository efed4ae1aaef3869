/*
 * Handles a hit the same way as XieJian2DangDanSheWuJiZhongShiTiShiProcedure, but gives the target
 * two effects: SUIJIA at amplifier 2 and LLIUXUE at amplifier 30. Both use one duration formula
 * built from the target's PLAYER_VARIABLES data and two effect amplifiers. Afterwards both
 * entities, their daohen_xuedao values, 520 and "XueDao" are passed to ShangHaiLiuCheng1Procedure.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class XieJianDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// A hit where entity and sourceentity are the same object does nothing at all.
		if ((entity != sourceentity)) {
			// Duration is 200 × zhoudao_shijian_baifenbi × (1 + ZHOUDAOSHIJIANBAIFENBIBUFF
			// amplifier) + zhoudao_shijian + 10 × ZHOUDAOSHIJIANBUFF amplifier, read from the
			// target, with 0 for an absent effect. For example, 1.5, amplifier 1, 20 and no second
			// effect give 200 × 1.5 × 2 + 20 = 620 ticks.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SUIJIA, (int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (1 + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
						? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
						: 0))) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
						+ 10 * ((entity instanceof LivingEntity _ent && _ent.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _ent.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0))),
						2, false, false));
			// The same duration is recomputed here, so both effects last equally long and differ
			// only in amplifier.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LLIUXUE, (int) (200 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (1 + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
						? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
						: 0))) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
						+ 10 * ((entity instanceof LivingEntity _ent && _ent.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _ent.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0))),
						30, false, false));
			// This call sits outside the side check, so it runs on client and server alike, unlike
			// the two addEffect calls.
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao, 520, "XueDao");
		}
	}
}
