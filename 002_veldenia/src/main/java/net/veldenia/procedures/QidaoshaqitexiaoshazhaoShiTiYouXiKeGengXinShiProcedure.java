/*
 * On the server side, gives a living entity three effects lasting 60 ticks each, all hidden and
 * non-ambient: resistance at amplifier 5, instant health at 250 and absorption at 250. Entities
 * that are not living are ignored.
 */
package net.veldenia.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class QidaoshaqitexiaoshazhaoShiTiYouXiKeGengXinShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Amplifier 5 is resistance level 6. At 20 percent per level, that blocks all damage the
		// effect covers.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 5, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 60, 250, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 60, 250, false, false));	
	}
}
