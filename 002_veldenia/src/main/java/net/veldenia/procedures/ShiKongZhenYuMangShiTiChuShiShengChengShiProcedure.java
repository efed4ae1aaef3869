/*
 * Configures an entity with fixed and randomly rolled stats. It stores 5 under the persistent-data
 * key "zhuanshu" and sets the nudaoxingji player variable to 1. It then rolls random bases for max
 * health, attack damage and armor, fixes movement speed and knockback resistance, and finally
 * fills the entity's health.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ShiKongZhenYuMangShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("zhuanshu", 5);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		if (entity instanceof LivingEntity _livEnt) {
			// Mth.nextInt includes both bounds, so max health lands anywhere from 100000 to
			// 130000. Each roll here uses a newly created, unseeded RandomSource.
			if (_livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 100000, 130000));
		}
		if (entity instanceof LivingEntity _livEnt) {
			if (_livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 2500, 3200));
		}
		if (entity instanceof LivingEntity _livEnt) {
			if (_livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
				_livEnt.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 110, 115));
		}
		if (entity instanceof LivingEntity _livEnt) {
			if (_livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(2.5);
		}
		if (entity instanceof LivingEntity _livEnt) {
			if (_livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(2);
		}
		// setHealth clamps to the current max health. Because it runs after the max-health step,
		// the entity ends at full health, for example 115000 of 115000 rather than 1000000.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth(1000000);
	}
}
