/*
 * Sets up a newly spawned creature. It first runs `YanzhishuaxingailvProcedure`, then sets fixed
 * and random combat stats, a star level of 1 and `zhuanshu` 5. After that it runs
 * `NudaozhurensuijiProcedure` and adds 450 to `daohen_fengdao`. Anything the first procedure
 * writes to these attributes or fields is overwritten by the later lines.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class JiFengLveYunDiaoShiTiChuShiShengChengShiProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double A = 0;
		double B = 0;
		double C = 0;
		double D = 0;
		double JiaCheng = 0;
		YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);

		// This `zhuanshu` value is what the tame summary later shows, as "5转战力".
		entity.getPersistentData().putDouble("zhuanshu", 5);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		if (entity instanceof LivingEntity _livingEntity2 && _livingEntity2.getAttributes().hasAttribute(Attributes.MAX_HEALTH)) {
			// `Mth.nextInt` includes both bounds, so the base max health is any whole number from
			// 100000 to 120000.
			_livingEntity2.getAttribute(Attributes.MAX_HEALTH).setBaseValue(Mth.nextInt(RandomSource.create(), 100000, 120000));
		}

		if (entity instanceof LivingEntity _livingEntity4 && _livingEntity4.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
			// Base attack damage is a whole number from 8300 to 9600 inclusive, drawn from a new
			// random source.
			_livingEntity4.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(Mth.nextInt(RandomSource.create(), 8300, 9600));
		}

		if (entity instanceof LivingEntity _livingEntity6 && _livingEntity6.getAttributes().hasAttribute(Attributes.ARMOR)) {
			_livingEntity6.getAttribute(Attributes.ARMOR).setBaseValue(Mth.nextInt(RandomSource.create(), 110, 115));
		}

		if (entity instanceof LivingEntity _livingEntity7 && _livingEntity7.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)) {
			_livingEntity7.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.5);
		}

		if (entity instanceof LivingEntity _livingEntity8 && _livingEntity8.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE)) {
			_livingEntity8.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(2);
		}

		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) 11000000);

		NudaozhurensuijiProcedure.execute(entity);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The 450 is added to the existing value rather than replacing it, so calling this
			// again stacks, for example 0, then 450, then 900.
			_vars.daohen_fengdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao + 450;
			_vars.markSyncDirty();
		}
	}
}
