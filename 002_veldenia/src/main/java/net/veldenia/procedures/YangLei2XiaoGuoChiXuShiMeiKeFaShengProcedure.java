/*
 * Each call applies CHENMO for 2 ticks at amplifier 2 on the server and drains hunpo from the
 * entity's PLAYER_VARIABLES; the short duration lapses unless the method runs again. The drain per
 * call is 0.02 with YIN_LEI_1, otherwise 0.01, multiplied by the YANG_LEI_2 amplifier plus 1.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class YangLei2XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.YIN_LEI_1) : false) ? 1 : 0) == 1) {
			// The two false flags make the effect non-ambient and hide its particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 2, 2, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// With YIN_LEI_1 and YANG_LEI_2 at amplifier 2, hunpo drops by 0.02 * 3 = 0.06.
				// Without YANG_LEI_2 the multiplier is 1.
				_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo)
						- (0.02 * ((((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.YANG_LEI_2) : false))
								? (entity instanceof LivingEntity _livApp ? _livApp.getEffect(VeldeniaModMobEffects.YANG_LEI_2).getAmplifier() : 0)
								: 0)
								+ 1));
				_vars.markSyncDirty();
			}
		} else {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 2, 2, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Without YIN_LEI_1 the rate is halved: 0.01, or 0.03 with YANG_LEI_2 at amplifier
				// 2.
				_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo)
						- (0.01 * ((((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.YANG_LEI_2) : false))
								? (entity instanceof LivingEntity _livApp ? _livApp.getEffect(VeldeniaModMobEffects.YANG_LEI_2).getAmplifier() : 0)
								: 0)
								+ 1));
				_vars.markSyncDirty();
			}
		}
	}
}
