/*
 * Each call gives a living entity, on the server only, hidden Dolphin's Grace at amplifier 8 for
 * 60 ticks, sets persistent "zhuanshu" to 1 and lowers "繁殖冷却" by one.
 */
package net.veldenia.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DianLangZaiShiTiKeGengXinShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livingEntity0 && !_livingEntity0.level().isClientSide())
			_livingEntity0.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 60, 8, false, false));
		entity.getPersistentData().putDouble("zhuanshu", 1);
		{
			Entity _ent = entity;
			// A missing key reads as 0, so this counts down past zero without a floor.
			_ent.getPersistentData().putDouble("繁殖冷却", (entity.getPersistentData().getDouble("繁殖冷却") - 1));
		}
	}
}
