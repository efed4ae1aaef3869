/*
 * While the entity's zhuanshu is 4 or less, gives it GUROUTUANYUANGUHONGBUFF for 60 ticks (3
 * seconds) at amplifier 0, as an ambient effect without visible particles. Only living entities on
 * the server side are affected.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class GuroutuanyuanguhongWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu <= 4) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GUROUTUANYUANGUHONGBUFF, 60, 0, true, false));
		}
	}
}
