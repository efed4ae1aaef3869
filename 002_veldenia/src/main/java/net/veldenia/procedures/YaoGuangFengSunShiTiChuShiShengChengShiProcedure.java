/*
 * Turns an entity into a strong variant. It first runs the random drop-below procedure, then
 * writes 4 to the persistent "zhuanshu" key, sets nudaoxingji to 1, rolls the base values of its
 * core attributes and fills its health. Each change to the player-variable attachment ends with
 * markSyncDirty so the new values get synced.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class YaoGuangFengSunShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
		entity.getPersistentData().putDouble("zhuanshu", 4);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		// Each attribute is guarded by hasAttribute because getAttribute returns null when the
		// entity lacks it. The nextInt bounds are inclusive, so base max health lands between
		// 15000 and 18000.
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 15000, 18000)));
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 1000, 1600)));
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 80, 90)));
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livingEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.5);
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(2);
		// setHealth clamps to the current max health, so this fills the entity to the max health
		// rolled above plus any modifiers, not to 11000000.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth(11000000);
		NudaozhurensuijiProcedure.execute(entity);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Adds to the stored value instead of replacing it, so 0 becomes 100 and a second run
			// gives 200.
			_vars.daohen_fengdao = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_fengdao) + 100);
			_vars.markSyncDirty();
		}
	}
}
