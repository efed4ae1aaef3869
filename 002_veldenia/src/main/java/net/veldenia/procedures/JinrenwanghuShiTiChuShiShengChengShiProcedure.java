/*
 * Sets up an entity's starting state. It runs YanzhishuaxingailvProcedure, sets its nudaoxingji
 * player variable to 1 and its "zhuanshu" persistent key to 4, and rolls random base stats. It
 * then fills its health, runs NudaozhurensuijiProcedure and adds 100 to daohen_jindao.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class JinrenwanghuShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		entity.getPersistentData().putDouble("zhuanshu", 4);
		// Mth.nextInt includes both bounds, so max health lands anywhere from 43000 to 50000, and
		// each stat draws from its own new unseeded RandomSource. Each attribute is set only when
		// the entity has it, so an entity lacking one skips that step without error.
		if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livEnt1.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 43000, 50000));
		if (entity instanceof LivingEntity _livEnt2 && _livEnt2.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livEnt2.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 1800));
		if (entity instanceof LivingEntity _livEnt3 && _livEnt3.getAttributes().hasAttribute(Attributes.ARMOR))
			_livEnt3.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 90, 100));
		if (entity instanceof LivingEntity _livEnt4 && _livEnt4.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livEnt4.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.5);
		if (entity instanceof LivingEntity _livEnt5 && _livEnt5.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livEnt5.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(1);
		// Health is clamped to the max health set above
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth(1100000f);
		NudaozhurensuijiProcedure.execute(entity);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Reads the current value before adding, so each run stacks another 100 on top rather
			// than setting the value to 100.
			_vars.daohen_jindao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao + 100;
			_vars.markSyncDirty();
		}
	}
}
