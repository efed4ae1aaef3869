/*
 * Runs one step of a timed refinement session for an entity whose LianGu flag is set, and is meant
 * to be called again and again. Each call adds 1 to the counter lg_ke. When GuFang is 502, every
 * 30 counts become one point of LianGuJinDu progress. Between 50 and 70 progress, exact material
 * stacks in menu slots 3-7 set a per-player scoreboard flag to 1 and move enchanted stacks into
 * storage slots 13-17; reaching 70 without the flag fails the session. At 100 a random roll either
 * places one YU_YING_GU_3 item or returns slots 10-17 together with damage and a hunpo change. The
 * state carried between calls is the scoreboard flag plus the player variables.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members; the constructor does nothing, and all the work goes through execute.
 */
public class YuYingGu3GuFang3Procedure {
   public YuYingGu3GuFang3Procedure() {
   }

   /**
    * world supplies the damage type holder and the enchantment registry, and entity supplies the
    * player variables, the scoreboard name and the open menu. A null entity, or one whose LianGu
    * flag is false, leaves everything unchanged. Slot reads and writes only take effect when the
    * entity is a Player whose open container is a MenuAccessor. Otherwise the inline reads give
    * ItemStack.EMPTY and counts of 0, so the material check below fails and no item moves.
    */
   public static void execute(LevelAccessor world, Entity entity) {
      if (entity != null) {
         if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            if (entity instanceof LivingEntity _entity) {
               if (!_entity.level().isClientSide()) {
                  // Adds a 10-tick effect with amplifier 0, and both booleans false mean no
                  // ambient marker and no particles. Because every call with LianGu set adds it
                  // again, it only stays on while such calls keep coming. It is added on the
                  // server side only.
                  _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
               }
            }

            VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            // The counter grows on every call with LianGu set, even when GuFang is not 502. So
            // when GuFang later becomes 502, the first progress step can come at once; after that
            // step the counter starts again from 0.
            _vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + (double)1.0F;
            _vars.markSyncDirty();
            // Everything below runs only when GuFang equals 502 exactly. Any other value lets
            // lg_ke keep rising but leaves progress, the materials and the roll untouched.
            if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == (double)502.0F) {
               // lg_ke / 20 >= 1.5 is the same as lg_ke >= 30, and the * 1.0 changes nothing. For
               // example, 29 / 20 = 1.45 does not advance, while 30 / 20 = 1.5 does. Starting from
               // 0, one progress point takes 30 calls, so 100 points take 3000.
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / (double)20.0F * 1.0 >= 1.5) {
                  VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars1.lg_ke = (double)0.0F;
                  // lg_ke is set to 0 rather than lowered by 30, so any surplus is dropped. That
                  // only matters when the counter had grown past 30 before this branch applied.
                  _vars1.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + (double)1.0F;
                  _vars1.markSyncDirty();
               }

               // The exact comparison holds because this method only raises progress in steps of 1
               // from 0. The session variables are reset before the roll, so both outcomes end
               // with LianGu false. The checks later in this call then see progress 0 and do
               // nothing.
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == (double)100.0F) {
                  _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.LianGuJinDu = (double)0.0F;
                  _vars.GuFang = (double)0.0F;
                  _vars.LianGu = false;
                  _vars.markSyncDirty();
                  // The flag is read after the reset, but it lives on the scoreboard rather than
                  // in the player variables, so it still shows whether the midway materials were
                  // taken. If it holds any value other than 1, the session ends here with no item,
                  // no damage and no message.
                  int YuYingGu3ZhongTuWanZhengYouDu = getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) == 1 ? 1 : 0;
                  if (YuYingGu3ZhongTuWanZhengYouDu == 1) {
                     // Math.random() returns a value in [0, 1). With liupai_liandao 50 and
                     // LianGuChengGongLv 5 the threshold is 0.7 + 0.05 + 0.05 = 0.8, an 80%
                     // chance. Once the total reaches 1.0, for example with 100 and 20, the roll
                     // always succeeds.
                     if (Math.random() < 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                              // The product goes to slot 9, or to the player's inventory when slot
                              // 9 still holds an earlier item.
                              ItemStack _setstack = (new ItemStack((ItemLike)VeldeniaModItems.YU_YING_GU_3.get())).copy();
                              _setstack.setCount(1);
                              if (_menu.getSlots().get(9).getItem().isEmpty())
                                  _menu.getSlots().get(9).set(_setstack);
                              else
                                  ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                              // Sends the slot change to the client once the product has been
                              // placed or handed over.
                              _player.containerMenu.broadcastChanges();
                           }
                        }

                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           if (!_player.level().isClientSide()) {
                              _player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
                           }
                        }

                        _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // Each success adds 3 to liupai_liandao, which raises the threshold of the
                        // next roll by 0.003.
                        _vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + (double)3.0F;
                        _vars.markSyncDirty();
                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
                        if (_so == null) {
                           _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }

                        // Setting the flag back to 0 lets the next session accept midway materials
                        // again. The objective is created first, if it is missing, because
                        // getOrCreatePlayerScore needs an existing objective.
                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);

                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                              // On success the stored stacks in slots 10-17 are used up: they are
                              // cleared and not returned.
                              _menu.getSlots().get(10).set(ItemStack.EMPTY);
                              _menu.getSlots().get(11).set(ItemStack.EMPTY);
                              _menu.getSlots().get(12).set(ItemStack.EMPTY);
                              _menu.getSlots().get(13).set(ItemStack.EMPTY);
                              _menu.getSlots().get(14).set(ItemStack.EMPTY);
                              _menu.getSlots().get(15).set(ItemStack.EMPTY);
                              _menu.getSlots().get(16).set(ItemStack.EMPTY);
                              _menu.getSlots().get(17).set(ItemStack.EMPTY);
                              _player.containerMenu.broadcastChanges();
                           }
                        }
                     } else {
                        // Failed refinement: return the stored materials from slots 10-17
                        ItemStack _setstack;
                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           // Each of these eight blocks copies one storage slot, keeps the slot's
                           // count and gives the copy to the player. giveItemToPlayer puts what
                           // fits into the inventory and drops the rest near the player. The slots
                           // themselves are only emptied in the block after the eighth copy.
                           _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 10));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 11));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 12));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 13));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 14));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 15));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 16));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 17));
                           ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        }

                        // Emptying comes after all eight copies, so each copy above read its slot
                        // before the slot was cleared; doing it earlier would hand back empty
                        // stacks.
                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                              _menu.getSlots().get(10).set(ItemStack.EMPTY);
                              _menu.getSlots().get(11).set(ItemStack.EMPTY);
                              _menu.getSlots().get(12).set(ItemStack.EMPTY);
                              _menu.getSlots().get(13).set(ItemStack.EMPTY);
                              _menu.getSlots().get(14).set(ItemStack.EMPTY);
                              _menu.getSlots().get(15).set(ItemStack.EMPTY);
                              _menu.getSlots().get(16).set(ItemStack.EMPTY);
                              _menu.getSlots().get(17).set(ItemStack.EMPTY);
                              _player.containerMenu.broadcastChanges();
                           }
                        }

                        // The damage scales with zhuanshu: with zhuanshu 3 the entity takes 30
                        // generic damage.
                        entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * (double)10.0F));
                        _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        // hunpo is set from zuida_hunpo rather than lowered from its current
                        // value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever it
                        // held before.
                        _vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * (double)10.0F;
                        _vars.markSyncDirty();
                        if (entity instanceof Player) {
                           Player _player = (Player)entity;
                           if (!_player.level().isClientSide()) {
                              _player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
                           }
                        }

                        Entity _ent = entity;
                        Scoreboard _sc = _ent.level().getScoreboard();
                        Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
                        if (_so == null) {
                           _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                        }

                        _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                     }
                  }
               }

               // Midway materials: accepted once between 50 and 70 progress
               if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) != 1 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50.0 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70.0) {
                  // Each slot must hold the named item in an exact count, so 51 items in slot 3
                  // fail just like 49 do. The chain checks in order and stops at the first
                  // mismatch: slot 3 GUCAIYUANSHI x50, slot 4 GUCAIXIANXUE x40, slot 5 YING_YU_2
                  // x20 and slot 6 YING_DAN_2 x10.
                  boolean hasMaterials = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get();
                  if (hasMaterials) {
                     hasMaterials = getAmountInGUISlot(entity, 3) == 50;
                  }

                  if (hasMaterials) {
                     hasMaterials = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get();
                     if (hasMaterials) {
                        hasMaterials = getAmountInGUISlot(entity, 4) == 40;
                     }
                  }

                  if (hasMaterials) {
                     hasMaterials = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.YING_YU_2.get();
                     if (hasMaterials) {
                        hasMaterials = getAmountInGUISlot(entity, 5) == 20;
                     }
                  }

                  if (hasMaterials) {
                     hasMaterials = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.YING_DAN_2.get();
                     if (hasMaterials) {
                        hasMaterials = getAmountInGUISlot(entity, 6) == 10;
                     }
                  }

                  if (hasMaterials) {
                     // Slot 7 must be empty. An empty stack reports the air item and a count of 0,
                     // so any item in slot 7 rejects the whole set.
                     hasMaterials = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem();
                     if (hasMaterials) {
                        hasMaterials = getAmountInGUISlot(entity, 7) == 0;
                     }
                  }

                  if (hasMaterials) {
                     Entity _ent = entity;
                     Scoreboard _sc = _ent.level().getScoreboard();
                     Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
                     if (_so == null) {
                        _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                     }

                     // Setting the flag to 1 makes the enclosing check false on later calls, so
                     // the materials are taken only once per session. The same flag stops the
                     // check at 70 from failing the session.
                     _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);

                     // Enchanted materials are kept in the storage slots 13-17
                     boolean keepItem = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0;
                     if (!keepItem) {
                        keepItem = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
                     }

                     if (keepItem && entity instanceof Player) {
                        Player _player = (Player)entity;
                        if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                           ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 3));
                           // Each input slot maps to the storage slot ten above it, from 3 to 13
                           // through 7 to 17. set replaces whatever that storage slot held before.
                           _menu.getSlots().get(13).set(_setstack);
                           _player.containerMenu.broadcastChanges();
                        }
                     }

                     // Same test and copy for slot 4, this time into slot 14.
                     keepItem = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0;
                     if (!keepItem) {
                        keepItem = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
                     }

                     if (keepItem && entity instanceof Player) {
                        Player _player = (Player)entity;
                        if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                           ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 4));
                           _menu.getSlots().get(14).set(_setstack);
                           _player.containerMenu.broadcastChanges();
                        }
                     }

                     // Same test and copy for slot 5, into slot 15.
                     keepItem = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0;
                     if (!keepItem) {
                        keepItem = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
                     }

                     if (keepItem && entity instanceof Player) {
                        Player _player = (Player)entity;
                        if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                           ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 5));
                           _menu.getSlots().get(15).set(_setstack);
                           _player.containerMenu.broadcastChanges();
                        }
                     }

                     // Same test and copy for slot 6, into slot 16.
                     keepItem = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0;
                     if (!keepItem) {
                        keepItem = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
                     }

                     if (keepItem && entity instanceof Player) {
                        Player _player = (Player)entity;
                        if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                           ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 6));
                           _menu.getSlots().get(16).set(_setstack);
                           _player.containerMenu.broadcastChanges();
                        }
                     }

                     // Same test for slot 7, which passed the check above only when empty, so the
                     // copy into slot 17 is an empty stack.
                     keepItem = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0;
                     if (!keepItem) {
                        keepItem = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0;
                     }

                     if (keepItem && entity instanceof Player) {
                        Player _player = (Player)entity;
                        if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                           ItemStack _setstack = (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
                           _setstack.setCount(getAmountInGUISlot(entity, 7));
                           _menu.getSlots().get(17).set(_setstack);
                           _player.containerMenu.broadcastChanges();
                        }
                     }

                     if (entity instanceof Player) {
                        Player _player = (Player)entity;
                        if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                           // The input slots are cleared after the copies. An enchanted stack
                           // survives only as its copy in 13-17, and every other input stack is
                           // used up. The stored copies are later used up on success or handed
                           // back on failure.
                           _menu.getSlots().get(3).set(ItemStack.EMPTY);
                           _menu.getSlots().get(4).set(ItemStack.EMPTY);
                           _menu.getSlots().get(5).set(ItemStack.EMPTY);
                           _menu.getSlots().get(6).set(ItemStack.EMPTY);
                           _menu.getSlots().get(7).set(ItemStack.EMPTY);
                           _player.containerMenu.broadcastChanges();
                        }
                     }
                  }
               }

               // This check runs after the midway check, so materials accepted at exactly 70 in
               // the same call still count. Reaching 70 without them fails the refinement with the
               // same damage, hunpo change and message as a failed roll. The stacks kept in slots
               // 10-17 go back to the player.
               if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == (double)70.0F && getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) != 1) {
                  // Progress is reset to 0 at the end of this block, so only the first call that
                  // finds progress at 70 fails the session. Without that reset the condition would
                  // stay true for all 30 calls that progress rests at 70.
                  entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float)(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * (double)10.0F));
                  VeldeniaModVariables.PlayerVariables _vars1 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars1.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * (double)10.0F;
                  _vars1.markSyncDirty();
                  if (entity instanceof Player) {
                     Player _player = (Player)entity;
                     if (!_player.level().isClientSide()) {
                        _player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
                     }
                  }
                  if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
                     // Covers the same slots 10-17 as the failed roll at 100. Each slot is copied
                     // and handed over, then emptied right after it is read, so a stack is never
                     // given twice.
                     for (int _sl = 10; _sl <= 17; _sl++) {
                        ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                        _mx.getSlots().get(_sl).set(ItemStack.EMPTY);
                     }
                     _player.containerMenu.broadcastChanges();
                  }

                  Entity _ent = entity;
                  Scoreboard _sc = _ent.level().getScoreboard();
                  Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
                  if (_so == null) {
                     _so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                  }

                  // Sets the flag to 0, as both endings at 100 do, so the next session starts
                  // without midway materials recorded.
                  _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);

                  // Resets the same three fields as the ending at 100, which closes the session.
                  // lg_ke is left as it stands in both endings.
                  VeldeniaModVariables.PlayerVariables _vars2 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars2.LianGuJinDu = (double)0.0F;
                  _vars2.GuFang = (double)0.0F;
                  _vars2.LianGu = false;
                  _vars2.markSyncDirty();
               }
            }
         }
      }
   }

   /**
    * Reads a score without creating its objective, so a missing objective gives 0. When the
    * objective exists, getOrCreatePlayerScore adds an entry of 0 for a holder that had none, so a
    * first read also gives 0. The holder is looked up by scoreboard name, the same key execute
    * uses when it sets the flag.
    */
   private static int getEntityScore(String score, Entity entity) {
      Scoreboard scoreboard = entity.level().getScoreboard();
      Objective scoreboardObjective = scoreboard.getObjective(score);
      return scoreboardObjective != null ? scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get() : 0;
   }

   /**
    * Returns the count of the stack in the given slot of the open MenuAccessor menu. It returns 0
    * when the entity is not a Player, the menu is some other type, or the stack is null. An empty
    * stack also gives 0 through getCount.
    */
   private static int getAmountInGUISlot(Entity entity, int sltid) {
      if (entity instanceof Player player) {
         if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
            ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
            return stack != null ? stack.getCount() : 0;
         }
      }

      return 0;
   }
}
