/*
 * Switches gravity off for the given entity; null input does nothing.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;

public class ShengchengchushiyijiDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.setNoGravity(true);
	}
}
