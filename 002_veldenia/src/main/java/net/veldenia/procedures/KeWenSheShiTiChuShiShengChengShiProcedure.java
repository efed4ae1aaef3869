/*
 * Sets up a newly spawned entity: it tags the entity, sets a mod variable, rolls random combat
 * attributes and then fills its health.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class KeWenSheShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("zhuanshu", 2);
		{
			// Fetches the player-variables attachment from any entity, not only players;
			// markSyncDirty flags the change so it gets synced.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		// Mth.nextInt includes both bounds, so max health lands in 50 to 100, and each roll uses a
		// new RandomSource.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 50, 100));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 10, 30));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
			_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 5, 15));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1);
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(2);
		// This must come after the max-health roll, because setHealth clamps to max health, so 1e6
		// becomes the rolled value (for example 73).
		if (entity instanceof LivingEntity _livingEntity0)
			_livingEntity0.setHealth((float) 1e6);
	}
}
