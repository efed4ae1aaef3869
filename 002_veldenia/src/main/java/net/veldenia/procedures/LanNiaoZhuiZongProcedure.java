/*
 * Returns true when the entity is not living or lacks the LAN_NIAO_2 effect; a null entity gives
 * false.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class LanNiaoZhuiZongProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.LAN_NIAO_2) : false) == false;
	}
}
