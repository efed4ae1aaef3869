/*
 * When sourceentity strikes a different living entity, applies SHIZHIGUBUFF to the target on the
 * server. The duration is scaled from the target's zhoudao variables and buffs, and the amplifier
 * is fixed at 10.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ShizhigutanshewuDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (!(entity == sourceentity)) {
			if (entity instanceof LivingEntity _livingEntity5 && !_livingEntity5.level().isClientSide()) {
				// Ticks = (int)(2000 times baifenbi times (percent-buff amplifier + 1) +
				// zhoudao_shijian + time-buff amplifier times 10). For example, 0.25, no buffs and
				// 100 give 500 + 100 = 600. Amplifier 10 makes the zhoudao_cd handlers shift it by
				// 200.
				_livingEntity5
						.addEffect(
								new MobEffectInstance(VeldeniaModMobEffects.SHIZHIGUBUFF,
										(int) (2000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian_baifenbi
												* (((entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
														? _livEnt2.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0) + 1)
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhoudao_shijian
												+ ((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
														? _livEnt4.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0) * 10),
										10, true, true));
			}
		}
	}
}
