/*
 * Applies JI_SHUI on the server side, scaling both its duration and its amplifier by (1 +
 * daohen_shuidao × 0.001) × (WEI_LI_FAN_BEI amplifier + 1), truncated to int.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class Jishui1DangDanSheWuJiZhongShiTiShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For example, daohen_shuidao 500 with no WEI_LI_FAN_BEI gives a factor of 1.5, so 300
		// ticks at amplifier 1. With WEI_LI_FAN_BEI amplifier 1 this doubles to 600 ticks at
		// amplifier 3.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.JI_SHUI,
					(int) ((200 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao * 0.001))
							* (((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt1.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
									: 0)
							+ 1)),
					(int) ((1 * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao * 0.001))
							* (((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt4.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
									: 0)
							+ 1)),
					(false), (false)));
	}
}
