/*
 * Runs a one-time awakening effect for an entity, paid for with one item from the given stack.
 * While the entity's "kaiqiao" scoreboard score is 0, it plays a sound, sets that score to 1,
 * consumes one item, spawns particles and grants the "veldenia:cchengjiukaiqiao" advancement.
 * Three nested queueServerWork calls, each with a delay of 10, then play more particle bursts,
 * undo a temporary shouyuan bonus, roll a random kongqiao value and open the UIKAIQIAOMIANBAN
 * menu. The scoreboard score is the shared gate that makes later calls do nothing.
 */
package net.veldenia.procedures;

import io.netty.buffer.Unpooled;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.world.inventory.UIKAIQIAOMIANBANMenu;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class YizhuanrendaoxiwangguDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
   /**
    * x, y and z give the position for sound and particles and also become the BlockPos handed to
    * the menu; itemstack is the stack that loses one item.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         if (getEntityScore("kaiqiao", entity) == 0) {
            if (world instanceof Level _level) {
               // On the server the sound is sent to nearby players, and on the client it is played
               // locally, so each side hears it once.
               if (!_level.isClientSide()) {
                  _level.playSound((Player)null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1.0F, 1.0F);
               } else {
                  _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
               }
            }

            Entity _ent = entity;
            Scoreboard _sc = _ent.level().getScoreboard();
            Objective _so = _sc.getObjective("kaiqiao");
            // Creates the dummy objective on first use so the score below has somewhere to be
            // stored.
            if (_so == null) {
               _so = _sc.addObjective("kaiqiao", ObjectiveCriteria.DUMMY, Component.literal("kaiqiao"), ObjectiveCriteria.RenderType.INTEGER, true, null);
            }

            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
            // Shrinks the caller's stack in place, so the item is used up even though the rest of
            // the effect is delayed.
            itemstack.shrink(1);
            world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0D, 1.0D, 0.0D);
            if (world instanceof ServerLevel _level) {
               _level.sendParticles(VeldeniaModParticleTypes.XIWANGGULIZI.get(), x, y, z, 100, 1.0D, 1.0D, 1.0D, 0.05D);
            }

            {
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               // shouyuan goes up by 1 here and down by 1 in the first queued task, so after the
               // chain its net change is zero.
               _vars.shouyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan + 1.0D;
               _vars.markSyncDirty();
            }

            // Each nested task is only queued when its parent runs, so the three steps come at
            // cumulative delays of 10, 20 and 30 and in that order; the lambdas capture world,
            // entity and the coordinates from this call.
            VeldeniaMod.queueServerWork(10, () -> {
               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.shouyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).shouyuan - 1.0D;
                  _vars.markSyncDirty();
               }

               if (world instanceof ServerLevel _level) {
                  _level.sendParticles(VeldeniaModParticleTypes.XIWANGGULIZI.get(), x, y, z, 100, 1.0D, 1.0D, 1.0D, 0.05D);
               }

               VeldeniaMod.queueServerWork(10, () -> {
                  world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0D, 1.0D, 0.0D);
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.XIWANGGULIZI.get(), x, y, z, 100, 1.0D, 1.0D, 1.0D, 0.05D);
                  }

                  VeldeniaMod.queueServerWork(10, () -> {
                     world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0D, 1.0D, 0.0D);
                     if (world instanceof ServerLevel _level) {
                        _level.sendParticles(VeldeniaModParticleTypes.XIWANGGULIZI.get(), x, y, z, 100, 1.0D, 1.0D, 1.0D, 0.05D);
                     }

                     VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                     // Mth.nextInt includes both bounds, so kongqiao becomes an integer from 1 to
                     // 10, drawn from a new RandomSource created for this roll.
                     _vars.kongqiao = Mth.nextInt(RandomSource.create(), 1, 10);
                     _vars.markSyncDirty();
                     // Only server players get the menu; the same BlockPos goes both into the
                     // buffer for the server-side menu and to openMenu as the extra data for the
                     // client.
                     if (entity instanceof ServerPlayer _serverPlayer) {
                        BlockPos _bpos = BlockPos.containing(x, y, z);
                        _serverPlayer.openMenu(new MenuProvider() {
                           public Component getDisplayName() {
                              return Component.literal("UIKAIQIAOMIANBAN");
                           }

                           public boolean shouldTriggerClientSideContainerClosingOnOpen() {
                              return false;
                           }

                           public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
                              return new UIKAIQIAOMIANBANMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
                           }
                        }, _bpos);
                     }

                  });
               });
            });
            // Runs in this same call, outside the queued tasks, so the advancement does not wait
            // for the delayed steps.
            if (entity instanceof ServerPlayer _player) {
               AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("veldenia:cchengjiukaiqiao"));
               // A null holder means no advancement with that id is loaded, and the grant is then
               // skipped.
               if (_adv != null) {
                  AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
                  if (!_ap.isDone()) {
                     // Awarding every remaining criterion completes the advancement in one pass,
                     // however many criteria it has.
                     for (String criteria : _ap.getRemainingCriteria()) {
                        _player.getAdvancements().award(_adv, criteria);
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * Returns the entity's value for the named objective, or 0 when that objective does not exist;
    * when it does exist, getOrCreatePlayerScore also creates an entry for the entity if none was
    * there.
    */
   private static int getEntityScore(String score, Entity _ent) {
      Scoreboard _scoreboard = _ent.level().getScoreboard();
      Objective _scoreboardObjective = _scoreboard.getObjective(score);
      return _scoreboardObjective != null ? _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _scoreboardObjective).get() : 0;
   }
}
