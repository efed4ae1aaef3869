/*
 * Reacts to a hit of `entity` by `sourceentity`. Unless both are the same object, the target gets
 * a Glowing effect, with a duration scaled from the target's own PLAYER_VARIABLES data and two
 * effect amplifiers. Then both entities and their daohen_xuedao values go to
 * ShangHaiLiuCheng1Procedure.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class XieJian2DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// When the target and the source are the same object, neither the effect nor the
		// ShangHaiLiuCheng1Procedure call runs.
		if ((entity != sourceentity)) {
			// Duration in ticks is 120 × zhoudao_shijian_baifenbi × (1 +
			// ZHOUDAOSHIJIANBAIFENBIBUFF amplifier) + zhoudao_shijian + 10 × ZHOUDAOSHIJIANBUFF
			// amplifier, with every value read from the target and 0 for an absent effect, then
			// truncated to int. For example, 0.5, amplifier 1, 0 and no second effect give 120 ×
			// 0.5 × 2 = 120 ticks.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.GLOWING, (int) (120
						* (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi * (1 + (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)) ? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier() : 0)))
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian + 10 * ((entity instanceof LivingEntity _ent && _ent.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF) ? _ent.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier() : 0))),
						0, false, false));
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao, (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_xuedao, 520, "XueDao");
		}
	}
}
