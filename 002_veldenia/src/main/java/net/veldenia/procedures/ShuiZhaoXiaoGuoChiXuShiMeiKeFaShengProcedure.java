/*
 * Gives a living entity, on the server only, a two-tick Absorption effect whose amplifier grows
 * with its daohen_shuidao value and with the levels of two mod effects.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ShuiZhaoXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The amplifier is 3 * (1 + daohen_shuidao * 0.001) * (WEI_LI_FAN_BEI amplifier + 1) *
		// (SHUIDAOZENGFU amplifier + 1), truncated to int, and a missing effect counts as factor
		// 1. For example, daohen_shuidao 500 with WEI_LI_FAN_BEI at amplifier 1 gives 3 * 1.5 * 2
		// * 1 = 9.
		if (!entity.level().isClientSide() && entity instanceof LivingEntity _entity)
			_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 2,
					(int) (3
							* (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao * 0.001)
							* (((entity instanceof LivingEntity _livEnt
									&& _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)
							* (((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.SHUIDAOZENGFU))
									? _livEnt1.getEffect(VeldeniaModMobEffects.SHUIDAOZENGFU).getAmplifier()
									: 0) + 1)),
					false, false));
	}
}
