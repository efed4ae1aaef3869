/*
 * When sourceentity hits entity, spends resources from the attacker's PLAYER_VARIABLES and, if it
 * can pay, gives the target nausea and damages it. The zhenyuan cost is 400 / (2^(jieduan +
 * 4·zhuanshu) · zhuanshu · 3 / 96), and 5 niantou are taken as well. Both checks must pass before
 * anything is deducted. Effect strength and damage scale with the target's own variables and with
 * the amplifier of its WEI_LI_FAN_BEI effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class DadahuiguShengWuBeiGongJuJiZhongShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Example: jieduan 1 and zhuanshu 1 give 2^5·1·3/96 = 1, so the cost is 400; jieduan 2
		// halves it to 200. With zhuanshu 0 the divisor is 0.0, the cost is infinite, and the
		// check fails.
		if (((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) >= (1 * 400.0)
				/ (Math.pow(2, ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
						* (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96.0))
				&& (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) >= 5) {
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.zhenyuan = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) - (1 * 400.0) / (Math
						.pow(2, ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan) + ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 4)))
						* (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) * 3 / 96.0);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.niantou = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - (1 * 5);
				_vars.markSyncDirty();
			}
			// The effect is added only on the server. Its duration is 300·(1 +
			// daohen_hundao·0.001)·(1 + amplifier) ticks; for example, daohen_hundao 500 with no
			// WEI_LI_FAN_BEI gives 450 ticks. An amplifier of 0 leaves the factor at 1.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, (int) ((1 * 300) * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao * 0.001)
						* (1 + (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
								? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
								: 0))),
						(int) ((1 * 4) * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao * 0.001)
								* (1 + (entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt0.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0))),
						true, true));
			// Damage is 8·(1 + daohen_jiandao·0.001)·(1 + amplifier) of the generic type. It is
			// dealt without the client-side check used for the effect, after both costs have
			// already been paid.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((1 * 8) * (1 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao * 0.001)
					* (1 + (entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
							? _livEnt1.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
							: 0))));
		}
	}
}
