/*
 * Returns true for any entity that is not a tamed TamableAnimal, including entities that cannot be
 * tamed; a null or tamed entity gives false.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;

public class ShengWuGenSui2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.isTame() : false)) {
			return false;
		}
		if (!(entity instanceof TamableAnimal _tamEnt ? _tamEnt.isTame() : false)) {
			return true;
		}
		return false;
	}
}
