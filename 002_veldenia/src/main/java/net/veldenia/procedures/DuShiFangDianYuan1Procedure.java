/*
 * Creates a DuShiFangDianYuanEntity of the registered DU_SHI_FANG_DIAN_YUAN type in the given
 * level, returning null when the accessor is not a Level.
 */
package net.veldenia.procedures;

import net.veldenia.entity.DuShiFangDianYuanEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class DuShiFangDianYuan1Procedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new DuShiFangDianYuanEntity(VeldeniaModEntities.DU_SHI_FANG_DIAN_YUAN.get(), _level) : null;
	}
}
