/*
 * Initialises an entity in a fixed order. YanzhishuaxingailvProcedure runs first. The entity's
 * PLAYER_VARIABLES data then gets nudaoxingji set to 1, and its persistent "zhuanshu" value is set
 * to 4. Maximum health, attack damage and armor are rolled at random, and knockback resistance is
 * fixed at 1. Health is then filled, and daohen_jindao is raised by 150.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class BiaoShiTiChuShiShengChengShiProcedure {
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
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 73000, 80000));
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 2000, 2800));
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 100, 110));
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(1);
		// setHealth clamps to maximum health, so 100000 fills the entity to whatever was rolled,
		// e.g. 75000.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth(100000);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// Adds to the stored value, so each call raises daohen_jindao by 150, e.g. 30 becomes
			// 180.
			_vars.daohen_jindao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao + 150;
			_vars.markSyncDirty();
		}
	}
}
