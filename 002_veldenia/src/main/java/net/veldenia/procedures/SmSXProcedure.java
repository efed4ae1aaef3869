/*
 * Formats the entity's max health with at most two decimals (20.0 becomes "20"), giving "" for
 * null and "-1" for non-living entities.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class SmSXProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1));
	}
}
