/*
 * Sets up an entity: it stores zhuanshu 3 in the entity's persistent data, sets nudaoxingji to 1,
 * and gives the entity a random base max health and full health, with NudaozhurensuijiProcedure
 * run before and after the health step.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class XuanShuangBingShaShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("zhuanshu", 3);
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			_vars.nudaoxingji = 1;
			_vars.markSyncDirty();
		}
		NudaozhurensuijiProcedure.execute(entity);
		// Mth.nextInt includes both ends, so the base max health is a whole number from 1500 to
		// 2000.
		if (entity instanceof LivingEntity _livingEntity1 && _livingEntity1.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity1.getAttribute(Attributes.MAX_HEALTH)
					.setBaseValue(Mth.nextInt(RandomSource.create(), 1500, 2000));
		// setHealth clamps to the max health, so 10000 fills the entity up to the value rolled
		// above.
		if (entity instanceof LivingEntity _entity)
			_entity.setHealth((float) 10000);
		NudaozhurensuijiProcedure.execute(entity);
	}
}
