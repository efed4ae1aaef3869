/*
 * Initializes a freshly spawned entity. It runs YanzhishuaxingailvProcedure, sets nudaoxingji to 1
 * and a persistent zhuanshu tag to 3, rolls the entity's combat attributes, fills its health, and
 * finally runs NudaozhurensuijiProcedure.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class ChuanyuqingbaoShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
		{
			VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		{
			// This zhuanshu value goes into persistent NBT data, not into the PLAYER_VARIABLES
			// field of the same name.
			final String _tagName = "zhuanshu";
			final double _tagValue = 3;
			CompoundTag _ptg = entity.getPersistentData();
			_ptg.putDouble(_tagName, _tagValue);
		}
		// Each roll uses Mth.nextInt, whose bounds are inclusive: max health 3000 to 4500, attack
		// damage 90 to 100, armor 40 to 55. Each attribute is set only if the entity has it.
		if (entity instanceof LivingEntity _livingEntity1 && _livingEntity1.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity1.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 3000, 4500));
		if (entity instanceof LivingEntity _livingEntity && _livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 90, 100));
		if (entity instanceof LivingEntity _livingEntity0 && _livingEntity0.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity0.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 40, 55));
		if (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livingEntity2.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.5);
		if (entity instanceof LivingEntity _livingEntity5
				&& _livingEntity5.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livingEntity5.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(2);
		// setHealth clamps to max health, so this large value leaves the entity at exactly the max
		// just rolled; it must come after the max-health line to pick up the new max.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) (11000000));
		NudaozhurensuijiProcedure.execute(entity);
	}
}
