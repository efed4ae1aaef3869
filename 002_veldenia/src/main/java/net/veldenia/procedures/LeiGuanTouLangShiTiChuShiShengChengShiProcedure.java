/*
 * Prepares an entity's combat stats and its PLAYER_VARIABLES data. It runs
 * YanzhishuaxingailvProcedure, tags the entity, rolls random base values for health, attack and
 * armor, and fixes speed and knockback resistance. It then fills health, runs
 * NudaozhurensuijiProcedure and raises daohen_leidao. The attribute writes come before setHealth
 * so that health is clamped to the new maximum.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class LeiGuanTouLangShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
		}
		entity.getPersistentData().putDouble("zhuanshu", 4);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		// Mth.nextInt includes both bounds, so max health lands anywhere from 28000 to 35000. Each
		// roll uses a new RandomSource, so the three random rolls are independent.
		if (entity instanceof LivingEntity _livingEntity28 && _livingEntity28.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity28.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 28000, 35000));
		if (entity instanceof LivingEntity _livingEntity29 && _livingEntity29.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity29.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 1500));
		if (entity instanceof LivingEntity _livingEntity30 && _livingEntity30.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity30.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 90, 100));
		if (entity instanceof LivingEntity _livingEntity31 && _livingEntity31.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livingEntity31.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1);
		if (entity instanceof LivingEntity _livingEntity32 && _livingEntity32.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livingEntity32.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(1);
		// setHealth clamps to the maximum set above, so 100000 leaves the entity at full health,
		// for example 31250 when that was rolled.
		if (entity instanceof LivingEntity _entity) {
			_entity.setHealth(100000);
		}
		NudaozhurensuijiProcedure.execute(entity);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// This adds to the current value instead of replacing it, so running the procedure
			// twice on one entity adds 280 in total.
			_vars.daohen_leidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao + 140;
			_vars.markSyncDirty();
		}
	}
}
