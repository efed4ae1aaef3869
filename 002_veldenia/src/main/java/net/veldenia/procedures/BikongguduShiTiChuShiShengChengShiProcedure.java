/*
 * Sets up a newly spawned entity. It queues the entity's removal on the server through
 * queueServerWork with a delay of 1280, and raises both its max health and its current health to
 * 50000.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class BikongguduShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		VeldeniaMod.queueServerWork(1280, () -> {
			if (!entity.level().isClientSide()) {
				entity.discard();
			}
		});
		// Max health is raised first because setHealth is clamped to the current maximum.
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(50000);
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) 50000);
	}
}
