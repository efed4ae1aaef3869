/*
 * Sets up a newly created entity. It runs YanzhishuaxingailvProcedure, stores "zhuanshu" as 1 in
 * the entity's persistent data and sets nudaoxingji to 1 in its player-variables attachment. It
 * then rolls random base stats, fills the entity's health and ends with NudaozhurensuijiProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class LuShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
		entity.getPersistentData().putDouble("zhuanshu", 1);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		// Each stat is guarded by hasAttribute because getAttribute gives null for an attribute
		// the entity lacks. Mth.nextInt includes both bounds, so max health is 20 to 40, attack 5
		// to 10 and armor 5 to 15, each rolled from a fresh RandomSource.
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity.getAttribute(Attributes.MAX_HEALTH)
					.setBaseValue((double) (Mth.nextInt(RandomSource.create(), 20, 40)));
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE)
					.setBaseValue((double) (Mth.nextInt(RandomSource.create(), 5, 10)));
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity.getAttribute(Attributes.ARMOR)
					.setBaseValue((double) (Mth.nextInt(RandomSource.create(), 5, 15)));
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livingEntity.getAttribute(Attributes.MOVEMENT_SPEED)
					.setBaseValue(1);
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE)
					.setBaseValue(1);
		// setHealth clamps to the maximum health set above, so 100000 just fills the entity: a
		// rolled maximum of 27 gives 27 health. This step must come after the max-health roll for
		// that to hold.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) 100000);
		NudaozhurensuijiProcedure.execute(entity);
	}
}
