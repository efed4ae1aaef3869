/*
 * Each call applies four short effects on the server: CHENMO at amplifier 12, speed at 14, jump
 * boost at 23 and strength at 15, each for 10 ticks and with visible false.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class XuekuangXiaoGuoChiXuShiMeiKeFaShengProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        if ((entity instanceof LivingEntity _livEnt) && (!entity.level().isClientSide())) {
            // With only 10 ticks of duration, the effects end half a second after calls stop.
            // While CHENMO is active it blocks the use path in
            // XuehuguYouJiKongQiShiShiTiDeWeiZhiProcedure.
            _livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 10, 12, false, false));
        }
        if ((entity instanceof LivingEntity _livEnt8) && (!entity.level().isClientSide())) {
            _livEnt8.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 10, 14, false, false));
        }
        if ((entity instanceof LivingEntity _livEnt12) && (!entity.level().isClientSide())) {
            _livEnt12.addEffect(new MobEffectInstance(MobEffects.JUMP, 10, 23, false, false));
        }
        if ((entity instanceof LivingEntity _livEnt16) && (!entity.level().isClientSide())) {
            _livEnt16.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 10, 15, false, false));
        }
    }
}
