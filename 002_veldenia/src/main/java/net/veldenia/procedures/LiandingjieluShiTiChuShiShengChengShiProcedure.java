/*
 * Configures an entity as a very strong mob. It runs YanzhishuaxingailvProcedure, stores zhuanshu
 * 4 in persistent data, sets nudaoxingji to 1 and rolls high random base attributes. It then fills
 * its health, runs NudaozhurensuijiProcedure and adds 100 to daohen_shuidao.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class LiandingjieluShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
		{
			Entity _ent = entity;
			// This writes to the entity's persistent NBT data, which is a store separate from the
			// PLAYER_VARIABLES field of the same name.
			_ent.getPersistentData().putDouble("zhuanshu", 4);
		}
		{
			double _setval = 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoxingji = _setval;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		}
		if (entity instanceof LivingEntity livingEntity)
			if (livingEntity.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
				livingEntity.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 23000, 46000)));
		if (entity instanceof LivingEntity livingEntity)
			if (livingEntity.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
				livingEntity.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 800, 1000)));
		if (entity instanceof LivingEntity livingEntity)
			if (livingEntity.getAttributes().hasAttribute(Attributes.ARMOR))
				livingEntity.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 75, 80)));
		if (entity instanceof LivingEntity livingEntity)
			if (livingEntity.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
				livingEntity.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.5);
		if (entity instanceof LivingEntity livingEntity)
			if (livingEntity.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
				livingEntity.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(2);
		if (entity instanceof LivingEntity livingEntity)
			livingEntity.setHealth(((float) 100000));
		NudaozhurensuijiProcedure.execute(entity);
		{
			double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao) + 100;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao = _setval;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
		}
	}
}
