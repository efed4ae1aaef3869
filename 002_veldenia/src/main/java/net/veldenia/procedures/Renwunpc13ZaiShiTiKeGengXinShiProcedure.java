/*
 * Gives a non-null entity a fixed literal custom name, replacing any earlier one.
 */
package net.veldenia.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class Renwunpc13ZaiShiTiKeGengXinShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.setCustomName(Component.literal("老乞丐"));
	}
}
