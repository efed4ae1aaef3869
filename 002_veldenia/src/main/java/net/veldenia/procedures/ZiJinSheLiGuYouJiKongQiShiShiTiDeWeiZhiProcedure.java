/*
 * Spends the entity's zhenyuan on one of two near-identical upgrade branches, then grants an
 * advancement. Unless a living entity has CHENMO, the branch is chosen by whether the entity has
 * JIU_CHONG_JIN_LIAN_ZHEN_YUAN: with it jieduan can rise to at most 5, without it to at most 4,
 * and either branch needs zhenyuan at or above a cost derived from jieduan and zhuanshu. A branch
 * that runs plays a sound, sends four WZ particle bursts spaced by queued server work, takes one
 * ZI_JIN_SHE_LI_GU from a player and deducts the cost. All player data goes through the
 * PLAYER_VARIABLES attachment, with markSyncDirty after each write, and any server player reaching
 * the end is granted veldenia:zijingsheligu.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds only the static execute entry point and keeps no state between calls.
 */
public class ZiJinSheLiGuYouJiKongQiShiShiTiDeWeiZhiProcedure {
   /**
    * The world and x, y, z are used only for sound and particles and need not match the entity's
    * own position; a null entity does nothing at all, not even the advancement.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity != null) {
         // Only a living entity can carry CHENMO, so non-living entities always pass; this gate
         // skips both cost branches and the animation, but not the advancement at the end.
         if (!(entity instanceof LivingEntity) || !((LivingEntity)entity).hasEffect(VeldeniaModMobEffects.CHENMO)) {
            // This branch needs JIU_CHONG_JIN_LIAN_ZHEN_YUAN and the later one needs its absence,
            // and nothing in between touches effects, so at most one branch runs per call. For
            // example, zhuanshu 5 and jieduan 1 give 2^21 * 5 * 3 / 96 = 327680, so the cost is
            // 3.072E7 / 327680 = 93.75. With zhuanshu 0 the divisor is zero, the cost is infinite
            // and the branch never runs.
            if (entity instanceof LivingEntity _livEnt
               && _livEnt.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)
               && (entity
                     .getData(VeldeniaModVariables.PLAYER_VARIABLES))
                  .zhenyuan
                  >= 3.072E7
                     / (
                        Math.pow(
                              2.0,
                              entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                                       .zhuanshu
                                    * 4.0
                           )
                           * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                              .zhuanshu
                           * 3.0
                        / 96.0
                     )
            ) {
               // Saved before jieduan can rise, because recomputing after the rise would halve the
               // cost: one more jieduan doubles the divisor.
               double _cost = 3.072E7 / (Math.pow(2.0, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0)
                  * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96.0);
               // The stage rises only for zhongzu other than 1 at zhuanshu exactly 5, and stops at
               // 5 here: jieduan 4 becomes 5, while jieduan 5 stays 5.
               if ((entity
                          .getData(VeldeniaModVariables.PLAYER_VARIABLES))
                       .zhongzu
                    != 1.0
                  && (entity
                       .getData(VeldeniaModVariables.PLAYER_VARIABLES))
                     .zhuanshu
                     == 5.0
                  && (entity
                       .getData(VeldeniaModVariables.PLAYER_VARIABLES))
                     .jieduan
                     < 5.0) {
                  VeldeniaModVariables.PlayerVariables stageVars = entity
                     .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  stageVars.jieduan++;
                  stageVars.markSyncDirty();
               }

               // On the server, playSound with a null player sends the sound to everyone nearby.
               // On the client, playLocalSound plays it for this client only.
               if (world instanceof Level _level) {
                  if (!_level.isClientSide()) {
                     _level.playSound(
                        null,
                        BlockPos.containing(x, y, z),
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F
                     );
                  } else {
                     _level.playLocalSound(
                        x,
                        y,
                        z,
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F,
                        false
                     );
                  }
               }

               // Level.addParticle only draws on the client, so this flash shows only when the
               // call runs client-side. The WZ burst is sent from the server to watching clients
               // as 100 particles, spread 1.0 on each axis, at speed 0.05.
               world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
               if (world instanceof ServerLevel _level) {
                  _level.sendParticles(
                     VeldeniaModParticleTypes.WZ.get(),
                     x,
                     y,
                     z,
                     100,
                     1.0,
                     1.0,
                     1.0,
                     0.05
                  );
               }

               // The nested queues fire further bursts after cumulative delays of 10, 20 and 30 as
               // counted by queueServerWork. Each is queued only when the one before it runs, and
               // the first delayed burst has no flash. The lambdas capture world and the
               // coordinates, so the bursts stay here even if the entity moves.
               VeldeniaMod.queueServerWork(10, () -> {
                  if (world instanceof ServerLevel _levelx) {
                     _levelx.sendParticles(
                        VeldeniaModParticleTypes.WZ.get(),
                        x,
                        y,
                        z,
                        100,
                        1.0,
                        1.0,
                        1.0,
                        0.05
                     );
                  }

                  VeldeniaMod.queueServerWork(10, () -> {
                     world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
                     if (world instanceof ServerLevel _levelx) {
                        _levelx.sendParticles(
                           VeldeniaModParticleTypes.WZ.get(),
                           x,
                           y,
                           z,
                           100,
                           1.0,
                           1.0,
                           1.0,
                           0.05
                        );
                     }

                     VeldeniaMod.queueServerWork(10, () -> {
                        world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
                        if (world instanceof ServerLevel _levelx) {
                           _levelx.sendParticles(
                              VeldeniaModParticleTypes.WZ.get(),
                              x,
                              y,
                              z,
                              100,
                              1.0,
                              1.0,
                              1.0,
                              0.05
                           );
                        }
                     });
                  });
               });
               // Removes at most one ZI_JIN_SHE_LI_GU, matched by item type alone, from the
               // inventory or the 2x2 crafting grid. If the player has none, nothing is removed
               // but the cost is still charged, and non-player entities only pay the cost.
               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack((ItemLike)VeldeniaModItems.ZI_JIN_SHE_LI_GU.get());
                  _player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
               }

               VeldeniaModVariables.PlayerVariables costVars = entity
                  .getData(VeldeniaModVariables.PLAYER_VARIABLES);
               // The cost checked above is charged, even if jieduan has just risen.
               costVars.zhenyuan = (entity
                     .getData(VeldeniaModVariables.PLAYER_VARIABLES))
                  .zhenyuan
                  - _cost;
               costVars.markSyncDirty();
            }

            // The animation runs whenever the CHENMO gate passed, even if neither cost branch ran.
            if (world.isClientSide()) {
               SetupAnimationsProcedure.setAnimationClientside((Player)entity, "cuidongguchong2", false);
            }

            // On the server, every player in the entity's dimension receives the message with the
            // entity's id, so other clients play the animation too.
            if (!world.isClientSide() && entity instanceof Player) {
               PacketDistributor.sendToPlayersInDimension(
                  (ServerLevel)entity.level(),
                  new SetupAnimationsProcedure.VeldeniaModAnimationMessage(
                     "cuidongguchong2", entity.getId(), false
                  )
               );
            }

            // Mirrors the first branch for entities without JIU_CHONG_JIN_LIAN_ZHEN_YUAN,
            // non-living ones included, and uses the same cost formula.
            if ((
                  !(entity instanceof LivingEntity _livEnt)
                     || !_livEnt.hasEffect(VeldeniaModMobEffects.JIU_CHONG_JIN_LIAN_ZHEN_YUAN)
               )
               && (entity
                     .getData(VeldeniaModVariables.PLAYER_VARIABLES))
                  .zhenyuan
                  >= 3.072E7
                     / (
                        Math.pow(
                              2.0,
                              entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                                 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                                       .zhuanshu
                                    * 4.0
                           )
                           * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)
                              .zhuanshu
                           * 3.0
                        / 96.0
                     )) {
               double _cost = 3.072E7 / (Math.pow(2.0, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0)
                  * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 3.0 / 96.0);
               // Here jieduan stops at 4: jieduan 3 becomes 4, while jieduan 4 stays 4.
               if ((entity
                          .getData(VeldeniaModVariables.PLAYER_VARIABLES))
                       .zhongzu
                    != 1.0
                  && (entity
                       .getData(VeldeniaModVariables.PLAYER_VARIABLES))
                     .zhuanshu
                     == 5.0
                  && (entity
                       .getData(VeldeniaModVariables.PLAYER_VARIABLES))
                     .jieduan
                     < 4.0) {
                  VeldeniaModVariables.PlayerVariables stageVars = entity
                     .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  stageVars.jieduan++;
                  stageVars.markSyncDirty();
               }

               if (world instanceof Level _level) {
                  if (!_level.isClientSide()) {
                     _level.playSound(
                        null,
                        BlockPos.containing(x, y, z),
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F
                     );
                  } else {
                     _level.playLocalSound(
                        x,
                        y,
                        z,
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_4")),
                        SoundSource.NEUTRAL,
                        1.0F,
                        1.0F,
                        false
                     );
                  }
               }

               world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
               if (world instanceof ServerLevel _level) {
                  _level.sendParticles(
                     VeldeniaModParticleTypes.WZ.get(),
                     x,
                     y,
                     z,
                     100,
                     1.0,
                     1.0,
                     1.0,
                     0.05
                  );
               }

               VeldeniaMod.queueServerWork(10, () -> {
                  if (world instanceof ServerLevel _levelx) {
                     _levelx.sendParticles(
                        VeldeniaModParticleTypes.WZ.get(),
                        x,
                        y,
                        z,
                        100,
                        1.0,
                        1.0,
                        1.0,
                        0.05
                     );
                  }

                  VeldeniaMod.queueServerWork(10, () -> {
                     world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
                     if (world instanceof ServerLevel _levelx) {
                        _levelx.sendParticles(
                           VeldeniaModParticleTypes.WZ.get(),
                           x,
                           y,
                           z,
                           100,
                           1.0,
                           1.0,
                           1.0,
                           0.05
                        );
                     }

                     VeldeniaMod.queueServerWork(10, () -> {
                        world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1.0, 0.0);
                        if (world instanceof ServerLevel _levelx) {
                           _levelx.sendParticles(
                              VeldeniaModParticleTypes.WZ.get(),
                              x,
                              y,
                              z,
                              100,
                              1.0,
                              1.0,
                              1.0,
                              0.05
                           );
                        }
                     });
                  });
               });
               if (entity instanceof Player _player) {
                  ItemStack _setstack = new ItemStack((ItemLike)VeldeniaModItems.ZI_JIN_SHE_LI_GU.get());
                  _player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
               }

               // Charges the cost saved before any stage rise, as in the first branch.
               VeldeniaModVariables.PlayerVariables costVars = entity
                  .getData(VeldeniaModVariables.PLAYER_VARIABLES);
               costVars.zhenyuan = (entity
                     .getData(VeldeniaModVariables.PLAYER_VARIABLES))
                  .zhenyuan
                  - _cost;
               costVars.markSyncDirty();
            }
         }

         // Runs for any server player whatever the CHENMO gate or zhenyuan decided, so the
         // advancement is granted even when no cost was paid. An advancement id that is not loaded
         // is skipped, and a finished one is left alone.
         if (entity instanceof ServerPlayer _serverPlayer) {
            AdvancementHolder _adv = _serverPlayer.server.getAdvancements().get(ResourceLocation.parse("veldenia:zijingsheligu"));
            if (_adv != null) {
               AdvancementProgress _ap = _serverPlayer.getAdvancements().getOrStartProgress(_adv);
               if (!_ap.isDone()) {
                  // Awards every criterion still open, which completes the advancement in one
                  // call.
                  for (String _criteria : _ap.getRemainingCriteria())
                     _serverPlayer.getAdvancements().award(_adv, _criteria);
               }
            }
         }
      }
   }
}
