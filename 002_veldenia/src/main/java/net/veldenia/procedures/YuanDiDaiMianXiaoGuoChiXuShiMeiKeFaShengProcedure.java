/*
 * Stores the entity's current coordinates in three persistent-data doubles. For a Mob, it then
 * points path navigation at those same stored values at speed 1, which keeps it in place.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class YuanDiDaiMianXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("原地侍命X", entity.getX());
		entity.getPersistentData().putDouble("原地侍命Y", entity.getY());
		entity.getPersistentData().putDouble("原地侍命Z", entity.getZ());
		// The target is read back from persistent data, so it equals the position just written.
		if (entity instanceof Mob _entity)
			_entity.getNavigation().moveTo(entity.getPersistentData().getDouble("原地侍命X"), entity.getPersistentData().getDouble("原地侍命Y"), entity.getPersistentData().getDouble("原地侍命Z"), 1);
	}
}
