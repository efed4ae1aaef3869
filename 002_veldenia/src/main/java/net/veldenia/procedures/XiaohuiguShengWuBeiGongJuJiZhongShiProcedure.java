/*
 * Handles a hit on entity by sourceentity. If the attacker has enough zhenyuan and at least 5
 * niantou, both are spent, and the target gets nausea and generic damage. The attacker's variables
 * pay the cost. The target's own daohen values and its WEI_LI_FAN_BEI effect scale the nausea and
 * the damage.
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

public class XiaohuiguShengWuBeiGongJuJiZhongShiProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The cost is 400 / (2^(jieduan + zhuanshu*4) * zhuanshu * 3 / 96). zhuanshu 1 with
		// jieduan 1 gives 400, and each further jieduan halves it. zhuanshu 0 divides by zero into
		// Infinity, which no finite zhenyuan reaches.
		if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan >= 400 / (Math.pow(2, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
				* (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96)
				&& (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou >= 5) {
			{
				VeldeniaModVariables.PlayerVariables _vars = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.zhenyuan = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhenyuan - 400 / (Math.pow(2, (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).jieduan + (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 4)
						* (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 3 / 96);
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
				_vars.niantou = (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 5;
				_vars.markSyncDirty();
			}
			// Duration is 100 * (1 + daohen_hundao*0.001) * (WEI_LI_FAN_BEI amplifier + 1), and
			// amplifier is 1 * (1 + dahen_zhidao*0.001) times the same factor, both truncated to
			// int. With no effect and zero values this gives 100 ticks at amplifier 1; with
			// WEI_LI_FAN_BEI at amplifier 1 it gives 200 ticks at amplifier 2.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
				_entity.addEffect(new MobEffectInstance(MobEffects.CONFUSION, (int) (100 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_hundao * 0.001) * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
						? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
						: 0) + 1)),
						(int) (1 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).dahen_zhidao * 0.001) * ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI)
								? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier()
								: 0) + 1)),
						true, true));
			}
			// Damage is 3 * (1 + daohen_jiandao*0.001) * (amplifier + 1), so daohen_jiandao 500
			// and no WEI_LI_FAN_BEI give 4.5. Unlike the nausea, it is dealt on either side.
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (3 * (1 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_jiandao * 0.001)
					* ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI) ? _livEnt.getEffect(VeldeniaModMobEffects.WEI_LI_FAN_BEI).getAmplifier() : 0) + 1)));
		}
	}
}
