/*
 * Returns true only when the entity's sanzhao1 player variable equals exactly 19; a null entity
 * gives false.
 */
package net.veldenia.procedures;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.world.entity.Entity;

public class Sz119Procedure {
   public static boolean execute(Entity entity) {
      if (entity == null) {
         return false;
      } else {
         return entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 == 19.0D;
      }
   }
}
