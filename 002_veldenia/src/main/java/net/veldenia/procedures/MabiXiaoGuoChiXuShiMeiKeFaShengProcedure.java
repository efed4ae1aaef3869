/*
 * On the server side, each call puts slowness and CHENMO on a living entity for 10 ticks, with the
 * ambient and visible flags off. Both effects take the amplifier of the entity's current MABI
 * effect, or 0 when MABI is absent.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MabiXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The 10-tick duration makes both effects lapse half a second after calls stop, so they
		// last only while this keeps being called. For example, a MABI amplifier of 2 gives
		// Slowness III.
		if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 10, (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.MABI) ? _livEnt.getEffect(VeldeniaModMobEffects.MABI).getAmplifier() : 0 : -1), false, false));
		if ((entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 10, (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.MABI) ? _livEnt.getEffect(VeldeniaModMobEffects.MABI).getAmplifier() : 0 : -1), false, false));
	}
}
