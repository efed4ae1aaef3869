/*
 * Sets a new entity's max health and health to 50000 and queues its server-side removal with a
 * delay of 160.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class JiangherixiaShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		VeldeniaMod.queueServerWork(160, () -> {
			if (!entity.level().isClientSide())
				entity.discard();
		});
		// Max health is raised first because setHealth clamps to the current maximum; otherwise
		// the health would stay capped.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(50000);
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth(50000);
	}
}
