/*
 * Builds a new PaiMaiHangGuiYuanEntity of the registered type when given a full Level, and returns
 * null for any other LevelAccessor. The entity is not added to the world here.
 */
package net.veldenia.procedures;

import net.veldenia.entity.PaiMaiHangGuiYuanEntity;
import net.veldenia.init.VeldeniaModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Paimaihangguiyuanshitixianshi2Procedure {
	public static Entity execute(LevelAccessor world) {
		return world instanceof Level _level ? new PaiMaiHangGuiYuanEntity((EntityType) VeldeniaModEntities.PAI_MAI_HANG_GUI_YUAN.get(), _level) : null;
	}
}
