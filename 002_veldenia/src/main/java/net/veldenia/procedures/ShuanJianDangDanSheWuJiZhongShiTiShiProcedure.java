/*
 * Applies the source's BingXueDao hit to the target: first HHANLENG for a computed duration, then
 * ShangHaiLiuCheng1Procedure with both entities' daohen_bingxuedao values, 2700 and "BingXueDao".
 * Null entities and self-hits do nothing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class ShuanJianDangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity != sourceentity) {
			// The duration in ticks is 400 * zhoudao_shijian_baifenbi *
			// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian + ZHOUDAOSHIJIANBUFF
			// amplifier * 10, with absent buffs counting as 0, truncated to int. Example: baifenbi
			// 0.5, shijian 20 and no buffs give 220. The effect is added at amplifier 35, on the
			// server only.
			if (entity instanceof LivingEntity _livEnt0 && !_livEnt0.level().isClientSide())
				_livEnt0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.HHANLENG,
						(int) ((400 * sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi * ((sourceentity instanceof LivingEntity _entGetEffect1 && _entGetEffect1.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF)
								? _entGetEffect1.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
								: 0) + 1))
								+ sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian
								+ (sourceentity instanceof LivingEntity _entGetEffect8 && _entGetEffect8.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF)
										? _entGetEffect8.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
										: 0) * 10),
						35, false, false));
			ShangHaiLiuCheng1Procedure.execute(world, sourceentity, entity, sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao, 2700,
					"BingXueDao");
		}
	}
}
