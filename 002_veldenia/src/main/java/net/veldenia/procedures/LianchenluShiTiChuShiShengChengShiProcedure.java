/*
 * Prepares an entity's stats and tags. It first runs YanzhishuaxingailvProcedure, then writes
 * zhuanshu 3 into the entity's persistent data and sets nudaoxingji to 1 in its PLAYER_VARIABLES.
 * Next it rolls random base values for max health, attack and armor, fixes speed and knockback
 * resistance, and fills health. Finally it passes the entity to NudaozhurensuijiProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class LianchenluShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
		{
			Entity _ent = entity;
			// This zhuanshu lives in persistent data, which is separate from the PLAYER_VARIABLES
			// field of the same name.
			_ent.getPersistentData().putDouble("zhuanshu", 3);
		}
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		// Mth.nextInt includes both ends, so max health falls anywhere from 2300 to 4600. Each
		// roll uses a freshly created RandomSource.
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 2300, 4600));
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
		if (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity2.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 55, 60));
		if (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livingEntity2.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.3);
		if (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livingEntity2.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(1.5);
		// setHealth clamps to max health, so 100000 fills the entity to the value rolled above,
		// such as 3150. This only works because it runs after the max health is set.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) 100000);
		NudaozhurensuijiProcedure.execute(entity);
	}
}
