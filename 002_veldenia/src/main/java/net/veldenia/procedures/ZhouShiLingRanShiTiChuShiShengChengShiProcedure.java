/*
 * Sets up an entity in one pass. It tags the entity in persistent NBT, sets one attached variable,
 * rolls random base values for health, damage and armor, and fixes the speed and knockback values.
 * It then fills health to the new maximum.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ZhouShiLingRanShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// This stores 4 as a double under key zhuanshu in the entity's persistent data, replacing
		// any earlier value.
		entity.getPersistentData().putDouble("zhuanshu", 4);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1.0;
			_vars.markSyncDirty();
		}
		// Mth.nextInt includes both bounds, so the maximum health is a whole number from 10000 to
		// 13000. Each roll builds its own RandomSource. Each attribute is set only if the entity
		// has it.
		if (entity instanceof LivingEntity _livingEntity10 && _livingEntity10.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity10.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 10000, 13000));
		if (entity instanceof LivingEntity _livingEntity13 && _livingEntity13.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity13.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 1000, 1500));
		if (entity instanceof LivingEntity _livingEntity15 && _livingEntity15.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity15.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 60, 80));
		// Speed and knockback resistance are fixed values, not random rolls.
		if (entity instanceof LivingEntity _livingEntity17 && _livingEntity17.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livingEntity17.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(2.5);
		if (entity instanceof LivingEntity _livingEntity19 && _livingEntity19.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livingEntity19.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(2);
		// setHealth clamps to the current maximum health, so 1000000 ends up equal to the rolled
		// maximum (for example 11842). This step must come after the MAX_HEALTH roll.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth(1000000);
	}
}
