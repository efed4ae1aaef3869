/*
 * Sets up a newly created entity. YanzhishuaxingailvProcedure runs first, then "zhuanshu" is set
 * to 3 and the synced nudaoxingji value to 1. Attributes are then rolled within inclusive ranges,
 * health is filled, and NudaozhurensuijiProcedure runs last.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class LieGangFengYingShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
		{
			Entity _ent = entity;
			_ent.getPersistentData().putDouble("zhuanshu", 3);
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// This is an absolute set, not an increment; markSyncDirty then queues the attachment
			// for syncing.
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		// Ranges are max health 1300–1800, attack 100–130 and armor 30–50, each an inclusive
		// Mth.nextInt roll on a new RandomSource.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 1300, 1800));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 130));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
			_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 30, 50));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.5);
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(2);
		// setHealth clamps to max health, so 11000000 leaves the entity at its rolled maximum,
		// e.g. 1500.
		if (entity instanceof LivingEntity _livEnt)
			_livEnt.setHealth((float) 11000000);
		NudaozhurensuijiProcedure.execute(entity);
	}
}
