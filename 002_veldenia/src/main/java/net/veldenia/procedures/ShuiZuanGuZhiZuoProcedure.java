/*
 * Runs a fixed recipe on a player's open mod menu. It acts only when the per-player LianGu flag is
 * off and slots 0 to 8 match an exact layout. Before the inputs are used up, any input stack in
 * slots 0 to 7 enchanted with veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is copied to
 * the output slot ten places higher, and the old output is handed to the player's inventory. Input
 * slots 0 to 7 are then emptied. The player's score on a named scoreboard objective and two player
 * variables are reset to 0, GuFang is set to 36, and a short LGKE effect is applied on the server.
 * getAmountInGUISlot supplies every slot count that the checks and copies need.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state of its own. Each call to execute reads and writes
 * the player's current menu, scoreboard and attached data directly.
 */
public class ShuiZuanGuZhiZuoProcedure {
   /**
    * Acts only when entity is a Player whose containerMenu implements MenuAccessor. For any other
    * entity every slot read falls back to ItemStack.EMPTY and getAmountInGUISlot returns 0, so the
    * count of 1 required in slot 0 can't match. world is used only for the enchantment registry
    * lookups; entity supplies the menu, the scoreboard name and the player data.
    */
   public static void execute(LevelAccessor world, Entity entity) {
      // A null entity returns at once, before any data lookup.
      if (entity != null) {
         // LianGu is read from the entity's attached PLAYER_VARIABLES. While it is true the call
         // returns without touching the menu or any state, and this method does not change it.
         if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            // The recipe must match exactly: slot 8 holds SHUI_ZUAN_GU_GU_FANG at any count, slots
            // 0 and 1 hold exactly one SHUI_JIAN_GU each, slot 2 holds exactly 10 diamonds, and
            // slots 3 to 7 are empty (air with count 0). For example, 11 diamonds in slot 2 or a
            // second SHUI_JIAN_GU in slot 0 fails the check and nothing changes. The && chain
            // stops at the first mismatch, so later slots are not read once one fails.
            if ((entity instanceof Player && entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8
                     ? _menu8.getSlots().get(8).getItem()
                     : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZUAN_GU_GU_FANG.get()
                  && ((entity instanceof Player && entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
                           ? _menu0.getSlots().get(0).getItem()
                           : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIAN_GU.get()
                        && getAmountInGUISlot(entity, 0) == 1)
                  && ((entity instanceof Player && entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
                           ? _menu1.getSlots().get(1).getItem()
                           : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_JIAN_GU.get()
                        && getAmountInGUISlot(entity, 1) == 1)
                  && ((entity instanceof Player && entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
                           ? _menu2.getSlots().get(2).getItem()
                           : ItemStack.EMPTY).getItem() == Items.DIAMOND
                        && getAmountInGUISlot(entity, 2) == 10)
                  && ((entity instanceof Player && entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3
                           ? _menu3.getSlots().get(3).getItem()
                           : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && getAmountInGUISlot(entity, 3) == 0)
                  && ((entity instanceof Player && entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
                           ? _menu4.getSlots().get(4).getItem()
                           : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && getAmountInGUISlot(entity, 4) == 0)
                  && ((entity instanceof Player && entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
                           ? _menu5.getSlots().get(5).getItem()
                           : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && getAmountInGUISlot(entity, 5) == 0)
                  && ((entity instanceof Player && entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
                           ? _menu6.getSlots().get(6).getItem()
                           : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && getAmountInGUISlot(entity, 6) == 0)
                  && ((entity instanceof Player && entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
                           ? _menu7.getSlots().get(7).getItem()
                           : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && getAmountInGUISlot(entity, 7) == 0)) {
               // Slot 0 is cleared right away unless it carries ben_ming_gu or
               // lian_gu_shi_bao_liu. The enchantment lookups throw if those keys are not
               // registered in the world's registry.
               if ((entity instanceof Player && entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
                        ? _menu7.getSlots().get(0).getItem()
                        : ItemStack.EMPTY)
                     .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0
                     && (entity instanceof Player && entity instanceof Player _plr7a && _plr7a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7a
                        ? _menu7a.getSlots().get(0).getItem()
                        : ItemStack.EMPTY)
                        .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) == 0
                     && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                  // Only slot 0 gets this early clear. Slots 1 to 7 keep their stacks until the
                  // bulk clear further down, so their enchantment checks still see the original
                  // items.
                  _menu.getSlots().get(0).set(ItemStack.EMPTY);
                  // broadcastChanges sends the altered slot contents to the menu's listeners, so
                  // the client view matches the server.
                  _player.containerMenu.broadcastChanges();
               }

               // This reads slot 0 after the clear above, so a cleared slot reports level 0 for
               // both enchantments. Only an item in slot 0 that carries either enchantment
               // reaches output slot 10.
               if (((entity instanceof Player && entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
                              ? _menu7.getSlots().get(0).getItem()
                              : ItemStack.EMPTY)
                        .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                     != 0
                  || (entity instanceof Player && entity instanceof Player _plr7a && _plr7a.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7a
                        ? _menu7a.getSlots().get(0).getItem()
                        : ItemStack.EMPTY)
                        .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                        != 0) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                  // Copying leaves the stack in slot 0 untouched; the bulk clear below then
                  // empties slot 0, so the kept item is left only in slot 10.
                  ItemStack _setval = (entity instanceof Player && entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9
                           ? _menu9.getSlots().get(0).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                  // The count is taken from the live slot, which the recipe check fixed at 1, so a
                  // kept slot-0 item lands in slot 10 as a single item.
                  _setval.setCount(getAmountInGUISlot(entity, 0));
                  // Whatever sat in output slot 10 is copied into the player's inventory first,
                  // because the set on the next line replaces that stack. Example: slot 10 held a
                  // stack X and slot 0 held one enchanted SHUI_JIAN_GU. Afterwards X is in the
                  // inventory, slot 10 holds the enchanted item with count 1, and the bulk clear
                  // below empties slot 0.
                  _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
                  // set replaces the slot contents outright; nothing is merged with the previous
                  // stack.
                  _menu.getSlots().get(10).set(_setval);
                  _player.containerMenu.broadcastChanges();
               }

               if (((entity instanceof Player && entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
                                 ? _menu7.getSlots().get(1).getItem()
                                 : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                        != 0
                     || (entity instanceof Player && entity instanceof Player _plr7b && _plr7b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7b
                           ? _menu7b.getSlots().get(1).getItem()
                           : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                           != 0) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                  // Input slot 1 maps to output slot 11 under the same rule. Unlike slot 0, slot 1
                  // has no early clear, so a plain SHUI_JIAN_GU here just skips this block and is
                  // removed later by the bulk clear.
                  ItemStack _setval = (entity instanceof Player && entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11
                           ? _menu11.getSlots().get(1).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                  // The count comes from getAmountInGUISlot(entity, 1), which the recipe check
                  // pins at 1.
                  _setval.setCount(getAmountInGUISlot(entity, 1));
                  // The previous occupant of slot 11 goes to the player's inventory before it is
                  // overwritten.
                  _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
                  _menu.getSlots().get(11).set(_setval);
                  // Syncs the slot-11 change to the client straight away, as each copy block does.
                  _player.containerMenu.broadcastChanges();
               }

               if (((entity instanceof Player && entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
                                 ? _menu7.getSlots().get(2).getItem()
                                 : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                        != 0
                     || (entity instanceof Player && entity instanceof Player _plr7b && _plr7b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7b
                           ? _menu7b.getSlots().get(2).getItem()
                           : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                           != 0) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                  // Input slot 2, which holds the ten diamonds, maps to output slot 12. Only
                  // diamonds that carry one of the two enchantments are kept.
                  ItemStack _setval = (entity instanceof Player && entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13
                           ? _menu13.getSlots().get(2).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                  // Here the live count is 10, so a kept stack arrives in slot 12 with all ten
                  // diamonds.
                  _setval.setCount(getAmountInGUISlot(entity, 2));
                  // The old slot-12 stack goes to the inventory so that the next set does not
                  // simply discard it.
                  _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
                  _menu.getSlots().get(12).set(_setval);
                  _player.containerMenu.broadcastChanges();
               }

               if (((entity instanceof Player && entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
                                 ? _menu7.getSlots().get(3).getItem()
                                 : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                        != 0
                     || (entity instanceof Player && entity instanceof Player _plr7b && _plr7b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7b
                           ? _menu7b.getSlots().get(3).getItem()
                           : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                           != 0) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                  // Inputs 3 to 7 follow the same pattern: each is copied to the slot ten above it
                  // (13 to 17) when it carries either enchantment.
                  ItemStack _setval = (entity instanceof Player && entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15
                           ? _menu15.getSlots().get(3).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                  _setval.setCount(getAmountInGUISlot(entity, 3));
                  // Old slot-13 contents go to the player's inventory before the overwrite.
                  _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
                  _menu.getSlots().get(13).set(_setval);
                  _player.containerMenu.broadcastChanges();
               }

               if (((entity instanceof Player && entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
                                 ? _menu7.getSlots().get(4).getItem()
                                 : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                        != 0
                     || (entity instanceof Player && entity instanceof Player _plr7b && _plr7b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7b
                           ? _menu7b.getSlots().get(4).getItem()
                           : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                           != 0) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                  // Input 4 maps to output 14, with the same order: copy the input, return the old
                  // output, then set.
                  ItemStack _setval = (entity instanceof Player && entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17
                           ? _menu17.getSlots().get(4).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                  _setval.setCount(getAmountInGUISlot(entity, 4));
                  _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
                  _menu.getSlots().get(14).set(_setval);
                  _player.containerMenu.broadcastChanges();
               }

               if (((entity instanceof Player && entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
                                 ? _menu7.getSlots().get(5).getItem()
                                 : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                        != 0
                     || (entity instanceof Player && entity instanceof Player _plr7b && _plr7b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7b
                           ? _menu7b.getSlots().get(5).getItem()
                           : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                           != 0) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                  // Input 5 maps to output 15, with the same copy-then-return order.
                  ItemStack _setval = (entity instanceof Player && entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu19
                           ? _menu19.getSlots().get(5).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                  _setval.setCount(getAmountInGUISlot(entity, 5));
                  _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
                  _menu.getSlots().get(15).set(_setval);
                  _player.containerMenu.broadcastChanges();
               }

               if (((entity instanceof Player && entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
                                 ? _menu7.getSlots().get(6).getItem()
                                 : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                        != 0
                     || (entity instanceof Player && entity instanceof Player _plr7b && _plr7b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7b
                           ? _menu7b.getSlots().get(6).getItem()
                           : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                           != 0) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                  // Input 6 maps to output 16, with the same copy-then-return order.
                  ItemStack _setval = (entity instanceof Player && entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21
                           ? _menu21.getSlots().get(6).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                  _setval.setCount(getAmountInGUISlot(entity, 6));
                  _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
                  _menu.getSlots().get(16).set(_setval);
                  _player.containerMenu.broadcastChanges();
               }

               if (((entity instanceof Player && entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
                                 ? _menu7.getSlots().get(7).getItem()
                                 : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
                        != 0
                     || (entity instanceof Player && entity instanceof Player _plr7b && _plr7b.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7b
                           ? _menu7b.getSlots().get(7).getItem()
                           : ItemStack.EMPTY)
                           .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
                           != 0) && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                  // Input 7 maps to output 17, the last of the eight mappings. Every mapping runs
                  // before the bulk clear, so each one still reads its original input.
                  ItemStack _setval = (entity instanceof Player && entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23
                           ? _menu23.getSlots().get(7).getItem()
                           : ItemStack.EMPTY)
                        .copy();
                  _setval.setCount(getAmountInGUISlot(entity, 7));
                  _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
                  _menu.getSlots().get(17).set(_setval);
                  _player.containerMenu.broadcastChanges();
               }

               // Consumes inputs 0 to 7, and slot 8 is left in place. The order matters: the
               // copies above must read these slots before they are emptied.
               if (entity instanceof Player _playerx && _playerx.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menux) {
                  // Slot 0 may already be empty from the early clear; setting EMPTY again changes
                  // nothing. Output slots 10 to 17 are not touched here, so any kept copies
                  // survive.
                  _menux.getSlots().get(0).set(ItemStack.EMPTY);
                  _menux.getSlots().get(1).set(ItemStack.EMPTY);
                  _menux.getSlots().get(2).set(ItemStack.EMPTY);
                  _menux.getSlots().get(3).set(ItemStack.EMPTY);
                  _menux.getSlots().get(4).set(ItemStack.EMPTY);
                  _menux.getSlots().get(5).set(ItemStack.EMPTY);
                  _menux.getSlots().get(6).set(ItemStack.EMPTY);
                  _menux.getSlots().get(7).set(ItemStack.EMPTY);
                  // One broadcast covers all eight clears.
                  _playerx.containerMenu.broadcastChanges();
               }

               // The scoreboard is taken from the entity's own level, not from the world argument.
               Scoreboard _sc = entity.level().getScoreboard();
               // The objective is looked up by name and created on first use, so the first
               // successful run in a world registers it.
               Objective _so = _sc.getObjective("中途加材料");
               if (_so == null) {
                  // It is created as a DUMMY objective, which no game criterion updates on its
                  // own, and rendered as an integer. The trailing true and null are the
                  // display-auto-update flag and the absence of a custom number format.
                  _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
               }

               // The score is keyed by the entity's scoreboard name through a name-only holder and
               // set to 0, creating the entry if it did not exist.
               _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
               {
                  // Each of these blocks fetches the same attached PlayerVariables, changes one
                  // field and then calls markSyncDirty. LianGuJinDu restarts at 0.0 every time the
                  // recipe succeeds.
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  _vars.LianGuJinDu = 0.0;
                  _vars.markSyncDirty();
               }

               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  // lg_ke is also reset to 0.0 on the same object.
                  _vars.lg_ke = 0.0;
                  _vars.markSyncDirty();
               }

               {
                  VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                  // GuFang is set to a fixed 36.0, whatever its previous value.
                  _vars.GuFang = 36.0;
                  _vars.markSyncDirty();
               }

               // addEffect runs only on a server-side level; on the client this step is skipped.
               if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
                  // LGKE lasts 2 ticks at amplifier 1, with the ambient and visible flags both
                  // false.
                  _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
               }
            }
         }
      }
   }

   /**
    * Returns the item count in slot sltid of the player's open MenuAccessor menu. It returns 0
    * when the entity is not a Player or the menu is some other type. An empty slot also gives 0,
    * which the recipe check relies on for slots 3 to 7.
    */
   private static int getAmountInGUISlot(Entity entity, int sltid) {
      if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
         ItemStack stack = _menu.getSlots().get(sltid).getItem();
         if (stack != null) {
            return stack.getCount();
         }
      }

      // This is the fallback for non-players and for menus of another type.
      return 0;
   }
}
