/*
 * Gives each RenWuNpc1Entity passed in the fixed texture "njnanguxiu8"; any other entity type, or
 * null, is ignored.
 */
package net.veldenia.procedures;

import net.veldenia.entity.RenWuNpc1Entity;
import net.minecraft.world.entity.Entity;

public class RenWuNpc1ZaiShiTiKeGengXinShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof RenWuNpc1Entity animatable)
			animatable.setTexture("njnanguxiu8");
	}
}
