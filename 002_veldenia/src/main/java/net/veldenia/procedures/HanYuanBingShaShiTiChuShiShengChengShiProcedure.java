/*
 * Sets up a newly spawned entity. It first runs YanzhishuaxingailvProcedure, then stores zhuanshu
 * = 4 in its persistent data and sets its nudaoxingji player variable to 1. It then rolls random
 * base values for max health, attack damage and armor, fixes speed and knockback resistance at 1,
 * and fills its health. Finally it adds 100 to daohen_jindao and hands the entity to
 * NudaozhurensuijiProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class HanYuanBingShaShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// This procedure runs before any of the values below are set, so it sees the entity's
		// state from before this setup.
		YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
		entity.getPersistentData().putDouble("zhuanshu", 4);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		// Each attribute is set only if the entity has it. Mth.nextInt includes both bounds, so
		// max health is a whole number from 19000 to 22000, drawn from a new RandomSource on each
		// call.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 19000, 22000));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1200, 1800));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
			_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 80, 100));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1);
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(1);
		// setHealth clamps to the current max health, so this fills the entity to the value just
		// rolled, for example 20500 rather than 11000000.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) 11000000);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The 100 is added to the stored value, so each call raises it again instead of
			// setting a fixed amount.
			_vars.daohen_jindao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao + 100;
			_vars.markSyncDirty();
		}
		// This runs last, after the variables and attributes above are in place.
		NudaozhurensuijiProcedure.execute(entity);
	}
}
