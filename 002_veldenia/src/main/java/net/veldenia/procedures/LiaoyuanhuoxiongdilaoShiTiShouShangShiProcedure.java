/*
 * On each hit, unless the entity has CHENMO_2, two independent rolls run: a 2% chance of 400 ticks
 * of Absorption at amplifier 120 and a 1% chance of instant health at amplifier 10. Both can land
 * on the same hit.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class LiaoyuanhuoxiongdilaoShiTiShouShangShiProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        if (!((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO_2)))) {
            if (Math.random() <= 0.02) {
                // Effects are added only on the server side.
                if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                    _entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 400, 120, false, false));
            }
            if (Math.random() <= 0.01) {
                if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                    _entity.addEffect(new MobEffectInstance(MobEffects.HEAL, 30, 10, false, false));
            }
        }
    }
}
