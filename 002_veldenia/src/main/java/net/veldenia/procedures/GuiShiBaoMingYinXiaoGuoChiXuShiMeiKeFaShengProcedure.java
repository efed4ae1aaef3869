/*
 * Limits how long the GUI_SHI_BAO_MING_YIN effect can last, based on the entity's zhuanshu player
 * variable, then grants a short FUHUO effect. At zhuanshu 4 the duration is capped at 6000 ticks,
 * at 5 it is capped at 1200 ticks, and at 6 or above the effect is removed. Values below 4 leave
 * it untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class GuiShiBaoMingYinXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
			// A duration of 0 is used when the effect is absent, so the cap applies only to a
			// present effect. For example, 7000 ticks becomes 6000, while 5000 ticks is left
			// alone.
			if (((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.GUI_SHI_BAO_MING_YIN) ? _livEnt1.getEffect(VeldeniaModMobEffects.GUI_SHI_BAO_MING_YIN).getDuration() : 0)) > 6000) {
				// The effect is removed and re-added because its duration is not changed in place.
				// The new instance always has amplifier 0 and no ambient or visible flag. Removal
				// runs on both sides, but the re-add runs only on the server.
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.GUI_SHI_BAO_MING_YIN);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GUI_SHI_BAO_MING_YIN, 6000, 0, false, false));
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
			// At zhuanshu 5 the cap is 1200 ticks, one minute at 20 ticks per second.
			if (((entity instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(VeldeniaModMobEffects.GUI_SHI_BAO_MING_YIN) ? _livEnt4.getEffect(VeldeniaModMobEffects.GUI_SHI_BAO_MING_YIN).getDuration() : 0)) > 1200) {
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(VeldeniaModMobEffects.GUI_SHI_BAO_MING_YIN);
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.GUI_SHI_BAO_MING_YIN, 1200, 0, false, false));
			}
		} else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu >= 6) {
			if (entity instanceof LivingEntity _entity)
				_entity.removeEffect(VeldeniaModMobEffects.GUI_SHI_BAO_MING_YIN);
		}
		// This runs for every zhuanshu value. It adds FUHUO at amplifier 1 for 20 ticks, so each
		// call renews it on the server.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.FUHUO, 20, 1, false, false));
	}
}
