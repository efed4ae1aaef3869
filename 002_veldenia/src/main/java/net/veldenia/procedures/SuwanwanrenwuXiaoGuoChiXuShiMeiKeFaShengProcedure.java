/*
 * Handles failure when a Renwunpc24Entity within five blocks of the given point has fallen below 2
 * health. For each such NPC it sends a failure message, removes the SUWANWANRENWU effect from the
 * entity and clears the first renwu slot that holds 24. Unlike the success path, it gives no
 * items, changes no other variables and leaves the NPC in the world.
 */
package net.veldenia.procedures;

import java.util.Comparator;

import net.veldenia.entity.Renwunpc24Entity;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SuwanwanrenwuXiaoGuoChiXuShiMeiKeFaShengProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      // A null entity does nothing.
      if (entity != null) {
         Vec3 _center = new Vec3(x, y, z);

         // Uses the same cube reaching 5 blocks along each axis, nearest first. An NPC at exactly
         // 2.0 health matches neither this below-2 test nor the success test of above 2.
         for(Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5.0D), e -> true).stream()
            .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
            .toList()) {
            // Quest fails once the nearby quest NPC drops below 2 health
            if (entityiterator instanceof Renwunpc24Entity && (entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1.0F) < 2.0F) {
               // Sent only when running on the server, and to chat rather than the action bar.
               if (entity instanceof Player _player && !_player.level().isClientSide()) {
                  _player.displayClientMessage(Component.literal("任务失败！"), false);
               }

               // Only living entities hold effects, so any other entity skips this step.
               if (entity instanceof LivingEntity _entity) {
                  _entity.removeEffect(VeldeniaModMobEffects.SUWANWANRENWU);
               }

               // Only the first slot equal to 24 is reset to 0. Later slots are left alone even if
               // they also hold 24, and nothing changes when none do.
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu1 == 24.0D) {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.renwu1 = 0.0D;
                  _vars.markSyncDirty();
               } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu2 == 24.0D) {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.renwu2 = 0.0D;
                  _vars.markSyncDirty();
               } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu3 == 24.0D) {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.renwu3 = 0.0D;
                  _vars.markSyncDirty();
               } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu4 == 24.0D) {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.renwu4 = 0.0D;
                  _vars.markSyncDirty();
               } else if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).renwu5 == 24.0D) {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.renwu5 = 0.0D;
                  _vars.markSyncDirty();
               }
            }
         }

      }
   }
}
