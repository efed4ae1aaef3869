/*
 * Replaces the entity's velocity with a purely vertical, downward one whose speed equals the
 * amplifier of its CHENZHONG effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class ChenzhongXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double udong = 0;
		double ydong = 0;
		double ddong = 0;
		// Each horizontal term subtracts a look component from itself and is 0, so amplifier 2
		// gives (0, -2, 0) and no effect gives (0, 0, 0), halting the entity.
		entity.setDeltaMovement(new Vec3(
				entity.getLookAngle().x - entity.getLookAngle().x,
				(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENZHONG) ? _livEnt1.getEffect(VeldeniaModMobEffects.CHENZHONG).getAmplifier() : 0) * -1,
				entity.getLookAngle().z - entity.getLookAngle().z));
	}
}
