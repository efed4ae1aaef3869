/*
 * Initialises an entity's stats. It runs YanzhishuaxingailvProcedure, sets persistent data
 * "zhuanshu" to 4, sets the attachment field nudaoxingji to 1, rolls its core attributes and fills
 * its health. It then runs NudaozhurensuijiProcedure and adds 100 to daohen_shuidao.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class YueAoYanQuanShiTiChuShiShengChengShiProcedure {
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
		// Mth.nextInt includes both bounds, so max health lands from 28000 to 30000, attack from
		// 1000 to 1500 and armor from 90 to 100. Each attribute is set only where the entity has
		// it.
		if (entity instanceof LivingEntity _livingEntity0 && _livingEntity0.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity0.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 28000, 30000));
		if (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity2.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 1500));
		if (entity instanceof LivingEntity _livingEntity4 && _livingEntity4.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity4.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 90, 100));
		if (entity instanceof LivingEntity _livingEntity6 && _livingEntity6.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livingEntity6.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1);
		if (entity instanceof LivingEntity _livingEntity8 && _livingEntity8.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livingEntity8.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(1);
		// setHealth clamps to max health, so 100000 fills the entity to its rolled maximum, for
		// example 29000. For that reason this line must come after the max-health roll.
		if (entity instanceof LivingEntity _livingEntity10)
			_livingEntity10.setHealth((float) 100000);
		NudaozhurensuijiProcedure.execute(entity);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The current value is read before adding, so each call stacks another 100 instead of
			// resetting the field.
			_vars.daohen_shuidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao + 100;
			_vars.markSyncDirty();
		}
	}
}
