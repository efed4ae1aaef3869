/*
 * Grants the entity a strong regeneration effect and sets its 长青 persistent-data values, ending
 * with 长青生命值 chosen from the 长青 flag.
 */
package net.veldenia.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ChangqinggubuffDangYaoShuiXiaoGuoKaiShiYingYongShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Regeneration lasts 2000 ticks at amplifier 10, is marked ambient with visible particles,
		// and is added only on the server.
		if (entity instanceof LivingEntity _entity)
			if (!_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 2000, 10, true, true));
		entity.getPersistentData().putDouble("长青", 1);
		entity.getPersistentData().putDouble("长青ke1", 101);
		if (entity.getPersistentData().getDouble("长青ke1") <= 100) {
			entity.getPersistentData().putDouble("长青ke1", (entity.getPersistentData().getDouble("长青ke1") - 1));
			if (entity.getPersistentData().getDouble("长青ke") <= 0) {
				entity.getPersistentData().putDouble("长青", 0);
			}
		}
		// A 长青 value of 0 clears 长青生命值 and a value of 1 sets it to 5000; any other value leaves it
		// untouched.
		if (entity.getPersistentData().getDouble("长青") == 0) {
			entity.getPersistentData().putDouble("长青生命值", 0);
		}
		if (entity.getPersistentData().getDouble("长青") == 1) {
			entity.getPersistentData().putDouble("长青生命值", 5000);
		}
	}
}
