/*
 * Applies a disabling state to a living entity each time it runs. Non-player entities lose their
 * mob target and, if their attack damage is positive, have its base value saved in persistent data
 * under 倾心 and replaced by -1000000. Every living entity gets blindness and three CHENMO effects
 * on the server side. Players get a base interaction range of -100000.
 * QingXinZhuangTaiXiaoGuoJieShuShiProcedure later restores the range and the saved attack damage.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class QingXinXiaoGuoChiXuShiMeiKeFaShengProcedure {
   public static void execute(Entity entity) {
      if (entity == null) {
         return;
      } else {
         if (!(entity instanceof Player)) {
            if (entity instanceof Mob _entity) {
               _entity.setTarget(null);
            }

            // The test reads the full attribute value but the save reads the base value. Once the
            // base is -1000000 the value normally stays at or below zero, so later calls skip this
            // block and do not overwrite the saved base.
            if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
                  ? _livEnt0.getAttribute(Attributes.ATTACK_DAMAGE).getValue()
                  : 0.0)
               > 0.0) {
               entity.getPersistentData()
                  .putDouble(
                     "倾心",
                     entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
                        ? _livEnt1.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue()
                        : 0.0
                  );
               if (entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
                  _livEnt1.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(-1000000.0);
               }
            }
         }

         // Effects are added only on the server; each lasts 60 ticks (3 seconds) at amplifier 255,
         // and the two false flags make it non-ambient with particles hidden.
         if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
            _entity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 255, false, false));
         }

         if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
            _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO, 60, 255, false, false));
         }

         if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
            _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_2, 60, 255, false, false));
         }

         if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
            _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.CHENMO_0, 60, 255, false, false));
         }

         if (entity instanceof Player
            && entity instanceof LivingEntity _livEnt2
            && _livEnt2.getAttributes().hasAttribute(Attributes.ENTITY_INTERACTION_RANGE)) {
            _livEnt2.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).setBaseValue(-100000.0);
         }
      }
   }
}
