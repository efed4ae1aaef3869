/*
 * Lets an entity pay a zhenyuan cost to switch into or out of a transformed state. If rotten flesh
 * is in its offhand, it instead eats one piece to repair the given itemstack. Switching in needs
 * zhongzu 0 and no BINGWENSHIGUBUFF: the old zhongzu is saved to the "僵尸化前种族" score, zhongzu
 * becomes 3, the effect is applied and the four BINGWENSHIIDLE armor pieces are equipped.
 * Switching out needs the effect, a "僵化" score of 0 and zhongzu 3: zhongzu is read back from that
 * score, the armor slots are emptied, and a delayed task removes the effect and zeroes "僵化" and
 * "飞僵". Whenever the cost is affordable, the animation, sound and deduction run even if neither
 * switch matched.
 */
package net.veldenia.procedures;

import net.veldenia.VeldeniaMod;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.network.PacketDistributor;

public class BingwenshiguYouJiKongQiShiShiTiDeWeiZhiProcedure {
   /**
    * The x, y and z arguments only position the sounds; every stored variable and score is read
    * from and written to entity.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
      if (entity == null) {
         return;
      } else {
         int Rotten_Flesh = 0;
         if ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == Items.ROTTEN_FLESH) {
            Rotten_Flesh = 1;
         }

         if (Rotten_Flesh == 1) {
            // Lowering the damage value by 8 restores 8 points of durability to the passed
            // itemstack; this path spends no zhenyuan and plays no animation.
            itemstack.setDamageValue(itemstack.getDamageValue() - 8);
            (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).shrink(1);
            if (world instanceof Level _level) {
               if (!_level.isClientSide()) {
                  // The server plays the sound to nearby players, with null meaning no player is
                  // excluded; the client branch plays it only for itself.
                  _level.playSound((Player)null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1.0F, 1.0F);
               } else {
                  _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.strider.eat")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
               }
            }
         }

         // Uses the flag read before eating, so eating the last piece does not also run this branch
         if (Rotten_Flesh == 0
               && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan >= 2.434E7 / (Math.pow(
                        2.0,
                        (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                           + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0)
                     )
                     * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                     * 3.0
                     / 96.0)) {
            // Reversal branch, tested before the transform branch. It only queues the effect
            // removal, so the effect is still present when the transform test below runs. Because
            // of that, a reversal cannot turn straight back into a transformation in the same
            // call, even when zhongzu is restored to 0.
            if ((
                  entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.BINGWENSHIGUBUFF)
                     ? 1
                     : 0
               )
                  == 1
               && getEntityScore("僵化", entity) == 0
               && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 3.0) {
               {
                  // Restores the zhongzu saved when the entity transformed; if the "僵尸化前种族"
                  // objective does not exist, getEntityScore yields 0.
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.zhongzu = (double)getEntityScore("僵尸化前种族", entity);
                  _vars.markSyncDirty();
               }

               GuChongCDProcedure.execute(entity, itemstack, 1000.0);
               Entity _target = entity;
               // Player armor list indices are 3 head, 2 chest, 1 legs and 0 feet; non-players use
               // setItemSlot with the matching EquipmentSlot. Clearing overwrites whatever was
               // worn without returning it to the inventory, unlike the equip path below.
               if (_target instanceof Player) {
                  Player _player = (Player)_target;
                  // An ItemStack of Blocks.AIR is an empty stack, so each slot simply ends up
                  // empty.
                  ItemStack _setstack = new ItemStack(Blocks.AIR);
                  _setstack.setCount(1);
                  _player.getInventory().armor.set(3, _setstack);
                  _player.getInventory().setChanged();
               } else if (_target instanceof LivingEntity) {
                  LivingEntity _entity = (LivingEntity)_target;
                  _entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Blocks.AIR));
               }

               _target = entity;
               if (_target instanceof Player) {
                  Player _player = (Player)_target;
                  ItemStack _setstack = new ItemStack(Blocks.AIR);
                  _setstack.setCount(1);
                  _player.getInventory().armor.set(2, _setstack);
                  _player.getInventory().setChanged();
               } else if (_target instanceof LivingEntity) {
                  LivingEntity _entity = (LivingEntity)_target;
                  _entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Blocks.AIR));
               }

               _target = entity;
               if (_target instanceof Player) {
                  Player _player = (Player)_target;
                  ItemStack _setstack = new ItemStack(Blocks.AIR);
                  _setstack.setCount(1);
                  _player.getInventory().armor.set(1, _setstack);
                  _player.getInventory().setChanged();
               } else if (_target instanceof LivingEntity) {
                  LivingEntity _entity = (LivingEntity)_target;
                  _entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Blocks.AIR));
               }

               _target = entity;
               if (_target instanceof Player) {
                  Player _player = (Player)_target;
                  ItemStack _setstack = new ItemStack(Blocks.AIR);
                  _setstack.setCount(1);
                  _player.getInventory().armor.set(0, _setstack);
                  _player.getInventory().setChanged();
               } else if (_target instanceof LivingEntity) {
                  LivingEntity _entity = (LivingEntity)_target;
                  _entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(Blocks.AIR));
               }

               // The effect removal and the score resets are handed to VeldeniaMod.queueServerWork
               // with a delay of 2, so they run after this method returns rather than inline.
               VeldeniaMod.queueServerWork(2, () -> {
                  if (entity instanceof LivingEntity _entity) {
                     _entity.removeEffect(VeldeniaModMobEffects.BINGWENSHIGUBUFF);
                  }

                  {
                     Entity _ent = entity;
                     int _sc = 0;
                     String _objName = "僵化";
                     Scoreboard _sb = _ent.level().getScoreboard();
                     Objective _so = _sb.getObjective(_objName);
                     // If the world has no objective of this name yet, it is created as a dummy
                     // objective with integer display. The entity's entry, keyed by its scoreboard
                     // name, is then set to 0.
                     if (_so == null) {
                        _so = _sb.addObjective(
                           _objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null
                        );
                     }

                     _sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
                  }

                  {
                     Entity _ent = entity;
                     int _sc = 0;
                     String _objName = "飞僵";
                     Scoreboard _sb = _ent.level().getScoreboard();
                     Objective _so = _sb.getObjective(_objName);
                     if (_so == null) {
                        _so = _sb.addObjective(
                           _objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null
                        );
                     }

                     _sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
                  }
               });
            }

            // Transform branch: it needs zhongzu 0 where the reversal needs 3, so both branches
            // can never match the state the entity had on entry.
            if ((
                     entity instanceof LivingEntity _livEnt
                        && _livEnt.hasEffect(VeldeniaModMobEffects.BINGWENSHIGUBUFF)
                        ? 1
                        : 0
                  )
                  == 0
               && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu == 0.0) {
               {
                  Entity _ent = entity;
                  // The branch requires zhongzu 0, so the value stored here is always 0, and that
                  // is what the reversal later reads back.
                  int _sc = (int)entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhongzu;
                  String _objName = "僵尸化前种族";
                  Scoreboard _sb = _ent.level().getScoreboard();
                  Objective _so = _sb.getObjective(_objName);
                  if (_so == null) {
                     _so = _sb.addObjective(
                        _objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null
                     );
                  }

                  _sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_sc);
               }

               if (entity instanceof Player _player) {
                  // The 10-tick cooldown is keyed by item type, so every stack of this item is
                  // blocked, not only the one passed in.
                  _player.getCooldowns().addCooldown(itemstack.getItem(), 10);
               }

               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  // Setting zhongzu to 3 is what allows the reversal branch to match on a later
                  // call.
                  _vars.zhongzu = 3.0;
                  _vars.markSyncDirty();
               }

               // Applied only on the server for 12000 ticks at amplifier 0, not ambient and with
               // particles hidden.
               if (entity instanceof LivingEntity _entity
                  && !_entity.level().isClientSide()) {
                  _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.BINGWENSHIGUBUFF, 12000, 0, false, false));
               }

               Entity _target = entity;
               if (_target instanceof Player) {
                  Player _player = (Player)_target;
                  // Uses the same slot order as the clearing above, index 3 head down to 0 feet.
                  // Any armor already worn goes back to the inventory (or drops) first.
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_HELMET.get()).copy();
                  _setstack.setCount(1);
                  if (!_player.level().isClientSide())
                     _player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(3));
                  _player.getInventory().armor.set(3, _setstack);
                  _player.getInventory().setChanged();
               } else if (_target instanceof LivingEntity) {
                  LivingEntity _entity = (LivingEntity)_target;
                  _entity.setItemSlot(EquipmentSlot.HEAD, new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_HELMET.get()));
               }

               _target = entity;
               if (_target instanceof Player) {
                  Player _player = (Player)_target;
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_CHESTPLATE.get()).copy();
                  _setstack.setCount(1);
                  if (!_player.level().isClientSide())
                     _player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(2));
                  _player.getInventory().armor.set(2, _setstack);
                  _player.getInventory().setChanged();
               } else if (_target instanceof LivingEntity) {
                  LivingEntity _entity = (LivingEntity)_target;
                  _entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_CHESTPLATE.get()));
               }

               _target = entity;
               if (_target instanceof Player) {
                  Player _player = (Player)_target;
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_LEGGINGS.get()).copy();
                  _setstack.setCount(1);
                  if (!_player.level().isClientSide())
                     _player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(1));
                  _player.getInventory().armor.set(1, _setstack);
                  _player.getInventory().setChanged();
               } else if (_target instanceof LivingEntity) {
                  LivingEntity _entity = (LivingEntity)_target;
                  _entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_LEGGINGS.get()));
               }

               _target = entity;
               if (_target instanceof Player) {
                  Player _player = (Player)_target;
                  ItemStack _setstack = new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_BOOTS.get()).copy();
                  _setstack.setCount(1);
                  if (!_player.level().isClientSide())
                     _player.getInventory().placeItemBackInInventory(_player.getInventory().armor.get(0));
                  _player.getInventory().armor.set(0, _setstack);
                  _player.getInventory().setChanged();
               } else if (_target instanceof LivingEntity) {
                  LivingEntity _entity = (LivingEntity)_target;
                  _entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(VeldeniaModItems.BINGWENSHIIDLE_BOOTS.get()));
               }
            }

            // Reached after either branch or neither. The client plays "cuidongguchong2" locally,
            // and the server broadcasts the same animation to every player in the entity's
            // dimension.
            if (world.isClientSide()) {
               SetupAnimationsProcedure.setAnimationClientside((Player)entity, "cuidongguchong2", false);
            }

            if (!world.isClientSide() && entity instanceof Player) {
               // The ServerLevel cast relies on this path running only when the world is not
               // client-side.
               PacketDistributor.sendToPlayersInDimension(
                  (ServerLevel)entity.level(),
                  new SetupAnimationsProcedure.VeldeniaModAnimationMessage("cuidongguchong2", entity.getId(), false)
               );
            }

            // Same server/client split as the eating sound, using the mod's own sound event.
            if (world instanceof Level _level) {
               if (!_level.isClientSide()) {
                  _level.playSound(
                     (Player)null,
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
               VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
               // Cost = 2.434E7 / (2^(jieduan + 4·zhuanshu) · zhuanshu · 3 / 96), the same
               // expression as the entry check. For example, jieduan 1 and zhuanshu 1 give
               // 2^5·3/96 = 1, so the cost is 2.434E7, while jieduan 2 halves it to 1.217E7. With
               // zhuanshu 0 the divisor is 0 and the cost becomes +Infinity, so the entry check
               // fails for any finite zhenyuan. Nothing above changes jieduan or zhuanshu, so the
               // amount taken equals the amount that was checked.
               _vars.zhenyuan = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan
                  - 2.434E7
                     / (Math.pow(
                           2.0,
                           (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jieduan
                              + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 4.0)
                        )
                        * entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu
                        * 3.0
                        / 96.0);
               _vars.markSyncDirty();
            }
         }
      }
   }

   /**
    * Returns the entity's value in the named objective, or 0 when that objective does not exist.
    * When the objective does exist, getOrCreatePlayerScore adds an entry for the entity if it has
    * none, so even a read can create a score.
    */
   private static int getEntityScore(String score, Entity entity) {
      int scoreboardObjectiveValue = 0;
      Scoreboard scoreboard = entity.level().getScoreboard();
      Objective scoreboardObjective = scoreboard.getObjective(score);
      if (scoreboardObjective != null) {
         scoreboardObjectiveValue = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
      }

      return scoreboardObjectiveValue;
   }
}
