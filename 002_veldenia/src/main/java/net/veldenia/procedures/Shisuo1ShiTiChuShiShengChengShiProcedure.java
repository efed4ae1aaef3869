/*
 * Sets up a living entity in one call: it adds VeldeniaModMobEffects.SHI_SUO_2, raises the base
 * max health and then fills the health.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Shisuo1ShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Amplifier 1 for 3000 ticks, about 150 seconds, added only on the server.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.SHI_SUO_2, 3000, 1, false, false));
		if (entity instanceof LivingEntity _entity && _entity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_entity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(8000);
		// Max health is raised first because setHealth clamps to the current maximum, so this
		// value ends at 8000 unless modifiers change that maximum.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth(100000000);
	}
}
