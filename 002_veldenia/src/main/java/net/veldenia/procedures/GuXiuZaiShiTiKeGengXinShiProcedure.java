/*
 * Counts down five cooldown values in the entity's persistent data by 1 per call, unless the
 * entity is living and carries the CHENMO effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class GuXiuZaiShiTiKeGengXinShiProcedure {
	// A wild Gu master's tick counts the slot cooldowns that GuXiu1–5 set (蛊虫1CD–蛊虫5CD) down by 1 while it is not silenced, as NanGuXiu's and Maomin's ticks count theirs.
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-living entity cannot have the effect, so its values always count down. Nothing
		// stops a value at zero: getDouble gives 0 for a missing key, so the first call writes -1,
		// and a stored 2 goes to 1, 0, -1 on later calls.
		if (!(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			entity.getPersistentData().putDouble("蛊虫1CD", entity.getPersistentData().getDouble("蛊虫1CD") - 1);
			entity.getPersistentData().putDouble("蛊虫2CD", entity.getPersistentData().getDouble("蛊虫2CD") - 1);
			entity.getPersistentData().putDouble("蛊虫3CD", entity.getPersistentData().getDouble("蛊虫3CD") - 1);
			entity.getPersistentData().putDouble("蛊虫4CD", entity.getPersistentData().getDouble("蛊虫4CD") - 1);
			entity.getPersistentData().putDouble("蛊虫5CD", entity.getPersistentData().getDouble("蛊虫5CD") - 1);
		}
	}
}
