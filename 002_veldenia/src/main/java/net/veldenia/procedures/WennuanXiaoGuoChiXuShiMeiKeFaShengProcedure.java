/*
 * Removes the HHANLENG effect when its amplifier does not exceed that of WENNUAN.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class WennuanXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A missing effect counts as amplifier 0, so HHANLENG at amplifier 0 is removed even
		// without WENNUAN, while HHANLENG amplifier 2 against WENNUAN 1 stays.
		if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.HHANLENG)) ? _livEnt.getEffect(VeldeniaModMobEffects.HHANLENG).getAmplifier() : 0) <= ((entity instanceof LivingEntity _livEnt
				&& _livEnt.hasEffect(VeldeniaModMobEffects.WENNUAN)) ? _livEnt.getEffect(VeldeniaModMobEffects.WENNUAN).getAmplifier() : 0)) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.HHANLENG);
		}
	}
}
