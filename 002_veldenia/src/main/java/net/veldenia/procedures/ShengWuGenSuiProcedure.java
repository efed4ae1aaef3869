/*
 * Returns true unless the entity is a LivingEntity carrying the YUAN_DI_DAI_MIAN effect, so
 * non-living entities give true; null gives false.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ShengWuGenSuiProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.YUAN_DI_DAI_MIAN)) == true)) {
			return false;
		}
		if (((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.YUAN_DI_DAI_MIAN)) == false)) {
			return true;
		}
		return false;
	}
}
