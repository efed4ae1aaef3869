/*
 * Carries out a killer move for an entity at the given x, y, z by passing it through a chain of
 * gates. The entity must lack the CHENMO effect, have at least 70 niantou and enough zhenyuan, win
 * a success roll, hold a fixed ten-slot gu layout in one of four ShaZhao slot sets, and have at
 * least 10 on each of five scoreboard counters. On full success it charges zhenyuan, plays three
 * sounds and an animation, and applies ZANG_FU_RUN_XUE_6. It also takes 10 from each counter and
 * 50 from a matching daohen field, takes 3000 from smz, and announces the move to players within
 * 25 blocks. A failed roll charges zhenyuan and deals 60 damage instead. State is split between
 * the entity's PLAYER_VARIABLES attachment and the level scoreboard, which getEntityScore reads.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.veldenia.network.VeldeniaModVariables.PlayerVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Has no fields; execute reads and writes only the entity's attachment and the level scoreboard,
 * and its isClientSide checks decide which work each logical side does.
 */
public class ZangFuRunXue5Procedure {
   /**
    * Does nothing for a null entity or one that fails the CHENMO or niantou gate. The x, y, z
    * arguments, not the entity's position, place the sounds and the centre of the announcement
    * box. Each later gate that fails sends a chat message to a Player entity, on the server side
    * only.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity != null) {
         // A non-living entity cannot hold effects, so it skips the CHENMO test and is gated only
         // by niantou. The comparison is inclusive, so a niantou of exactly 70 passes.
         if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou >= (double)70.0F) {
            // zhenyuan cost scales with realm stage and rank
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 1.57368E7 / Math.pow((double)2.0F, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * (double)4.0F) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * (double)3.0F / (double)96.0F) {
               // Success chance is 0.8 plus 0.01 per point of liupai_xuedao: 10 points give 0.9,
               // and 20 or more give at least 1.0, which a Math.random value (below 1) never
               // exceeds. The roll comes before the layout check, so a failed roll takes the
               // failure path even when no slot set matches.
               if (Math.random() <= 0.8 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao * 0.01) {
                  // one of the four killer-move slots must hold exactly this gu layout
                  if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong1.getItem() == VeldeniaModItems.NU_MU_XIE_YAN_GU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong2.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong3.getItem() == VeldeniaModItems.XIE_FEI_GU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong4.getItem() == VeldeniaModItems.XIE_ZHUI_GU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong6.getItem() == VeldeniaModItems.JINFEIGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong7.getItem() == VeldeniaModItems.MUGANGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong8.getItem() == VeldeniaModItems.SHUISHENGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong9.getItem() == VeldeniaModItems.HUOXINGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao1_GuChong10.getItem() == VeldeniaModItems.TUPIGU.get() ? 1 : 0) == 1 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong1.getItem() == VeldeniaModItems.NU_MU_XIE_YAN_GU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong2.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong3.getItem() == VeldeniaModItems.XIE_FEI_GU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong4.getItem() == VeldeniaModItems.XIE_ZHUI_GU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong6.getItem() == VeldeniaModItems.JINFEIGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong7.getItem() == VeldeniaModItems.MUGANGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong8.getItem() == VeldeniaModItems.SHUISHENGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong9.getItem() == VeldeniaModItems.HUOXINGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao2_GuChong10.getItem() == VeldeniaModItems.TUPIGU.get() ? 1 : 0) == 1 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong1.getItem() == VeldeniaModItems.NU_MU_XIE_YAN_GU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong2.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong3.getItem() == VeldeniaModItems.XIE_FEI_GU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong4.getItem() == VeldeniaModItems.XIE_ZHUI_GU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong6.getItem() == VeldeniaModItems.JINFEIGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong7.getItem() == VeldeniaModItems.MUGANGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong8.getItem() == VeldeniaModItems.SHUISHENGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong9.getItem() == VeldeniaModItems.HUOXINGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao3_GuChong10.getItem() == VeldeniaModItems.TUPIGU.get() ? 1 : 0) == 1 || (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong1.getItem() == VeldeniaModItems.NU_MU_XIE_YAN_GU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong2.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong3.getItem() == VeldeniaModItems.XIE_FEI_GU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong4.getItem() == VeldeniaModItems.XIE_ZHUI_GU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong5.getItem() == Blocks.AIR.asItem() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong6.getItem() == VeldeniaModItems.JINFEIGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong7.getItem() == VeldeniaModItems.MUGANGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong8.getItem() == VeldeniaModItems.SHUISHENGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong9.getItem() == VeldeniaModItems.HUOXINGU.get() ? 1 : 0) == 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).ShaZhao4_GuChong10.getItem() == VeldeniaModItems.TUPIGU.get() ? 1 : 0) == 1) {
                     // getEntityScore returns 0 for an objective that does not exist yet, so a
                     // missing objective fails this check and leads to the message below rather
                     // than being created.
                     if (getEntityScore("金肺蛊sy", entity) >= 10 && getEntityScore("木肝蛊sy", entity) >= 10 && getEntityScore("水肾蛊sy", entity) >= 10 && getEntityScore("火心蛊sy", entity) >= 10 && getEntityScore("土脾蛊sy", entity) >= 10) {
                        // Uses the same expression as the gate, read from fields unchanged since,
                        // so zhenyuan cannot end below 0 here. Example: jieduan 1 and zhuanshu 4
                        // give 1.57368E7 / 2^17 ≈ 120.06, times 4 times 3 divided by 96 ≈ 15.01. A
                        // zhuanshu of 0 makes the cost 0.
                        PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.zhenyuan -= 1.57368E7 / Math.pow((double)2.0F, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * (double)4.0F) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * (double)3.0F / (double)96.0F;
                        // Called after the attachment changes; the same call follows each later
                        // change to these variables in this method.
                        _vars.markSyncDirty();
                        // Three sounds play at x, y, z in turn. On the server, playSound with a
                        // null player sends each sound to all nearby clients, the caster's
                        // included. On the client, playLocalSound plays it for this client only.
                        if (world instanceof Level) {
                           Level _level = (Level)world;
                           if (!_level.isClientSide()) {
                              _level.playSound((Player)null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shuipu")), SoundSource.NEUTRAL, 1.0F, 1.0F);
                           } else {
                              _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("veldenia:shuipu")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
                           }
                        }

                        // A bare path with no namespace, which ResourceLocation.parse places in
                        // the minecraft namespace.
                        if (world instanceof Level) {
                           Level _level = (Level)world;
                           if (!_level.isClientSide()) {
                              _level.playSound((Player)null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.water.ambient")), SoundSource.NEUTRAL, 1.0F, 1.0F);
                           } else {
                              _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.water.ambient")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
                           }
                        }

                        if (world instanceof Level) {
                           Level _level = (Level)world;
                           if (!_level.isClientSide()) {
                              _level.playSound((Player)null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.axolotl.idle_water")), SoundSource.NEUTRAL, 1.0F, 1.0F);
                           } else {
                              _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.axolotl.idle_water")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
                           }
                        }

                        // On the client the cuidongguchong4 animation starts locally for this
                        // entity.
                        if (world.isClientSide()) {
                           SetupAnimationsProcedure.setAnimationClientside((Player)entity, "cuidongguchong4", false);
                        }

                        // On the server the same animation name goes out as a packet to every
                        // player in the entity's dimension, along with the entity's id.
                        if (!world.isClientSide() && entity instanceof Player) {
                           PacketDistributor.sendToPlayersInDimension((ServerLevel)entity.level(), new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong4", entity.getId(), false), new CustomPacketPayload[0]);
                        }

                        if (entity instanceof LivingEntity) {
                           LivingEntity _entity = (LivingEntity)entity;
                           if (!_entity.level().isClientSide()) {
                              // Lasts 12000 ticks, which is ten minutes at the standard 20 ticks
                              // per second, at amplifier 60. The two false flags make it
                              // non-ambient and hide its particles. It is added on the server side
                              // only.
                              _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.ZANG_FU_RUN_XUE_6, 12000, 60, false, false));
                           }
                        }

                        // consume ten uses of each of the five organ gu
                        Entity _ent = entity;
                        // Each of the five blocks below follows one pattern: fetch the objective,
                        // create it as a dummy integer objective if absent, then set the score to
                        // its current value minus 10. The check above required at least 10, so
                        // each score ends at 0 or more; for example, 14 becomes 4.
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("金肺蛊sy");
                        if (_so == null) {
                           _so = _sc.addObjective("金肺蛊sy", ObjectiveCriteria.DUMMY, Component.literal("金肺蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }

                        // The score is read again through getEntityScore rather than reused, and
                        // that read sees the objective fetched or created just above.
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("金肺蛊sy", entity) - 10);
                        PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Each gu counter is paired with a daohen field lowered by 50: jindao
                        // here, then mudao, shuidao, yandao and tudao in turn. No lower bound is
                        // checked, so a value of 30 ends at -20.
                        _vars1.daohen_jindao -= (double)50.0F;
                        _vars1.markSyncDirty();
                        Entity _ent1 = entity;
                        Scoreboard _sc1 = _ent1.level().getScoreboard();
                        Objective _so1 = _sc1.getObjective("木肝蛊sy");
                        if (_so1 == null) {
                           _so1 = _sc1.addObjective("木肝蛊sy", ObjectiveCriteria.DUMMY, Component.literal("木肝蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }

                        _sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent1.getScoreboardName()), _so1).set(getEntityScore("木肝蛊sy", entity) - 10);
                        PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars2.daohen_mudao -= (double)50.0F;
                        _vars2.markSyncDirty();
                        Entity _ent2 = entity;
                        Scoreboard _sc2 = _ent2.level().getScoreboard();
                        Objective _so2 = _sc2.getObjective("水肾蛊sy");
                        if (_so2 == null) {
                           _so2 = _sc2.addObjective("水肾蛊sy", ObjectiveCriteria.DUMMY, Component.literal("水肾蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }

                        _sc2.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent2.getScoreboardName()), _so2).set(getEntityScore("水肾蛊sy", entity) - 10);
                        PlayerVariables _vars3 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars3.daohen_shuidao -= (double)50.0F;
                        _vars3.markSyncDirty();
                        Entity _ent3 = entity;
                        Scoreboard _sc3 = _ent3.level().getScoreboard();
                        Objective _so3 = _sc3.getObjective("火心蛊sy");
                        if (_so3 == null) {
                           _so3 = _sc3.addObjective("火心蛊sy", ObjectiveCriteria.DUMMY, Component.literal("火心蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }

                        _sc3.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent3.getScoreboardName()), _so3).set(getEntityScore("火心蛊sy", entity) - 10);
                        PlayerVariables _vars4 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars4.daohen_yandao -= (double)50.0F;
                        _vars4.markSyncDirty();
                        Entity _ent4 = entity;
                        Scoreboard _sc4 = _ent4.level().getScoreboard();
                        Objective _so4 = _sc4.getObjective("土脾蛊sy");
                        if (_so4 == null) {
                           _so4 = _sc4.addObjective("土脾蛊sy", ObjectiveCriteria.DUMMY, Component.literal("土脾蛊sy"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }

                        _sc4.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent4.getScoreboardName()), _so4).set(getEntityScore("土脾蛊sy", entity) - 10);
                        PlayerVariables _vars5 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars5.daohen_tudao -= (double)50.0F;
                        _vars5.markSyncDirty();
                        Entity _ent5 = entity;
                        Scoreboard _sc5 = _ent5.level().getScoreboard();
                        // smz is lowered by 3000 with no earlier check on it. If its objective is
                        // created here, the read below returns 0 and the score is set to -3000.
                        Objective _so5 = _sc5.getObjective("smz");
                        if (_so5 == null) {
                           _so5 = _sc5.addObjective("smz", ObjectiveCriteria.DUMMY, Component.literal("smz"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }

                        _sc5.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent5.getScoreboardName()), _so5).set(getEntityScore("smz", entity) - 3000);
                        // The announcement box is centred on the x, y, z arguments.
                        Vec3 _center = new Vec3(x, y, z);

                        // A zero-size box inflated by 25 in every direction spans 50 blocks per
                        // axis. The accept-all filter keeps every entity, and the distance sort
                        // only orders the messages, nearest first. Every Player found, the caster
                        // included if inside the box, gets the announcement on the server side.
                        for(Entity entityiterator : world.getEntitiesOfClass(Entity.class, (new AABB(_center, _center)).inflate((double)25.0F), (e) -> true).stream().sorted(Comparator.comparingDouble((_entcnd) -> _entcnd.distanceToSqr(_center))).toList()) {
                           if (entityiterator instanceof Player) {
                              Player _player = (Player)entityiterator;
                              if (!_player.level().isClientSide()) {
                                 // The false flag sends the text to chat rather than the action
                                 // bar.
                                 _player.displayClientMessage(Component.literal("凡道杀招-脏腑润血!"), false);
                              }
                           }
                        }

                        // Only when zhuanshu is exactly 4 and liupai_shuidao is below 1000 does
                        // liupai_xuedao gain 20, which raises the success chance of later calls by
                        // 0.2.
                        if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == (double)4.0F && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao < (double)1000.0F) {
                           PlayerVariables _vars6 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                           _vars6.liupai_xuedao += (double)20.0F;
                           _vars6.markSyncDirty();
                        }
                     } else if (entity instanceof Player) {
                        Player _player = (Player)entity;
                        if (!_player.level().isClientSide()) {
                           // Sent when the layout matches but any of the five counters is below
                           // 10. On this path zhenyuan is not charged, but the 80 niantou after
                           // the roll block is still deducted.
                           _player.displayClientMessage(Component.literal("无法催动杀招!需提前使用各十次金肺木肝水肾火心土脾五种蛊!"), false);
                        }
                     }
                  } else if (entity instanceof Player) {
                     Player _player = (Player)entity;
                     if (!_player.level().isClientSide()) {
                        // Sent when none of the four slot sets matches. Zhenyuan is left alone
                        // here too, but niantou still drops by 80.
                        _player.displayClientMessage(Component.literal("蛊虫缺少!无法催动杀招!"), false);
                     }
                  }
               } else {
                  if (entity instanceof Player) {
                     Player _player = (Player)entity;
                     if (!_player.level().isClientSide()) {
                        // Failure path of the roll: the caster is told, charged the same zhenyuan
                        // cost as on success, and then hurt.
                        _player.displayClientMessage(Component.literal("杀招催动失败"), false);
                     }
                  }

                  PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.zhenyuan -= 1.57368E7 / Math.pow((double)2.0F, entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * (double)4.0F) * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * (double)3.0F / (double)96.0F;
                  _vars.markSyncDirty();
                  // Deals 60 damage of the fell-out-of-world type, looked up through the level's
                  // registry access. The hurt call has no side check of its own.
                  entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.FELL_OUT_OF_WORLD)), 60.0F);
               }

               // Runs on every path past the zhenyuan gate: full success, failed roll, missing gu
               // and low counters each cost 80 niantou. Because the gate is 70, a niantou of 75
               // ends at -5.
               PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               _vars.niantou -= (double)80.0F;
               _vars.markSyncDirty();
            } else if (entity instanceof Player) {
               Player _player = (Player)entity;
               if (!_player.level().isClientSide()) {
                  // Sent when zhenyuan is below the cost. Nothing is deducted on this path,
                  // niantou included.
                  _player.displayClientMessage(Component.literal("真元不足无法催动杀招!!!"), false);
               }
            }
         }
      }

   }

   /**
    * Reads the entity's score for the named objective without ever creating that objective. A
    * missing objective yields 0, which the counter check and the subtractions above rely on. The
    * holder is found by scoreboard name, and getOrCreatePlayerScore adds an entry when the
    * objective exists but the holder has none.
    */
   private static int getEntityScore(String score, Entity entity) {
      Scoreboard scoreboard = entity.level().getScoreboard();
      Objective scoreboardObjective = scoreboard.getObjective(score);
      return scoreboardObjective != null ? scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get() : 0;
   }
}
