/*
 * Undoes the state set by QingXinXiaoGuoChiXuShiMeiKeFaShengProcedure: it puts the interaction
 * range base back to a fixed 3.0 and, for non-players, restores the attack damage base saved under
 * 倾心, then zeroes that saved value.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class QingXinZhuangTaiXiaoGuoJieShuShiProcedure {
   public static void execute(Entity entity) {
      if (entity == null) {
         return;
      } else {
         if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ENTITY_INTERACTION_RANGE)) {
            _livEnt.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).setBaseValue(3.0);
         }

         if (entity instanceof LivingEntity _livEnt && !(entity instanceof Player) && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)) {
            // A missing key reads as 0.0, so a mob whose damage was never saved ends with a base
            // attack damage of 0.
            _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(entity.getPersistentData().getDouble("倾心"));
         }

         entity.getPersistentData().putDouble("倾心", 0.0);
      }
   }
}
