/*
 * Prepares a new entity. It runs YanzhishuaxingailvProcedure first, then sets its player
 * variables, its "zhuanshu" value and its combat attributes. After that it fills its health, runs
 * NudaozhurensuijiProcedure and finally raises daohen_yudao by 400.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class ZiyaojiexingbaoShiTiChuShiShengChengShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			// markSyncDirty flags the changed attachment for syncing, and each write to these
			// variables in this file is followed by it.
			_vars.markSyncDirty();
		}
		// A value of 5 sets the effect amplifiers used in
		// ZiyaojiexingbaoGaiShiTiShaSiLingGeShiTiShiProcedure.
		entity.getPersistentData().putDouble("zhuanshu", 5);
		if (entity instanceof LivingEntity _livingEntity26 && _livingEntity26.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity26.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 300000, 450000));
		if (entity instanceof LivingEntity _livingEntity28 && _livingEntity28.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity28.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 9000, 10000));
		if (entity instanceof LivingEntity _livingEntity30 && _livingEntity30.getAttributes().hasAttribute(Attributes.ARMOR))
			_livingEntity30.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 90, 100));
		if (entity instanceof LivingEntity _livingEntity32 && _livingEntity32.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livingEntity32.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.9);
		if (entity instanceof LivingEntity _livingEntity34 && _livingEntity34.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livingEntity34.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(2);
		// This must run after the max-health change because setHealth clamps to the current
		// maximum, so 11000000 ends up as the rolled maximum, for example 372000.
		if (entity instanceof LivingEntity _livEnt)
			_livEnt.setHealth((float) (11000000));
		NudaozhurensuijiProcedure.execute(entity);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The 400 is added to the existing value, so every extra call raises daohen_yudao by
			// another 400.
			_vars.daohen_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_yudao + 400;
			_vars.markSyncDirty();
		}
	}
}
