/*
 * Each call bumps a persistent-data counter and gives a living entity 20 ticks of Absorption at
 * amplifier 50. Once the counter reaches 20, an alive living entity gains 5 health and the counter
 * resets to 0, so the heal lands once every 20 calls.
 */
package net.veldenia.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class XieJiuXiaoGuoChiXuShiMeiKeFaShengProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // A missing key reads as 0, so the first call stores 1.
        entity.getPersistentData().putDouble("\u8840\u9152ke", (entity.getPersistentData().getDouble("\u8840\u9152ke") + 1));
        if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
            _entity.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 20, 50, false, false));
        if (entity.getPersistentData().getDouble("\u8840\u9152ke") >= 20) {
            if (entity.isAlive()) {
                if (entity instanceof LivingEntity _entity)
                    _entity.setHealth(((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + 5));
            }
            entity.getPersistentData().putDouble("\u8840\u9152ke", 0);
        }
    }
}
