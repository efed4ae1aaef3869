/*
 * Treats a hit from sourceentity on entity as a taming attempt. It runs ordered checks: already
 * tamed, not one of the four listed entity classes, the player's nudaoshuliang at 10 or more, then
 * remaining zuida_hunpo capacity below 50. On success it records the player's name on the entity,
 * tames it, builds a status line for star levels 1 to 3, raises the player's count and binds the
 * first empty nudaolanwei_N slot through the matching NuDaoNProcedure. Both entities read and
 * write the same PLAYER_VARIABLES attachment, and every write is followed by markSyncDirty.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.entity.TuQuanEntity;
import net.veldenia.entity.YanXuQuanEntity;
import net.veldenia.entity.YaoYaQuanEntity;
import net.veldenia.entity.YueAoYanQuanEntity;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;

public class QuanYan4DangDanSheWuJiZhongShiTiShiProcedure {
   /**
    * If either argument is null nothing happens. Only the first failing check takes effect, and a
    * failure changes no data. Its chat message reaches the player only when sourceentity is a
    * server-side ServerPlayer; for any other source a failed attempt is silent.
    */
   public static void execute(Entity entity, Entity sourceentity) {
      if (entity != null && sourceentity != null) {
         // The tamed test runs first, so an already tamed instance of one of the four classes gets
         // this message rather than a later one. An entity that is not a TamableAnimal counts as
         // untamed here.
         if (entity instanceof TamableAnimal _tamIsSit ? _tamIsSit.isTame() : false) {
            if(sourceentity instanceof Player p && !p. level().isClientSide()) {
               if (p instanceof ServerPlayer _serverPlayer) {
                  _serverPlayer.displayClientMessage(Component.literal("驯服失败!该生物已被驯服!"), false);
               }
            }
         } else if (!(entity instanceof TuQuanEntity) && !(entity instanceof YanXuQuanEntity) && !(entity instanceof YaoYaQuanEntity) && !(entity instanceof YueAoYanQuanEntity)) {
            if(sourceentity instanceof Player p && !p. level().isClientSide()) {
               if (p instanceof ServerPlayer _serverPlayer) {
                  _serverPlayer.displayClientMessage(Component.literal(
                     "驯服失败!使用物种不同或品阶太高!"), false);
               }
            }
         } else if (!((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoshuliang < 10.0)) {
            if(sourceentity instanceof Player p && !p. level().isClientSide()) {
               if (p instanceof ServerPlayer _serverPlayer) {
                  _serverPlayer.displayClientMessage(Component.literal("驯服失败!数量到达上限"), false);
               }
            }
         } else if (!(((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo
               - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1
               - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2
               - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3
               - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4
               - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5
               - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6
               - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7
               - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8
               - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9
               - (sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10) >= 50.0)) {
            if(sourceentity instanceof Player p && !p. level().isClientSide()) {
               if (p instanceof ServerPlayer _serverPlayer) {
                  _serverPlayer.displayClientMessage(Component.literal("驯服失败!魂魄底蕴不足!"), false);
               }
            }
         } else {
            // Every check passed. The success message is sent before any data changes, and the
            // steps below run even when no player receives it.
            if(sourceentity instanceof Player p && !p. level().isClientSide()) {
               if (p instanceof ServerPlayer _serverPlayer) {
                  _serverPlayer.displayClientMessage(Component.literal("驯服成功!"), false);
               }
            }

            {
               // Data is written on the tamed entity's own attachment. The owner is stored as the
               // display name string taken at this moment, so a later name change is not reflected
               // here.
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.nudaozhuren = sourceentity.getDisplayName().getString();
               _vars.markSyncDirty();
            }
            // The vanilla tame call happens only for a TamableAnimal tamed by a Player. Otherwise
            // the bookkeeping below still runs without it.
            if (entity instanceof TamableAnimal _entity && sourceentity instanceof Player _player) {
               _entity.tame(_player);
            }
            // A status string is built only when nudaoxingji is exactly 1, 2 or 3; any other value
            // leaves nudaoshuju unchanged. The three branches differ only in the number of stars
            // that replace "&&&".
            if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 1.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  // The "###" placeholder gets max health and "$$$" gets current health. "##.##"
                  // drops trailing zeros and keeps at most two decimals, so 20.0 prints as "20"
                  // and 12.5 as "12.5". A non-living entity shows "-1". A missing "zhuanshu" key
                  // reads as 0 and prints "0".
                  _vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
                     .replace(
                        "###",
                        new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt23 ? _livEnt23.getMaxHealth() : -1.0))
                     )
                     .replace(
                        "$$$",
                        new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt25 ? _livEnt25.getHealth() : -1.0))
                     )
                     .replace("!!!", entity.getDisplayName().getString())
                     .replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")
                     .replace("&&&", "★");
                  _vars.markSyncDirty();
               }
            } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 2.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
                     .replace(
                        "###",
                        new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt47 ? _livEnt47.getMaxHealth() : -1.0))
                     )
                     .replace(
                        "$$$",
                        new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt49 ? _livEnt49.getHealth() : -1.0))
                     )
                     .replace("!!!", entity.getDisplayName().getString())
                     .replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")
                     .replace("&&&", "★★");
                  _vars.markSyncDirty();
               }
            } else if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaoxingji == 3.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.nudaoshuju = "&&&!!! 战力:@@@ 生命值:###/$$$"
                     .replace(
                        "###",
                        new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt71 ? _livEnt71.getMaxHealth() : -1.0))
                     )
                     .replace(
                        "$$$",
                        new DecimalFormat("##.##").format((entity instanceof LivingEntity _livEnt73 ? _livEnt73.getHealth() : -1.0))
                     )
                     .replace("!!!", entity.getDisplayName().getString())
                     .replace("@@@", new DecimalFormat("##.##").format(entity.getPersistentData().getDouble("zhuanshu")) + "转战力")
                     .replace("&&&", "★★★");
                  _vars.markSyncDirty();
               }
            }

            {
               // The count goes up only after a successful tame. Together with the check against
               // 10 above, this caps the player at ten.
               VeldeniaModVariables.PlayerVariables _vars = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.nudaoshuliang = sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES).nudaoshuliang + 1.0;
               _vars.markSyncDirty();
            }
            // Slots are scanned in order from 1 to 10, and the first one exactly equal to 0 is
            // taken. Its index is stored in the entity's nudaolanwei before the matching NuDao
            // procedure is called. If all ten are nonzero, no slot is assigned, but the tame and
            // the count increment above still happen.
            if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_1 == 0.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.nudaolanwei = 1.0;
                  _vars.markSyncDirty();
               }
               // Each NuDaoNProcedure receives the tamed entity and the player; which one runs
               // depends only on the first free slot index.
               NuDao1Procedure.execute(entity, sourceentity);
            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_2 == 0.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.nudaolanwei = 2.0;
                  _vars.markSyncDirty();
               }
               NuDao2Procedure.execute(entity, sourceentity);
            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_3 == 0.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.nudaolanwei = 3.0;
                  _vars.markSyncDirty();
               }
               NuDao3Procedure.execute(entity, sourceentity);
            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_4 == 0.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.nudaolanwei = 4.0;
                  _vars.markSyncDirty();
               }
               NuDao4Procedure.execute(entity, sourceentity);
            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_5 == 0.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.nudaolanwei = 5.0;
                  _vars.markSyncDirty();
               }
               NuDao5Procedure.execute(entity, sourceentity);
            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_6 == 0.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.nudaolanwei = 6.0;
                  _vars.markSyncDirty();
               }
               NuDao6Procedure.execute(entity, sourceentity);
            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_7 == 0.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.nudaolanwei = 7.0;
                  _vars.markSyncDirty();
               }
               NuDao7Procedure.execute(entity, sourceentity);
            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_8 == 0.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.nudaolanwei = 8.0;
                  _vars.markSyncDirty();
               }
               NuDao8Procedure.execute(entity, sourceentity);
            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_9 == 0.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.nudaolanwei = 9.0;
                  _vars.markSyncDirty();
               }
               NuDao9Procedure.execute(entity, sourceentity);
            } else if ((sourceentity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).nudaolanwei_10 == 0.0) {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.nudaolanwei = 10.0;
                  _vars.markSyncDirty();
               }
               // Slot 10 is the last one; beyond it there is no further branch.
               NuDao10Procedure.execute(entity, sourceentity);
            }
         }
      }
   }
}
