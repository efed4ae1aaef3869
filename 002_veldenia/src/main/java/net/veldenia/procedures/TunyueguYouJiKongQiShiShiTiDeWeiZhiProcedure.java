/*
 * Handles one use of a gu item (itemstack) by an entity, acting on whatever the entity holds in
 * its offhand, and does nothing while the entity has the CHENMO effect. A YUE_LAN_HUA_BAN petal in
 * the offhand lowers the stack's damage and is eaten. Otherwise, if the stack's damage is at most
 * 100 and the entity's zhenyuan covers a cost derived from jieduan and zhuanshu, the offhand item
 * is swallowed: items tagged veldenia:yue_dao plus one of z1 to z5 pay out while a per-tier
 * scoreboard counter stays under its cap, and YUE_SHENG_GU and HUAHUANYUEGU pay out only when
 * their own counter reaches an exact count. Every payout deducts zhenyuan, starts a 200 cooldown
 * through GuChongCDProcedure, damages the stack by 5 on the server, plays a sound and spawns
 * particles, and raises values such as daohen_yuedao, the smz score or liupai_yuedao. Scoreboard
 * objectives are created on first use and read back through getEntityScore, which reports 0 for a
 * missing objective.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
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

/**
 * Holds no fields, so calls share state only through the entity's attached PLAYER_VARIABLES data
 * and the level's scoreboard.
 */
public class TunyueguYouJiKongQiShiShiTiDeWeiZhiProcedure {
   /**
    * world decides which side effects run, x, y and z place the sound and particles, and itemstack
    * is the gu being used, which is repaired, damaged and put on cooldown. The offhand is read
    * again at every check rather than once, so a step that eats the offhand item changes what
    * every later check sees.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      // A null entity makes the whole call a no-op, since every later step reads the entity's
      // data, offhand or scoreboard name.
      if (entity != null) {
         // While a living entity has the CHENMO effect nothing below runs, neither the petal
         // repair nor any swallow; an entity that is not a LivingEntity passes this check.
         if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))) {
            // feeding a moon orchid petal from the offhand repairs the gu
            if ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_LAN_HUA_BAN.get()) {
               // Damage drops by 5 before the swallow gate below runs, so that gate's damage > 100
               // test sees the repaired value; for example damage 104 becomes 99.
               itemstack.setDamageValue(itemstack.getDamageValue() - 5);
               (entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY).shrink(1);
               if (world instanceof Level _level) {
                  // A server-side call broadcasts the strider eating sound to nearby players with
                  // no player excluded. A client-side call only plays it locally, with no distance
                  // delay, so each side makes one sound.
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

            // swallowing a moon-path gu needs enough zhenyuan, scaled by zhuanshu and jieduan
            if (!(
                  (entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_LAN_HUA_BAN.get()
                     ? true
                     : false
               )
               && !(
                  (entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TUNYUEGU.get()
                        ? true
                        : false
                  )
               && !(itemstack.getDamageValue() > 100)
               && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                  >= 2.1536E7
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
               // Reached only when the offhand holds neither a petal nor another TUNYUEGU, the
               // stack's damage is at most 100, and zhenyuan is at least the cost computed in the
               // gate. The branches below are separate ifs, not an else chain, and each re-reads
               // the offhand. This one takes items tagged both yue_dao and z5 while the 月道五转 count
               // is 8 or less, so counts 0 to 8 give nine paid swallows; a missing objective reads
               // as 0 and passes.
               if ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY)
                     .is(ItemTags.create(ResourceLocation.parse("veldenia:yue_dao")))
                  && ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY)
                     .is(ItemTags.create(ResourceLocation.parse("veldenia:z5")))
                     ? getEntityScore("月道五转", entity) <= 8
                     : false)) {
                  // Deducts the same cost the gate tested: 2.1536E7 / (2^(jieduan + 4*zhuanshu) *
                  // zhuanshu * 3 / 96). With zhuanshu 1 and jieduan 1 the divisor is 32*1*3/96 =
                  // 1, so 21,536,000 is spent. With zhuanshu 2 and jieduan 1 it is 512*2*3/96 =
                  // 32, giving 673,000, so the cost falls steeply as either value rises.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan -= 2.1536E7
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
                  // Each change to PLAYER_VARIABLES fields in this method is followed by
                  // markSyncDirty, here after zhenyuan and again after daohen_yuedao.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  // The objective argument is evaluated before set, so 月道五转 is created as a dummy
                  // integer objective if absent and getOrCreatePlayerScore adds an entry for the
                  // entity's scoreboard name. Only then does getEntityScore read it, so a first
                  // swallow reads 0 and stores 1, and the cap check above sees the new count on
                  // the next use.
                  entity.level()
                     .getScoreboard()
                     .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(entity.getScoreboardName()),
                        entity.level().getScoreboard().getObjective("月道五转") != null
                           ? entity.level().getScoreboard().getObjective("月道五转")
                           : entity.level()
                              .getScoreboard()
                              .addObjective(
                                 "月道五转",
                                 ObjectiveCriteria.DUMMY,
                                 Component.literal("月道五转"),
                                 ObjectiveCriteria.RenderType.INTEGER,
                                 true,
                                 null
                              )
                     )
                     .set(getEntityScore("月道五转", entity) + 1);
                  // smz rises by 700 for a z5 swallow, against 300, 70, 20 and 10 for the z4 to z1
                  // branches; the objective is created on demand the same way as the tier counter.
                  entity.level()
                     .getScoreboard()
                     .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(entity.getScoreboardName()),
                        entity.level().getScoreboard().getObjective("smz") != null
                           ? entity.level().getScoreboard().getObjective("smz")
                           : entity.level()
                              .getScoreboard()
                              .addObjective(
                                 "smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null
                              )
                     )
                     .set(getEntityScore("smz", entity) + 700);
                  // daohen_yuedao grows by 10 for z5; the z4, z3, z2 and z1 branches add 5, 3, 2
                  // and 1.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao = entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                        .daohen_yuedao
                     + 10.0;
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  // The cooldown goes on the used stack passed in, not on the swallowed offhand
                  // item.
                  GuChongCDProcedure.execute(entity, itemstack, 200.0);
                  // Damage is applied only when world is a ServerLevel, which hurtAndBreak takes.
                  // No player is passed, and the break callback does nothing extra.
                  if (world instanceof ServerLevel _level) {
                     itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
                     });
                  }

                  if (world instanceof Level _level) {
                     // Server calls broadcast the sound to nearby players with no exclusion;
                     // client calls play it locally without distance delay.
                     if (!_level.isClientSide()) {
                        _level.playSound(
                           null,
                           BlockPos.containing(x, y, z),
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                           SoundSource.NEUTRAL,
                           1.0F,
                           1.0F
                        );
                     } else {
                        _level.playLocalSound(
                           x,
                           y,
                           z,
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                           SoundSource.NEUTRAL,
                           1.0F,
                           1.0F,
                           false
                        );
                     }
                  }

                  if (world instanceof ServerLevel _level) {
                     // Particles go out only from a ServerLevel: 25 ZHUANLIZI_5 spread 0.5, 1.0
                     // and 0.5 around the position, then 10 WZ spread 1.0 on each axis, both with
                     // speed 0.1.
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.1);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1.0, 1.0, 1.0, 0.1);
                  }

                  // Only a Player has an inventory to remove from, so any other living entity
                  // keeps its offhand item after the payout.
                  if (entity instanceof Player _player) {
                     // The removal matches by Item only, so at most one item of the offhand's type
                     // is taken from the player's inventory or crafting grid slots, not
                     // necessarily from the offhand stack itself. If the offhand empties, the
                     // later branches see an empty offhand.
                     ItemStack _stktoremove = entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY;
                     _player.getInventory()
                        .clearOrCountMatchingItems(
                           p -> _stktoremove.getItem() == p.getItem(),
                           1,
                           _player.inventoryMenu.getCraftSlots()
                        );
                  }

                  // liupai_yuedao increases by 1 only when zhuanshu is exactly 5.0, a double
                  // compared with ==; any other value leaves it as it is.
                  if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao = entity
                           .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                           .liupai_yuedao
                        + 1.0;
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  }
               }

               // z4 tier: the 月道四转 cap is 4, so counts 0 to 4 give five paid swallows. This runs
               // after the z5 branch, so if that branch emptied the offhand it sees the empty
               // stack.
               if ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY)
                     .is(ItemTags.create(ResourceLocation.parse("veldenia:yue_dao")))
                  && ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY)
                     .is(ItemTags.create(ResourceLocation.parse("veldenia:z4")))
                     ? getEntityScore("月道四转", entity) <= 4
                     : false)) {
                  // Same cost formula as the gate. For example zhuanshu 5 and jieduan 4 give a
                  // divisor of 2^24*5*3/96 = 2,621,440, so only about 8.2 zhenyuan is spent.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan -= 2.1536E7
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
                  // Syncs the zhenyuan deduction before the scoreboard and daohen_yuedao changes
                  // that follow.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  // Adds 1 to 月道四转. Once it reaches 5 the cap test above (<= 4) fails and z4 items
                  // stop paying out.
                  entity.level()
                     .getScoreboard()
                     .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(entity.getScoreboardName()),
                        entity.level().getScoreboard().getObjective("月道四转") != null
                           ? entity.level().getScoreboard().getObjective("月道四转")
                           : entity.level()
                              .getScoreboard()
                              .addObjective(
                                 "月道四转",
                                 ObjectiveCriteria.DUMMY,
                                 Component.literal("月道四转"),
                                 ObjectiveCriteria.RenderType.INTEGER,
                                 true,
                                 null
                              )
                     )
                     .set(getEntityScore("月道四转", entity) + 1);
                  // z4 swallows add 300 to smz, reading the current value first so an absent
                  // objective counts from 0.
                  entity.level()
                     .getScoreboard()
                     .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(entity.getScoreboardName()),
                        entity.level().getScoreboard().getObjective("smz") != null
                           ? entity.level().getScoreboard().getObjective("smz")
                           : entity.level()
                              .getScoreboard()
                              .addObjective(
                                 "smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null
                              )
                     )
                     .set(getEntityScore("smz", entity) + 300);
                  // daohen_yuedao +5 for the z4 tier.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao = entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                        .daohen_yuedao
                     + 5.0;
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  // Starts the 200 cooldown on the used stack for this tier as well.
                  GuChongCDProcedure.execute(entity, itemstack, 200.0);
                  // Costs the used stack 5 damage, on the server only.
                  if (world instanceof ServerLevel _level) {
                     itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
                     });
                  }

                  if (world instanceof Level _level) {
                     // Plays guchong_cuidong_2 either as a server broadcast or as a local client
                     // sound, depending on the side.
                     if (!_level.isClientSide()) {
                        _level.playSound(
                           null,
                           BlockPos.containing(x, y, z),
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                           SoundSource.NEUTRAL,
                           1.0F,
                           1.0F
                        );
                     } else {
                        _level.playLocalSound(
                           x,
                           y,
                           z,
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                           SoundSource.NEUTRAL,
                           1.0F,
                           1.0F,
                           false
                        );
                     }
                  }

                  // Same particle burst as the other tiers, sent only from a ServerLevel.
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.1);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1.0, 1.0, 1.0, 0.1);
                  }

                  if (entity instanceof Player _player) {
                     // Takes one item of the offhand's type from the player, matched by Item
                     // alone.
                     ItemStack _stktoremove = entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY;
                     _player.getInventory()
                        .clearOrCountMatchingItems(
                           p -> _stktoremove.getItem() == p.getItem(),
                           1,
                           _player.inventoryMenu.getCraftSlots()
                        );
                  }

                  // A z4 swallow at zhuanshu exactly 5.0 adds 1 to liupai_yuedao.
                  if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao = entity
                           .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                           .liupai_yuedao
                        + 1.0;
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  }
               }

               // z3 tier: the 月道三转 cap is 5, so counts 0 to 5 give six paid swallows.
               if ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY)
                     .is(ItemTags.create(ResourceLocation.parse("veldenia:yue_dao")))
                  && ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY)
                     .is(ItemTags.create(ResourceLocation.parse("veldenia:z3")))
                     ? getEntityScore("月道三转", entity) <= 5
                     : false)) {
                  // Cost example for zhuanshu 3 and jieduan 2: the divisor is 2^14*3*3/96 = 1,536,
                  // so 2.1536E7 / 1,536 is about 14,020.8 zhenyuan.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan -= 2.1536E7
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
                  // Syncs zhenyuan before the counters and daohen_yuedao change.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  // Adds 1 to 月道三转, creating the objective first if needed; at 6 the <= 5 check
                  // closes this tier.
                  entity.level()
                     .getScoreboard()
                     .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(entity.getScoreboardName()),
                        entity.level().getScoreboard().getObjective("月道三转") != null
                           ? entity.level().getScoreboard().getObjective("月道三转")
                           : entity.level()
                              .getScoreboard()
                              .addObjective(
                                 "月道三转",
                                 ObjectiveCriteria.DUMMY,
                                 Component.literal("月道三转"),
                                 ObjectiveCriteria.RenderType.INTEGER,
                                 true,
                                 null
                              )
                     )
                     .set(getEntityScore("月道三转", entity) + 1);
                  // z3 swallows add 70 to smz.
                  entity.level()
                     .getScoreboard()
                     .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(entity.getScoreboardName()),
                        entity.level().getScoreboard().getObjective("smz") != null
                           ? entity.level().getScoreboard().getObjective("smz")
                           : entity.level()
                              .getScoreboard()
                              .addObjective(
                                 "smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null
                              )
                     )
                     .set(getEntityScore("smz", entity) + 70);
                  // daohen_yuedao +3 for the z3 tier.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao = entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                        .daohen_yuedao
                     + 3.0;
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  // The 200 cooldown is applied to the used stack again.
                  GuChongCDProcedure.execute(entity, itemstack, 200.0);
                  // Server-only 5 damage to the used stack, with no player and an empty break
                  // callback.
                  if (world instanceof ServerLevel _level) {
                     itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
                     });
                  }

                  if (world instanceof Level _level) {
                     // Server broadcast or client-local guchong_cuidong_2 sound, so each side
                     // makes one sound.
                     if (!_level.isClientSide()) {
                        _level.playSound(
                           null,
                           BlockPos.containing(x, y, z),
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                           SoundSource.NEUTRAL,
                           1.0F,
                           1.0F
                        );
                     } else {
                        _level.playLocalSound(
                           x,
                           y,
                           z,
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                           SoundSource.NEUTRAL,
                           1.0F,
                           1.0F,
                           false
                        );
                     }
                  }

                  // ZHUANLIZI_5 then WZ particles, sent only from a ServerLevel.
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.1);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1.0, 1.0, 1.0, 0.1);
                  }

                  if (entity instanceof Player _player) {
                     // Captures the offhand stack so the predicate can match its Item; one such
                     // item is removed from the player.
                     ItemStack _stktoremove = entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY;
                     _player.getInventory()
                        .clearOrCountMatchingItems(
                           p -> _stktoremove.getItem() == p.getItem(),
                           1,
                           _player.inventoryMenu.getCraftSlots()
                        );
                  }

                  // liupai_yuedao +1 only at zhuanshu exactly 5.0.
                  if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao = entity
                           .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                           .liupai_yuedao
                        + 1.0;
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  }
               }

               // z2 tier: the 月道二转 cap is 5, so counts 0 to 5 give six paid swallows, like z3.
               if ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY)
                     .is(ItemTags.create(ResourceLocation.parse("veldenia:yue_dao")))
                  && ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY)
                     .is(ItemTags.create(ResourceLocation.parse("veldenia:z2")))
                     ? getEntityScore("月道二转", entity) <= 5
                     : false)) {
                  // Cost example for zhuanshu 2 and jieduan 3: the divisor is 2^11*2*3/96 = 128,
                  // so 2.1536E7 / 128 = 168,250 zhenyuan.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan -= 2.1536E7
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
                  // Syncs the lowered zhenyuan.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  // Adds 1 to 月道二转; the count read is taken after the objective exists, so the
                  // first swallow stores 1.
                  entity.level()
                     .getScoreboard()
                     .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(entity.getScoreboardName()),
                        entity.level().getScoreboard().getObjective("月道二转") != null
                           ? entity.level().getScoreboard().getObjective("月道二转")
                           : entity.level()
                              .getScoreboard()
                              .addObjective(
                                 "月道二转",
                                 ObjectiveCriteria.DUMMY,
                                 Component.literal("月道二转"),
                                 ObjectiveCriteria.RenderType.INTEGER,
                                 true,
                                 null
                              )
                     )
                     .set(getEntityScore("月道二转", entity) + 1);
                  // z2 swallows add 20 to smz.
                  entity.level()
                     .getScoreboard()
                     .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(entity.getScoreboardName()),
                        entity.level().getScoreboard().getObjective("smz") != null
                           ? entity.level().getScoreboard().getObjective("smz")
                           : entity.level()
                              .getScoreboard()
                              .addObjective(
                                 "smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null
                              )
                     )
                     .set(getEntityScore("smz", entity) + 20);
                  // daohen_yuedao +2 for the z2 tier.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao = entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                        .daohen_yuedao
                     + 2.0;
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  // 200 cooldown on the used stack.
                  GuChongCDProcedure.execute(entity, itemstack, 200.0);
                  // 5 damage to the used stack, server only.
                  if (world instanceof ServerLevel _level) {
                     itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
                     });
                  }

                  if (world instanceof Level _level) {
                     // Sound on whichever side runs this call: broadcast on the server, local on
                     // the client.
                     if (!_level.isClientSide()) {
                        _level.playSound(
                           null,
                           BlockPos.containing(x, y, z),
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                           SoundSource.NEUTRAL,
                           1.0F,
                           1.0F
                        );
                     } else {
                        _level.playLocalSound(
                           x,
                           y,
                           z,
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                           SoundSource.NEUTRAL,
                           1.0F,
                           1.0F,
                           false
                        );
                     }
                  }

                  // Particle burst, server only.
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.1);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1.0, 1.0, 1.0, 0.1);
                  }

                  if (entity instanceof Player _player) {
                     // Removes one item of the offhand's type from the player's inventory or
                     // crafting grid.
                     ItemStack _stktoremove = entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY;
                     _player.getInventory()
                        .clearOrCountMatchingItems(
                           p -> _stktoremove.getItem() == p.getItem(),
                           1,
                           _player.inventoryMenu.getCraftSlots()
                        );
                  }

                  // liupai_yuedao +1 only at zhuanshu exactly 5.0.
                  if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao = entity
                           .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                           .liupai_yuedao
                        + 1.0;
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  }
               }

               // z1 tier: the 月道一转 cap is 3, so counts 0 to 3 give four paid swallows, the fewest
               // of the tag tiers.
               if ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY)
                     .is(ItemTags.create(ResourceLocation.parse("veldenia:yue_dao")))
                  && ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY)
                     .is(ItemTags.create(ResourceLocation.parse("veldenia:z1")))
                     ? getEntityScore("月道一转", entity) <= 3
                     : false)) {
                  // Cost example for zhuanshu 1 and jieduan 3: the divisor is 2^7*1*3/96 = 4, so
                  // 5,384,000 zhenyuan is spent.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan -= 2.1536E7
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
                  // Syncs zhenyuan before the score and daohen_yuedao updates.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  // Adds 1 to 月道一转, creating the objective if needed; at 4 the <= 3 check closes
                  // this tier.
                  entity.level()
                     .getScoreboard()
                     .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(entity.getScoreboardName()),
                        entity.level().getScoreboard().getObjective("月道一转") != null
                           ? entity.level().getScoreboard().getObjective("月道一转")
                           : entity.level()
                              .getScoreboard()
                              .addObjective(
                                 "月道一转",
                                 ObjectiveCriteria.DUMMY,
                                 Component.literal("月道一转"),
                                 ObjectiveCriteria.RenderType.INTEGER,
                                 true,
                                 null
                              )
                     )
                     .set(getEntityScore("月道一转", entity) + 1);
                  // z1 swallows add 10 to smz, the smallest of the tag tiers.
                  entity.level()
                     .getScoreboard()
                     .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(entity.getScoreboardName()),
                        entity.level().getScoreboard().getObjective("smz") != null
                           ? entity.level().getScoreboard().getObjective("smz")
                           : entity.level()
                              .getScoreboard()
                              .addObjective(
                                 "smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null
                              )
                     )
                     .set(getEntityScore("smz", entity) + 10);
                  // daohen_yuedao +1 for the z1 tier.
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao = entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                        .daohen_yuedao
                     + 1.0;
                  entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  // 200 cooldown on the used stack.
                  GuChongCDProcedure.execute(entity, itemstack, 200.0);
                  // 5 damage to the used stack, server only.
                  if (world instanceof ServerLevel _level) {
                     itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
                     });
                  }

                  if (world instanceof Level _level) {
                     // Sound is broadcast by the server or played locally by the client.
                     if (!_level.isClientSide()) {
                        _level.playSound(
                           null,
                           BlockPos.containing(x, y, z),
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                           SoundSource.NEUTRAL,
                           1.0F,
                           1.0F
                        );
                     } else {
                        _level.playLocalSound(
                           x,
                           y,
                           z,
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                           SoundSource.NEUTRAL,
                           1.0F,
                           1.0F,
                           false
                        );
                     }
                  }

                  // Particle burst, server only.
                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.1);
                  }

                  if (world instanceof ServerLevel _level) {
                     _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1.0, 1.0, 1.0, 0.1);
                  }

                  if (entity instanceof Player _player) {
                     // Removes one item of the offhand's type from the player.
                     ItemStack _stktoremove = entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY;
                     _player.getInventory()
                        .clearOrCountMatchingItems(
                           p -> _stktoremove.getItem() == p.getItem(),
                           1,
                           _player.inventoryMenu.getCraftSlots()
                        );
                  }

                  // liupai_yuedao +1 only at zhuanshu exactly 5.0.
                  if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao = entity
                           .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                           .liupai_yuedao
                        + 1.0;
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                  }
               }

               // the reward only triggers once the fifth one has been swallowed
               if ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY).getItem()
                  == VeldeniaModItems.YUE_SHENG_GU.get()) {
                  // Counts every YUE_SHENG_GU swallow whether or not it pays, creating 吞月生蛊 on
                  // first use; each one has already passed the gate, including its zhenyuan test,
                  // although zhenyuan is only spent at the paying count.
                  entity.level()
                     .getScoreboard()
                     .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(entity.getScoreboardName()),
                        entity.level().getScoreboard().getObjective("吞月生蛊") != null
                           ? entity.level().getScoreboard().getObjective("吞月生蛊")
                           : entity.level()
                              .getScoreboard()
                              .addObjective(
                                 "吞月生蛊",
                                 ObjectiveCriteria.DUMMY,
                                 Component.literal("吞月生蛊"),
                                 ObjectiveCriteria.RenderType.INTEGER,
                                 true,
                                 null
                              )
                     )
                     .set(getEntityScore("吞月生蛊", entity) + 1);
                  // The item is consumed on every swallow, paid or not, and only for a Player.
                  if (entity instanceof Player _player) {
                     ItemStack _stktoremove = entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY;
                     _player.getInventory()
                        .clearOrCountMatchingItems(
                           p -> _stktoremove.getItem() == p.getItem(),
                           1,
                           _player.inventoryMenu.getCraftSlots()
                        );
                  }

                  // The test is exact equality, so only the fifth swallow pays. A sixth or later
                  // swallow pushes the counter past 5 and yields nothing while still eating the
                  // item.
                  if (getEntityScore("吞月生蛊", entity) == 5) {
                     // Same cost formula as the gate, deducted once at the paying count.
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan -= 2.1536E7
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
                     // daohen_yuedao +50 here, and this branch gives no smz at all.
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao = entity
                           .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                           .daohen_yuedao
                        + 50.0;
                     // One sync mark covers both the zhenyuan and daohen_yuedao changes just made.
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                     // 200 cooldown on the used stack at the paying swallow.
                     GuChongCDProcedure.execute(entity, itemstack, 200.0);
                     // 5 damage to the used stack, server only.
                     if (world instanceof ServerLevel _level) {
                        itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
                        });
                     }

                     if (world instanceof Level _level) {
                        // Sound on whichever side runs this call.
                        if (!_level.isClientSide()) {
                           _level.playSound(
                              null,
                              BlockPos.containing(x, y, z),
                              BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                              SoundSource.NEUTRAL,
                              1.0F,
                              1.0F
                           );
                        } else {
                           _level.playLocalSound(
                              x,
                              y,
                              z,
                              BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                              SoundSource.NEUTRAL,
                              1.0F,
                              1.0F,
                              false
                           );
                        }
                     }

                     // Particle burst, server only.
                     if (world instanceof ServerLevel _level) {
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.1);
                     }

                     if (world instanceof ServerLevel _level) {
                        _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1.0, 1.0, 1.0, 0.1);
                     }

                     // At the paying swallow, zhuanshu exactly 5.0 also adds 1 to liupai_yuedao.
                     if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao = entity
                              .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                              .liupai_yuedao
                           + 1.0;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                     }
                  }
               }

               // the reward only triggers once the second one has been swallowed
               if ((entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY).getItem()
                  == VeldeniaModItems.HUAHUANYUEGU.get()) {
                  // Counts every HUAHUANYUEGU swallow in 吞焕月蛊, creating the objective on first
                  // use; as with YUE_SHENG_GU, the gate's zhenyuan test applied even to unpaid
                  // swallows.
                  entity.level()
                     .getScoreboard()
                     .getOrCreatePlayerScore(
                        ScoreHolder.forNameOnly(entity.getScoreboardName()),
                        entity.level().getScoreboard().getObjective("吞焕月蛊") != null
                           ? entity.level().getScoreboard().getObjective("吞焕月蛊")
                           : entity.level()
                              .getScoreboard()
                              .addObjective(
                                 "吞焕月蛊",
                                 ObjectiveCriteria.DUMMY,
                                 Component.literal("吞焕月蛊"),
                                 ObjectiveCriteria.RenderType.INTEGER,
                                 true,
                                 null
                              )
                     )
                     .set(getEntityScore("吞焕月蛊", entity) + 1);
                  // The item is consumed whether or not this swallow pays.
                  if (entity instanceof Player _player) {
                     ItemStack _stktoremove = entity instanceof LivingEntity ? ((LivingEntity)entity).getOffhandItem() : ItemStack.EMPTY;
                     _player.getInventory()
                        .clearOrCountMatchingItems(
                           p -> _stktoremove.getItem() == p.getItem(),
                           1,
                           _player.inventoryMenu.getCraftSlots()
                        );
                  }

                  // Exact equality means only the second swallow pays; a third or later one only
                  // raises the counter and eats the item.
                  if (getEntityScore("吞焕月蛊", entity) == 2) {
                     // The cost is deducted once, at the paying count.
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan -= 2.1536E7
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
                     // Syncs zhenyuan; this branch changes no other PLAYER_VARIABLES field before
                     // the liupai_yuedao check.
                     entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                     // The payout adds 100 to smz and leaves daohen_yuedao unchanged.
                     entity.level()
                        .getScoreboard()
                        .getOrCreatePlayerScore(
                           ScoreHolder.forNameOnly(entity.getScoreboardName()),
                           entity.level().getScoreboard().getObjective("smz") != null
                              ? entity.level().getScoreboard().getObjective("smz")
                              : entity.level()
                                 .getScoreboard()
                                 .addObjective(
                                    "smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null
                                 )
                        )
                        .set(getEntityScore("smz", entity) + 100);
                     // 200 cooldown on the used stack.
                     GuChongCDProcedure.execute(entity, itemstack, 200.0);
                     // 5 damage to the used stack, server only.
                     if (world instanceof ServerLevel _level) {
                        itemstack.hurtAndBreak(5, _level, null, _stkprov -> {
                        });
                     }

                     if (world instanceof Level _level) {
                        // Sound is broadcast by the server or played locally by the client.
                        if (!_level.isClientSide()) {
                           _level.playSound(
                              null,
                              BlockPos.containing(x, y, z),
                              BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                              SoundSource.NEUTRAL,
                              1.0F,
                              1.0F
                           );
                        } else {
                           _level.playLocalSound(
                              x,
                              y,
                              z,
                              BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:guchong_cuidong_2")),
                              SoundSource.NEUTRAL,
                              1.0F,
                              1.0F,
                              false
                           );
                        }
                     }

                     // Particle burst, server only.
                     if (world instanceof ServerLevel _level) {
                        _level.sendParticles(VeldeniaModParticleTypes.ZHUANLIZI_5.get(), x, y, z, 25, 0.5, 1.0, 0.5, 0.1);
                     }

                     if (world instanceof ServerLevel _level) {
                        _level.sendParticles(VeldeniaModParticleTypes.WZ.get(), x, y, z, 10, 1.0, 1.0, 1.0, 0.1);
                     }

                     // liupai_yuedao +1 only at zhuanshu exactly 5.0.
                     if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5.0) {
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao = entity
                              .getData(VeldeniaModVariables.PLAYER_VARIABLES)
                              .liupai_yuedao
                           + 1.0;
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Looks up the objective by name on the entity's level scoreboard and returns the score stored
    * for the entity's scoreboard name. Every counter and cap test above reads through here.
    */
   private static int getEntityScore(String Scoreboard, Entity entity) {
      // Stays 0 when the objective does not exist, so a never-created counter passes every <= cap
      // test and reads as 0 before the first increment.
      int score = 0;
      Scoreboard _scoreboard = entity.level().getScoreboard();
      // getObjective returns null for an unknown name, which the check below turns into the
      // default 0.
      Objective _so = _scoreboard.getObjective(Scoreboard);
      if (_so != null) {
         // When the objective exists, getOrCreatePlayerScore adds a 0 entry for a holder that had
         // none, so even a read can create a score entry.
         score = _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
      }

      return score;
   }
}
