/*
 * Sets up a freshly spawned entity: a helper procedure runs first, then a persistent tag and a
 * per-entity variable are written, and its combat attributes are rolled or fixed. Health is then
 * filled, a second helper runs, and a stored counter is raised by 350.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;

public class ShanMaiDiYanQuanShiTiChuShiShengChengShiProcedure {
	/**
	 * A null entity returns at once, so no helper runs either.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		YanzhishuaxingailvProcedure.execute(world, x, y, z, entity);
		entity.getPersistentData().putDouble("zhuanshu", 5);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		// Mth.nextInt includes both bounds, so max health falls in 200000–330000. Each attribute
		// is touched only if the entity has it.
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livEnt.getAttribute(Attributes.MAX_HEALTH).setBaseValue((Mth.nextInt(RandomSource.create(), 200000, 330000)));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue((Mth.nextInt(RandomSource.create(), 7500, 13200)));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ARMOR))
			_livEnt.getAttribute(Attributes.ARMOR).setBaseValue((Mth.nextInt(RandomSource.create(), 110, 115)));
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livEnt.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(1.5);
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.KNOCKBACK_RESISTANCE))
			_livEnt.getAttribute(Attributes.KNOCKBACK_RESISTANCE).setBaseValue(2);
		// setHealth clamps to max health, so 11000000 becomes the value rolled above. That is why
		// max health must be set first.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth(11000000);
		NudaozhurensuijiProcedure.execute(entity);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// The value adds to whatever is stored, so repeated calls stack: 0, then 350, then
			// 700.
			_vars.daohen_shuidao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).daohen_shuidao + 350);
			_vars.markSyncDirty();
		}
	}
}
