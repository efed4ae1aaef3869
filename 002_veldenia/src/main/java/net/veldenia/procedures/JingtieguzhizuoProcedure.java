/*
 * Runs one crafting step in a custom player menu. It fires when slot 8 holds JINGTIEGUGUFANG,
 * slots 0, 1 and 2 each hold exactly one SHENGTIEGU, and slots 3 to 7 are empty. Before slots 0 to
 * 7 are consumed, each input stack that carries the ben_ming_gu or lian_gu_shi_bao_liu enchantment
 * is copied into the matching slot 10 to 17, and whatever sat there goes back to the player's
 * inventory. Every slot is read through the player's open container menu cast to MenuAccessor, so
 * that menu must be open when execute is called. Afterwards it zeroes a scoreboard score and two
 * player variables, sets GuFang, and applies a short LGKE effect on the logical server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus.MenuAccessor;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields, so every call works only on state it reaches through its arguments: the
 * player's open menu, the player-variables attachment and the level's scoreboard.
 */
public class JingtieguzhizuoProcedure {
   /**
    * The world argument is used only to resolve the two enchantments in its registry. For an
    * entity that is not a Player, every slot read falls back to ItemStack.EMPTY and every count to
    * 0, so the count tests of 1 on slots 0 to 2 fail and nothing changes. The same holds when the
    * player's open menu is not a MenuAccessor.
    */
   public static void execute(LevelAccessor world, Entity entity) {
      // A null entity makes the call do nothing. The check must come first because the player
      // variables and slots below are all read from the entity.
      if (entity != null) {
         // Nothing happens while the player's LianGu flag is already set.
         if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            // Each slot is matched by item identity only, so stack components play no part in the
            // recipe test. Slots 0 to 2 need exactly one SHENGTIEGU each, so a stack of two in
            // slot 1 fails the whole test and nothing is consumed. Slots 3 to 7 must be empty,
            // which an empty stack shows as the air item with a count of 0. Slot 8 must hold
            // JINGTIEGUGUFANG, and its count is never checked. The && chain stops at the first
            // slot that fails.
            if ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                     ? _menuSlot.getSlots().get(8).getItem() : ItemStack.EMPTY)
                  .getItem()
               == VeldeniaModItems.JINGTIEGUGUFANG.get().asItem()
               && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                     ? _menuSlot.getSlots().get(0).getItem()
                     : ItemStack.EMPTY)
                     .getItem()
                  == VeldeniaModItems.SHENGTIEGU.get().asItem()
               && getAmountInGUISlot(entity, 0) == 1
               && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                     ? _menuSlot.getSlots().get(1).getItem()
                     : ItemStack.EMPTY)
                     .getItem()
                  == VeldeniaModItems.SHENGTIEGU.get().asItem()
               && getAmountInGUISlot(entity, 1) == 1
               && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                     ? _menuSlot.getSlots().get(2).getItem()
                     : ItemStack.EMPTY)
                     .getItem()
                  == VeldeniaModItems.SHENGTIEGU.get().asItem()
               && getAmountInGUISlot(entity, 2) == 1
               && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                     ? _menuSlot.getSlots().get(3).getItem()
                     : ItemStack.EMPTY)
                     .getItem()
                  == Blocks.AIR.asItem()
               && getAmountInGUISlot(entity, 3) == 0
               && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                     ? _menuSlot.getSlots().get(4).getItem()
                     : ItemStack.EMPTY)
                     .getItem()
                  == Blocks.AIR.asItem()
               && getAmountInGUISlot(entity, 4) == 0
               && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                     ? _menuSlot.getSlots().get(5).getItem()
                     : ItemStack.EMPTY)
                     .getItem()
                  == Blocks.AIR.asItem()
               && getAmountInGUISlot(entity, 5) == 0
               && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                     ? _menuSlot.getSlots().get(6).getItem()
                     : ItemStack.EMPTY)
                     .getItem()
                  == Blocks.AIR.asItem()
               && getAmountInGUISlot(entity, 6) == 0
               && (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                     ? _menuSlot.getSlots().get(7).getItem()
                     : ItemStack.EMPTY)
                     .getItem()
                  == Blocks.AIR.asItem()
               && getAmountInGUISlot(entity, 7) == 0) {
               // Slot 0 is kept when its stack has a nonzero level of either enchantment, and the
               // ternary with == 1 reduces to level != 0. Each id is looked up in the world's
               // enchantment registry, where getOrThrow throws if the id is not registered.
               // Example: one SHENGTIEGU with ben_ming_gu at level 1 passes, while one with
               // neither enchantment is only removed by the clearing step further down.
               if ((
                        ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(0).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1
                  || ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(0).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(
                                       Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")
                                    )
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1)
                  && entity instanceof Player _plr) {
                  // The menu is read again from the player rather than reused from the test above,
                  // and the copy runs only if it is still a MenuAccessor.
                  AbstractContainerMenu _menu = _plr.containerMenu;
                  if (_menu instanceof MenuAccessor) {
                     // Taking a copy gives slot 10 its own stack instance instead of sharing the
                     // object that slot 0 holds at this moment.
                     ItemStack _setstack = (
                           entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(0).getItem()
                              : ItemStack.EMPTY
                        )
                        .copy();
                     // The count comes from slot 0 itself, so when the recipe matched it is 1. On
                     // the next two lines, slot 10's old contents are first handed to the player's
                     // inventory and only then overwritten. Swapping those two lines would destroy
                     // the old stack. Example: if slot 10 held five of some item, those five go to
                     // the inventory and slot 10 then holds the one enchanted SHENGTIEGU.
                     _setstack.setCount(getAmountInGUISlot(entity, 0));
                     ((Player) entity).getInventory().placeItemBackInInventory(((MenuAccessor)_menu).getSlots().get(10).getItem().copy());
                     ((MenuAccessor)_menu).getSlots().get(10).set(_setstack);
                     // Sends the changed slots to the menu's listeners right away, so the client
                     // sees slot 10 change before the later clearing step.
                     _plr.containerMenu.broadcastChanges();
                  }
               }

               // Same rule for slot 1: a stack with either enchantment at a nonzero level is
               // copied to slot 11.
               if ((
                        ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(1).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1
                  || ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(1).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(
                                       Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")
                                    )
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1)
                  && entity instanceof Player _plr) {
                  // The menu type is checked again here, separately from the check in the slot 0
                  // block.
                  AbstractContainerMenu _menu = _plr.containerMenu;
                  if (_menu instanceof MenuAccessor) {
                     // The copy keeps slot 11's stack separate from the object in slot 1, which
                     // the clearing step replaces later.
                     ItemStack _setstack = (
                           entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(1).getItem()
                              : ItemStack.EMPTY
                        )
                        .copy();
                     // The count comes from slot 1, so it is 1 whenever the recipe test passed.
                     _setstack.setCount(getAmountInGUISlot(entity, 1));
                     ((Player) entity).getInventory().placeItemBackInInventory(((MenuAccessor)_menu).getSlots().get(11).getItem().copy());
                     ((MenuAccessor)_menu).getSlots().get(11).set(_setstack);
                     // Slot 11's old contents have already gone back to the inventory, so this
                     // broadcast only carries the new stack and any inventory change.
                     _plr.containerMenu.broadcastChanges();
                  }
               }

               // Slot 2 follows the same rule, and its preserved copy goes to slot 12.
               if ((
                        ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(2).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1
                  || ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(2).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(
                                       Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")
                                    )
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1)
                  && entity instanceof Player _plr) {
                  // The menu is checked again before slot 12 is touched.
                  AbstractContainerMenu _menu = _plr.containerMenu;
                  if (_menu instanceof MenuAccessor) {
                     // The copy gives slot 12 its own stack instance, apart from the object in
                     // slot 2.
                     ItemStack _setstack = (
                           entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(2).getItem()
                              : ItemStack.EMPTY
                        )
                        .copy();
                     // The count is slot 2's own count, 1 in the recipe case.
                     _setstack.setCount(getAmountInGUISlot(entity, 2));
                     ((Player) entity).getInventory().placeItemBackInInventory(((MenuAccessor)_menu).getSlots().get(12).getItem().copy());
                     ((MenuAccessor)_menu).getSlots().get(12).set(_setstack);
                     // Pushes slot 12 and the returned stack to the client.
                     _plr.containerMenu.broadcastChanges();
                  }
               }

               // Slot 3 maps to slot 13 by the same enchantment test. The recipe test required
               // this slot to be empty, and an empty stack reports level 0 for any enchantment.
               if ((
                        ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(3).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1
                  || ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(3).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(
                                       Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")
                                    )
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1)
                  && entity instanceof Player _plr) {
                  // Menu check for the slot 3 block.
                  AbstractContainerMenu _menu = _plr.containerMenu;
                  if (_menu instanceof MenuAccessor) {
                     // The copy comes from slot 3, falling back to an empty stack when the menu is
                     // not a MenuAccessor.
                     ItemStack _setstack = (
                           entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(3).getItem()
                              : ItemStack.EMPTY
                        )
                        .copy();
                     // The count is whatever slot 3 holds at this point.
                     _setstack.setCount(getAmountInGUISlot(entity, 3));
                     ((Player) entity).getInventory().placeItemBackInInventory(((MenuAccessor)_menu).getSlots().get(13).getItem().copy());
                     ((MenuAccessor)_menu).getSlots().get(13).set(_setstack);
                     // Broadcasts any change made to slot 13.
                     _plr.containerMenu.broadcastChanges();
                  }
               }

               // Slot 4 maps to slot 14 under the same test, and the recipe test required it to be
               // empty too.
               if ((
                        ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(4).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1
                  || ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(4).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(
                                       Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")
                                    )
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1)
                  && entity instanceof Player _plr) {
                  // Menu check for the slot 4 block.
                  AbstractContainerMenu _menu = _plr.containerMenu;
                  if (_menu instanceof MenuAccessor) {
                     // The source here is slot 4, copied so it does not share an instance with the
                     // target.
                     ItemStack _setstack = (
                           entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(4).getItem()
                              : ItemStack.EMPTY
                        )
                        .copy();
                     // The count comes from slot 4 at this point.
                     _setstack.setCount(getAmountInGUISlot(entity, 4));
                     ((Player) entity).getInventory().placeItemBackInInventory(((MenuAccessor)_menu).getSlots().get(14).getItem().copy());
                     ((MenuAccessor)_menu).getSlots().get(14).set(_setstack);
                     // Broadcasts any change made to slot 14.
                     _plr.containerMenu.broadcastChanges();
                  }
               }

               // Slot 5 maps to slot 15 under the same enchantment test.
               if ((
                        ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(5).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1
                  || ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(5).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(
                                       Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")
                                    )
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1)
                  && entity instanceof Player _plr) {
                  // Menu check for the slot 5 block.
                  AbstractContainerMenu _menu = _plr.containerMenu;
                  if (_menu instanceof MenuAccessor) {
                     // The source here is slot 5, copied before it is placed.
                     ItemStack _setstack = (
                           entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(5).getItem()
                              : ItemStack.EMPTY
                        )
                        .copy();
                     // The count comes from slot 5.
                     _setstack.setCount(getAmountInGUISlot(entity, 5));
                     ((Player) entity).getInventory().placeItemBackInInventory(((MenuAccessor)_menu).getSlots().get(15).getItem().copy());
                     ((MenuAccessor)_menu).getSlots().get(15).set(_setstack);
                     // Broadcasts any change made to slot 15.
                     _plr.containerMenu.broadcastChanges();
                  }
               }

               // Slot 6 maps to slot 16 under the same enchantment test.
               if ((
                        ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(6).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1
                  || ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(6).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(
                                       Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")
                                    )
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1)
                  && entity instanceof Player _plr) {
                  // Menu check for the slot 6 block.
                  AbstractContainerMenu _menu = _plr.containerMenu;
                  if (_menu instanceof MenuAccessor) {
                     // The source here is slot 6, copied before it is placed.
                     ItemStack _setstack = (
                           entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(6).getItem()
                              : ItemStack.EMPTY
                        )
                        .copy();
                     // The count comes from slot 6.
                     _setstack.setCount(getAmountInGUISlot(entity, 6));
                     ((Player) entity).getInventory().placeItemBackInInventory(((MenuAccessor)_menu).getSlots().get(16).getItem().copy());
                     ((MenuAccessor)_menu).getSlots().get(16).set(_setstack);
                     // Broadcasts any change made to slot 16.
                     _plr.containerMenu.broadcastChanges();
                  }
               }

               // Slot 7 maps to slot 17, the last of the eight copy blocks, each of which targets
               // its source slot plus 10.
               if ((
                        ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(7).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1
                  || ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(7).getItem()
                              : ItemStack.EMPTY)
                           .getEnchantmentLevel(
                              (Holder<Enchantment>)world.registryAccess()
                                 .lookupOrThrow(Registries.ENCHANTMENT)
                                 .getOrThrow(
                                    ResourceKey.<Enchantment>create(
                                       Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")
                                    )
                                 )
                           )
                        != 0 ? 1 : 0)
                     == 1)
                  && entity instanceof Player _plr) {
                  // Menu check for the slot 7 block.
                  AbstractContainerMenu _menu = _plr.containerMenu;
                  if (_menu instanceof MenuAccessor) {
                     // The source here is slot 7, copied before it is placed.
                     ItemStack _setstack = (
                           entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof MenuAccessor _menuSlot
                              ? _menuSlot.getSlots().get(7).getItem()
                              : ItemStack.EMPTY
                        )
                        .copy();
                     // The count comes from slot 7.
                     _setstack.setCount(getAmountInGUISlot(entity, 7));
                     ((Player) entity).getInventory().placeItemBackInInventory(((MenuAccessor)_menu).getSlots().get(17).getItem().copy());
                     ((MenuAccessor)_menu).getSlots().get(17).set(_setstack);
                     // Broadcasts any change made to slot 17.
                     _plr.containerMenu.broadcastChanges();
                  }
               }

               // Slots 0 to 7 are emptied only after every copy above has run, because each copy
               // reads its source slot. Moving this block earlier would make those copies see
               // empty stacks. Slot 8 is left as it is here.
               if (entity instanceof Player _plr) {
                  // The inputs are consumed whether or not they were copied, so an enchanted input
                  // survives only as its copy in slots 10 to 17, and a plain one is gone.
                  AbstractContainerMenu _menu = _plr.containerMenu;
                  if (_menu instanceof MenuAccessor) {
                     ((MenuAccessor)_menu).getSlots().get(0).set(ItemStack.EMPTY);
                     ((MenuAccessor)_menu).getSlots().get(1).set(ItemStack.EMPTY);
                     ((MenuAccessor)_menu).getSlots().get(2).set(ItemStack.EMPTY);
                     ((MenuAccessor)_menu).getSlots().get(3).set(ItemStack.EMPTY);
                     ((MenuAccessor)_menu).getSlots().get(4).set(ItemStack.EMPTY);
                     ((MenuAccessor)_menu).getSlots().get(5).set(ItemStack.EMPTY);
                     ((MenuAccessor)_menu).getSlots().get(6).set(ItemStack.EMPTY);
                     ((MenuAccessor)_menu).getSlots().get(7).set(ItemStack.EMPTY);
                     // A single broadcast sends all eight cleared slots to the client.
                     _plr.containerMenu.broadcastChanges();
                  }
               }

               {
                  // Resets this entity's score on the objective 中途加材料 to 0, and creates that
                  // objective first if the scoreboard does not have it.
                  Entity _ent = entity;
                  // The scoreboard is the one belonging to the entity's level.
                  Scoreboard _sc = _ent.level().getScoreboard();
                  // getObjective returns null when no objective has this name, and that null
                  // selects the branch that creates the objective.
                  Objective _so = _sc.getObjective("中途加材料");
                  if (_so != null) {
                     // The score holder is keyed by the entity's scoreboard name.
                     // getOrCreatePlayerScore adds the entry when it is missing, so the reset
                     // works even the first time.
                     _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                  } else {
                     // The new objective uses the dummy criterion, so no game statistic changes
                     // it. It shows the same text as its display name, renders as an integer, has
                     // display auto-update on and has no number format.
                     _so = _sc.addObjective(
                        "中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null
                     );
                     // Applies the same reset of 0 to the objective that was just created.
                     _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                  }
               }

               // LianGuJinDu and lg_ke are set to 0.0 on the player-variables attachment.
               // markSyncDirty after each write flags the attachment so the new values are synced
               // to the client.
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0.0;
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0.0;
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
               // GuFang is set to the fixed value 167.0, which does not depend on any slot or
               // other input.
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 167.0;
               entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
               // The effect is added only when the level is not client-side. A client-side call
               // still changes the slots and variables but adds no effect.
               if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                  // LGKE lasts 2 ticks at amplifier 1, which displays as level II, with both the
                  // ambient and the particle flags set to false.
                  _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
               }
            }
         }
      }
   }

   /**
    * Returns the stack size in the given menu slot, or 0 when the entity is not a player or its
    * open menu is not a MenuAccessor. Example: a slot holding one SHENGTIEGU gives 1, and an empty
    * slot gives 0, which is why the recipe test can use == 0 to mean empty.
    */
   private static int getAmountInGUISlot(Entity entity, int sltid) {
      if (entity instanceof Player _plr && _plr.containerMenu instanceof MenuAccessor) {
         ItemStack _stk = ((MenuAccessor)_plr.containerMenu).getSlots().get(sltid).getItem();
         // A null stack counts as 0 instead of throwing.
         return _stk != null ? _stk.getCount() : 0;
      } else {
         // Non-players and other menu types fall through to 0. Because of this, the == 1 tests on
         // slots 0 to 2 reject such calls.
         return 0;
      }
   }
}
