/*
 * Handles a use of the item. Sneaking with YING_DAN_4 in the offhand consumes one of them to
 * repair 25 damage. A plain use without that offhand item first wears the item down over twenty
 * uses, counted per entity on the 铁爪鹰力蛊cs scoreboard. After that, it activates once by spending
 * zhenyuan. Activation sets the 铁爪鹰力蛊 score, raises daohen_lidao and gjl, shows particles and
 * plays a sound. All scores are keyed by the entity's scoreboard name through getEntityScore,
 * which reads a missing objective as 0.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class TieZhuaYingLiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         // Sneaking without YING_DAN_4 in the offhand does nothing. A non-sneaking use while
         // holding it also does nothing, because the else branch requires it to be absent.
         if (entity.isShiftKeyDown()) {
            // Feeding from the offhand repairs the item
            if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YING_DAN_4.get()
               == true) {
               // Lowering damage is the repair; for example, damage 40 becomes 15.
               itemstack.setDamageValue((itemstack.getDamageValue() - 25));
               {
                  ItemStack _ist = entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY;
                  // getOffhandItem returns the live stack, so shrinking it takes one item out of
                  // the entity's offhand.
                  _ist.shrink(1);
               }

               if (world instanceof Level _level) {
                  // The server broadcasts the sound to nearby players with no excluded listener,
                  // while a client call plays it only locally. This gives feedback on whichever
                  // side runs it.
                  if (!_level.isClientSide()) {
                     _level.playSound(
                        null,
                        BlockPos.containing(x, y, z),
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F
                     );
                  } else {
                     _level.playLocalSound(
                        x,
                        y,
                        z,
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F,
                        false
                     );
                  }
               }
            }
         } else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YING_DAN_4.get()
            == false) {
            // Each of the first twenty plain uses costs 20 durability and raises 铁爪鹰力蛊cs by one. A
            // missing objective reads as 0, so counting starts from zero.
            if (getEntityScore("铁爪鹰力蛊cs", entity) < 20.0) {
               if (world instanceof ServerLevel _level) {
                  // Damage is applied only when world is a ServerLevel, with no entity and an
                  // empty callback for when the item breaks.
                  itemstack.hurtAndBreak(
                     (int)20.0, _level, null, _stkprov -> {
                     }
                  );
               }

               {
                  Entity _ent = entity;
                  Scoreboard _sc = _ent.level().getScoreboard();
                  Objective _so = _sc.getObjective("铁爪鹰力蛊cs");
                  if (_so == null) {
                     _so = _sc.addObjective("铁爪鹰力蛊cs", ObjectiveCriteria.DUMMY, Component.literal("铁爪鹰力蛊cs"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                  }

                  // The score is read again after the objective is guaranteed to exist, so the
                  // first counted use stores 1.
                  _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                     .set((int)(getEntityScore("铁爪鹰力蛊cs", entity) + 1.0));
               }
            }

            // This check runs right after the counter update, so the use that lifts the count from
            // 19 to 20 also attempts activation. The 铁爪鹰力蛊 score must be 0; activation sets it to
            // 1, which blocks every later attempt while it stays 1.
            if (getEntityScore("铁爪鹰力蛊cs", entity) >= 20.0 && getEntityScore("铁爪鹰力蛊", entity) == 0.0) {
               // Zhenyuan cost depends on jieduan and zhuanshu
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                  >= 343800000.0
                     / (
                        Math.pow(
                              2.0,
                              entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0
                           )
                           * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                           * 3.0
                           / 96.0
                     )) {
                  // The check just passed demands zhenyuan of at least 343800000 / (2^(jieduan +
                  // 4·zhuanshu) · zhuanshu · 3 / 96). At jieduan 1, zhuanshu 1 the divisor is
                  // 32·3/96 = 1, so the cost is 343,800,000. At jieduan 0, zhuanshu 2 it is
                  // 256·2·3/96 = 16, so the cost is 21,487,500. At zhuanshu 0 the double division
                  // yields Infinity, so no finite zhenyuan passes.
                  GuChongCDProcedure.execute(entity, itemstack, 1200.0);
                  if (world instanceof Level _level) {
                     if (!_level.isClientSide()) {
                        _level.playSound(
                           null,
                           BlockPos.containing(x, y, z),
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
                           SoundSource.NEUTRAL,
                           1.0F,
                           1.0F
                        );
                     } else {
                        _level.playLocalSound(
                           x,
                           y,
                           z,
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_1")),
                           SoundSource.NEUTRAL,
                           1.0F,
                           1.0F,
                           false
                        );
                     }
                  }

                  {
                     Entity _ent = entity;
                     Scoreboard _sc = _ent.level().getScoreboard();
                     Objective _so = _sc.getObjective("铁爪鹰力蛊");
                     if (_so == null) {
                        _so = _sc.addObjective("铁爪鹰力蛊", ObjectiveCriteria.DUMMY, Component.literal("铁爪鹰力蛊"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                     }

                     _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int)1.0);
                  }

                  {
                     double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao + 80.0;
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao = _setval;
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  }

                  {
                     Entity _ent = entity;
                     Scoreboard _sc = _ent.level().getScoreboard();
                     Objective _so = _sc.getObjective("gjl");
                     if (_so == null) {
                        _so = _sc.addObjective("gjl", ObjectiveCriteria.DUMMY, Component.literal("gjl"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                     }

                     // gjl is read before it is written, so a holder with no gjl score goes from 0
                     // to 1100.
                     _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set((int)(getEntityScore("gjl", entity) + 1100.0));
                  }

                  {
                     Entity _ent = entity;
                     // The particle command runs only on the server, at permission level 4, from
                     // the entity's position and rotation. The ~ coordinates therefore centre the
                     // dust on the entity.
                     if (!_ent.level().isClientSide() && _ent.getServer() != null) {
                        _ent.getServer()
                           .getCommands()
                           .performPrefixedCommand(
                              new CommandSourceStack(
                                 CommandSource.NULL,
                                 _ent.position(),
                                 _ent.getRotationVector(),
                                 _ent.level() instanceof ServerLevel ? (ServerLevel)_ent.level() : null,
                                 4,
                                 _ent.getName().getString(),
                                 _ent.getDisplayName(),
                                 _ent.level().getServer(),
                                 _ent
                              ),
                              "particle minecraft:dust{color: [1.0, 1.5, 1.5], scale: 0.5} ~ ~ ~ 0.2 0.2 0.2 1 30"
                           );
                     }
                  }

                  {
                     // Subtracts the same cost expression the check used, re-reading jieduan and
                     // zhuanshu. For example, 400,000,000 zhenyuan at jieduan 1, zhuanshu 1 leaves
                     // 56,200,000.
                     double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                        - 343800000.0
                           / (
                              Math.pow(
                                    2.0,
                                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                       + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0
                                 )
                                 * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                                 * 3.0
                                 / 96.0
                           );
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = _setval;
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  }

                  // An activation adds 5 to liupai_lidao only when zhuanshu is exactly 5.
                  if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
                     {
                        double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 5.0;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao = _setval;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore adds a zero
    * entry for a holder without one, so even a read can create a score entry.
    */
   private static int getEntityScore(String score, Entity entity) {
      Scoreboard scoreboard = entity.level().getScoreboard();
      Objective scoreboardObjective = scoreboard.getObjective(score);
      return scoreboardObjective != null ? scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get()
         : 0;
   }
}
