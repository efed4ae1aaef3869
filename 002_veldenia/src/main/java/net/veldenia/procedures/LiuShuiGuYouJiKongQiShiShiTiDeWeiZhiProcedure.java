/*
 * Spends one use of a held item when the entity lacks the CHENMO effect, its 流水蛊次数 score is at
 * most 100, and its zhenyuan covers a cost derived from jieduan and zhuanshu. When both checks
 * pass, it calls GuChongCDProcedure, adds one to daohen_shuidao and adds one to the score. It then
 * removes one matching item from a player's inventory, plays a sound and sends particles. Finally
 * it deducts the cost from zhenyuan, and adds 0.1 to liupai_shuidao when zhuanshu is exactly 1.
 * getEntityScore supplies both reads of the score.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class LiuShuiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
   /**
    * The world and coordinates only place the sound and particles, entity is the one whose player
    * data is read and changed, and itemstack supplies the item type to remove; a null entity
    * returns with no effect.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity == null) {
         return;
      } else {
         // Entities that are not living pass this gate; a living entity with CHENMO active gets no
         // effect and nothing is charged.
         if (!(entity instanceof LivingEntity _entGetArmor && _entGetArmor.hasEffect(VeldeniaModMobEffects.CHENMO))) {
            // Cost is 100 / (2^(jieduan + 4*zhuanshu) * zhuanshu * 3 / 96); for jieduan 1 and
            // zhuanshu 1 the divisor is 32*3/96 = 1, so the cost is 100, and for jieduan 0 it is
            // 0.5, so 200. With zhuanshu 0 the divisor is 0, the double cost is positive infinity,
            // and the check fails for any finite zhenyuan.
            if (getEntityScore("流水蛊次数", entity) <= 100.0
               && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                  >= 100.0
                     / (Math.pow(
                           2.0,
                           entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                              + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0
                        )
                        * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                        * 3.0
                        / 96.0)) {
               // This is the first state change, reached only after both gates pass, and it is
               // given the used stack and 20.0.
               GuChongCDProcedure.execute(entity, itemstack, 20.0);
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao
                  + 1.0;
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
               {
                  Entity _ent = entity;
                  Scoreboard _sc = _ent.level().getScoreboard();
                  Objective _so = _sc.getObjective("流水蛊次数");
                  if (_so == null) {
                     // On first use a dummy integer objective is created, so the score written
                     // below has somewhere to live.
                     _so = _sc.addObjective("流水蛊次数", ObjectiveCriteria.DUMMY, Component.literal("流水蛊次数"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                  }

                  // The score is read again after the objective exists and written back plus one;
                  // the gate allows counts 0 through 100, so at most 101 uses get through.
                  _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("流水蛊次数", entity) + 1);
               }

               if (entity instanceof Player _player) {
                  ItemStack _stktoremove = itemstack;
                  // Removes one item of the same Item type, whatever its count or components,
                  // searching the inventory and the 2x2 crafting grid.
                  _player.getInventory()
                     .clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
               }

               if (world instanceof Level _level) {
                  // On the server the sound goes to nearby players (a null player leaves no one
                  // out); on the client it is only played locally.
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

               // Particles are sent only from a server level, so on a client these two blocks do
               // nothing.
               if (world instanceof ServerLevel _level) {
                  _level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.1);
               }

               if (world instanceof ServerLevel _level) {
                  _level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 10, 1.0, 1.0, 1.0, 0.1);
               }

               // The cost is computed again from unchanged jieduan and zhuanshu, so it equals the
               // value that passed the gate, and zhenyuan stays at zero or above after this step.
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                  - 100.0
                     / (Math.pow(
                           2.0,
                           entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                              + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0
                        )
                        * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                        * 3.0
                        / 96.0);
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
               // An exact double comparison, so zhuanshu 2, or a value such as 1.5, gets no
               // liupai_shuidao bonus.
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1.0) {
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                     .liupai_shuidao
                     + 0.1;
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
               }
            }
         }
      }
   }

   /**
    * Returns 0 when the objective does not exist; otherwise getOrCreatePlayerScore makes an entry
    * for the scoreboard name if it is missing, and that entry is read.
    */
   private static int getEntityScore(String score, Entity entity) {
      Scoreboard scoreboard = entity.level().getScoreboard();
      Objective scoreboardObjective = scoreboard.getObjective(score);
      return scoreboardObjective != null
         ? scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get()
         : 0;
   }
}
