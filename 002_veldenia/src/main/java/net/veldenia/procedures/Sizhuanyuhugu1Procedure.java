/*
 * Runs one step of a crafting-style menu. It acts only when the player's LianGu flag is false and
 * the open menu holds SIZHUANYUHUGUGUFANG in slot 8, one YU_HU_GU_3 in each of slots 0 and 1,
 * exactly 64 GUCAIYUANSHI in slot 2, and nothing in slots 3 to 7. Before slots 0 to 7 are cleared,
 * any input stack carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into the
 * output slot ten places higher, after that output's old content is handed to the player's
 * inventory. It then zeroes two scoreboard scores, resets LianGuJinDu and lg_ke, sets GuFang to
 * 312 and, on the server, applies a brief LGKE effect. All slot access goes through
 * VeldeniaModMenus.MenuAccessor on the player's open container, and slot 8 is read but never
 * cleared.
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
 * Holds the static entry point and its slot-count helper and keeps no fields, so every call reads
 * the live menu and player variables afresh.
 */
public class Sizhuanyuhugu1Procedure {
   /**
    * The world is used only for its registry access, to look up the two enchantments; every slot
    * is read from the entity's open container, and for a non-player or a menu without MenuAccessor
    * each read falls back to ItemStack.EMPTY and a count of 0.
    */
   public static void execute(LevelAccessor world, Entity entity) {
      // A null entity stops here. Otherwise the else-if gate demands all of these: LianGu false,
      // the slot-8 item, exactly 1 YU_HU_GU_3 in slot 0 and in slot 1, exactly 64 GUCAIYUANSHI in
      // slot 2, and slots 3 to 7 empty, tested as item AIR with count 0, which is what an empty
      // stack reports. The counts are exact, not minimums: with 63 in slot 2 or 2 in slot 0, no
      // slot, score or variable changes.
      if (entity == null) {
         // Returning here also keeps entity.getData below from ever being reached with a null
         // entity.
         return;
      } else if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
         && (entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                  .getSlots()
                  .get(8)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
               .getItem()
            == VeldeniaModItems.SIZHUANYUHUGUGUFANG.get()
         && (
            (entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                     .getSlots()
                     .get(0)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getItem()
               == VeldeniaModItems.YU_HU_GU_3.get()
               && getAmountInGUISlot(entity, 0) == 1
         )
         && (
            (entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                     .getSlots()
                     .get(1)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getItem()
               == VeldeniaModItems.YU_HU_GU_3.get()
               && getAmountInGUISlot(entity, 1) == 1
         )
         && (
            (entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                     .getSlots()
                     .get(2)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getItem()
               == VeldeniaModItems.GUCAIYUANSHI.get()
               && getAmountInGUISlot(entity, 2) == 64
         )
         && (
            (entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                     .getSlots()
                     .get(3)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getItem()
               == Blocks.AIR.asItem()
               && getAmountInGUISlot(entity, 3) == 0
         )
         && (
            (entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                     .getSlots()
                     .get(4)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getItem()
               == Blocks.AIR.asItem()
               && getAmountInGUISlot(entity, 4) == 0
         )
         && (
            (entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                     .getSlots()
                     .get(5)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getItem()
               == Blocks.AIR.asItem()
               && getAmountInGUISlot(entity, 5) == 0
         )
         && (
            (entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                     .getSlots()
                     .get(6)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getItem()
               == Blocks.AIR.asItem()
               && getAmountInGUISlot(entity, 6) == 0
         )
         && (
            (entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                     .getSlots()
                     .get(7)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getItem()
               == Blocks.AIR.asItem()
               && getAmountInGUISlot(entity, 7) == 0
         )) {
         // Bound or preserved gu are copied into the matching output slot (input slot + 10)
         if ((((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(0)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                  ))
               != 0 ? 1 : 0) == 1
            || ((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(0)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))
                  ))
               != 0 ? 1 : 0) == 1)
            && entity instanceof Player _player
            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            // The copy is built from slot 0 while slot 0 still holds its stack, since clearing
            // happens only further down; copy() carries over the stack's components, including the
            // enchantment that passed the test above.
            ItemStack _setstack = (
                  entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                           .getSlots()
                           .get(0)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY
               )
               .copy();
            // The count comes from getAmountInGUISlot on the same slot; the gate fixed slot 0 at
            // exactly one item, so slot 10 receives one.
            _setstack.setCount(getAmountInGUISlot(entity, 0));
            // Whatever already sits in output slot 10 is copied into the player's inventory before
            // slot 10 is overwritten next, so that content is not simply replaced; an empty slot
            // passes an empty copy.
            _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(10).getItem().copy());
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(10).set(_setstack);
            // broadcastChanges pushes the altered slots out to the menu's listeners, so the client
            // sees the new output.
            _player.containerMenu.broadcastChanges();
         }

         // The same two-enchantment test is applied to slot 1, whose copy goes to slot 11 (1 +
         // 10); either enchantment alone is enough, since any level other than 0 counts.
         if ((((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(1)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                  ))
               != 0 ? 1 : 0) == 1
            || ((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(1)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))
                  ))
               != 0 ? 1 : 0) == 1)
            && entity instanceof Player _player
            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            // This stack is read from slot 1 before the clearing pass empties it.
            ItemStack _setstack = (
                  entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                           .getSlots()
                           .get(1)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY
               )
               .copy();
            // One item again, because the gate required a count of exactly 1 in slot 1.
            _setstack.setCount(getAmountInGUISlot(entity, 1));
            // The previous content of slot 11 goes to the inventory before being replaced, in the
            // same order as for slot 10.
            _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(11).getItem().copy());
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(11).set(_setstack);
            _player.containerMenu.broadcastChanges();
         }

         // Slot 2 maps to output slot 12; it is the only input the gate lets hold more than one
         // item.
         if ((((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(2)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                  ))
               != 0 ? 1 : 0) == 1
            || ((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(2)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))
                  ))
               != 0 ? 1 : 0) == 1)
            && entity instanceof Player _player
            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            // The copy keeps the stack's components, so an enchanted GUCAIYUANSHI stack stays
            // enchanted in slot 12.
            ItemStack _setstack = (
                  entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                           .getSlots()
                           .get(2)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY
               )
               .copy();
            // With the gate's exact count, 64 items land in slot 12 when this branch runs: the
            // whole stack, not one.
            _setstack.setCount(getAmountInGUISlot(entity, 2));
            // Slot 12's old content goes to the inventory first; with a full 64-stack arriving,
            // nothing already there is merged with it.
            _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(12).getItem().copy());
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(12).set(_setstack);
            _player.containerMenu.broadcastChanges();
         }

         // Slot 3 maps to output slot 13, with the same test and the same return-then-replace
         // order as slot 0.
         if ((((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(3)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                  ))
               != 0 ? 1 : 0) == 1
            || ((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(3)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))
                  ))
               != 0 ? 1 : 0) == 1)
            && entity instanceof Player _player
            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ItemStack _setstack = (
                  entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                           .getSlots()
                           .get(3)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY
               )
               .copy();
            // The count is read live, so it matches whatever slot 3 holds when this line runs.
            _setstack.setCount(getAmountInGUISlot(entity, 3));
            _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(13).getItem().copy());
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(13).set(_setstack);
            _player.containerMenu.broadcastChanges();
         }

         // Slot 4 maps to output slot 14 under the same rule.
         if ((((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(4)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                  ))
               != 0 ? 1 : 0) == 1
            || ((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(4)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))
                  ))
               != 0 ? 1 : 0) == 1)
            && entity instanceof Player _player
            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ItemStack _setstack = (
                  entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                           .getSlots()
                           .get(4)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY
               )
               .copy();
            _setstack.setCount(getAmountInGUISlot(entity, 4));
            _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(14).getItem().copy());
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(14).set(_setstack);
            _player.containerMenu.broadcastChanges();
         }

         // Slot 5 maps to output slot 15 under the same rule.
         if ((((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(5)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                  ))
               != 0 ? 1 : 0) == 1
            || ((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(5)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))
                  ))
               != 0 ? 1 : 0) == 1)
            && entity instanceof Player _player
            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ItemStack _setstack = (
                  entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                           .getSlots()
                           .get(5)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY
               )
               .copy();
            _setstack.setCount(getAmountInGUISlot(entity, 5));
            _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(15).getItem().copy());
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(15).set(_setstack);
            _player.containerMenu.broadcastChanges();
         }

         // Slot 6 maps to output slot 16 under the same rule.
         if ((((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(6)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                  ))
               != 0 ? 1 : 0) == 1
            || ((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(6)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))
                  ))
               != 0 ? 1 : 0) == 1)
            && entity instanceof Player _player
            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ItemStack _setstack = (
                  entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                           .getSlots()
                           .get(6)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY
               )
               .copy();
            _setstack.setCount(getAmountInGUISlot(entity, 6));
            _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(16).getItem().copy());
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(16).set(_setstack);
            _player.containerMenu.broadcastChanges();
         }

         // Slot 7, the last input, maps to output slot 17 (7 + 10).
         if ((((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(7)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))
                  ))
               != 0 ? 1 : 0) == 1
            || ((entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                        .getSlots()
                        .get(7)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
                  .getEnchantmentLevel((Holder<Enchantment>)world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                     ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))
                  ))
               != 0 ? 1 : 0) == 1)
            && entity instanceof Player _player
            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ItemStack _setstack = (
                  entity instanceof Player _plrCldSlt ? (_plrCldSlt.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (((VeldeniaModMenus.MenuAccessor)_plrCldSlt.containerMenu)
                           .getSlots()
                           .get(7)).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY
               )
               .copy();
            _setstack.setCount(getAmountInGUISlot(entity, 7));
            _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(17).getItem().copy());
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(17).set(_setstack);
            // After this, every enchanted input has its copy in slots 10 to 17, and the inputs
            // themselves are still in place.
            _player.containerMenu.broadcastChanges();
         }

         // Clearing starts only after all eight copy blocks have read their inputs; clearing
         // earlier would make those copies empty. Slot 8 is left out of this pass, so the
         // SIZHUANYUHUGUGUFANG stays in the menu.
         if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
            _player.containerMenu.broadcastChanges();
         }

         // Slot 1's YU_HU_GU_3 is removed; an enchanted one survives only as its copy in slot 11.
         if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
            _player.containerMenu.broadcastChanges();
         }

         // Slot 2 is emptied outright, so all 64 GUCAIYUANSHI are consumed in one go rather than
         // reduced by a set amount.
         if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
            _player.containerMenu.broadcastChanges();
         }

         // Slots 3 to 7 are set to ItemStack.EMPTY in turn, each followed by its own broadcast
         // like the three above.
         if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
            _player.containerMenu.broadcastChanges();
         }

         if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
            _player.containerMenu.broadcastChanges();
         }

         if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
            _player.containerMenu.broadcastChanges();
         }

         if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
            _player.containerMenu.broadcastChanges();
         }

         // This is the last input cleared; after it, slots 0 to 7 all hold empty stacks.
         if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
            _player.containerMenu.broadcastChanges();
         }

         {
            // The objective is looked up by name on the entity's level scoreboard and created on
            // first use, so the reset below always has an objective to write to.
            Entity _ent = entity;
            Scoreboard _sc = _ent.level().getScoreboard();
            // getObjective returns null when no objective has this name, which is the only case
            // that reaches addObjective.
            Objective _so = _sc.getObjective("中途加材料1");
            if (_so == null) {
               // It is created with DUMMY criteria, so the game never changes it on its own, shown
               // as an integer, with display auto-update on and no number format.
               _so = _sc.addObjective(
                  "中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null
               );
            }

            // The score holder is built from the scoreboard name alone, so the score is keyed by
            // that name; it is set to 0, and the entry is created if it was absent.
            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
         }

         {
            // The second objective gets the same create-if-missing handling and is also set to 0
            // for the same name.
            Entity _ent = entity;
            Scoreboard _sc = _ent.level().getScoreboard();
            Objective _so = _sc.getObjective("中途加材料2");
            if (_so == null) {
               _so = _sc.addObjective(
                  "中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null
               );
            }

            // Both scores are zeroed on every successful run, whatever values they held before.
            _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
         }

         {
            // Reaching here means entity passed the null check, so getData is safe to call; each
            // of the three variable writes fetches the attachment and ends with markSyncDirty on
            // it.
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(
               VeldeniaModVariables.PLAYER_VARIABLES
            );
            // LianGuJinDu goes back to 0.0 once the inputs are consumed.
            _vars.LianGuJinDu = 0.0;
            _vars.markSyncDirty();
         }

         {
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(
               VeldeniaModVariables.PLAYER_VARIABLES
            );
            // lg_ke is reset to 0.0 alongside it.
            _vars.lg_ke = 0.0;
            _vars.markSyncDirty();
         }

         {
            VeldeniaModVariables.PlayerVariables _vars = entity.getData(
               VeldeniaModVariables.PLAYER_VARIABLES
            );
            // GuFang is set to the fixed value 312.0 rather than increased, so a repeated run
            // leaves it at 312.0.
            _vars.GuFang = 312.0;
            _vars.markSyncDirty();
         }

         // The effect is added only to a LivingEntity and only when the level is not client-side;
         // a client-side call still changes slots, scores and variables but adds no effect.
         if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
            // Duration 2 ticks and amplifier 1 (level II), not ambient and with particles hidden;
            // at 20 ticks per second it lasts a tenth of a second.
            _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
         }
      }
   }

   /**
    * Returns the stack count of one menu slot by index, or 0 when the entity is not a Player or
    * its open menu does not implement MenuAccessor.
    */
   private static int getAmountInGUISlot(Entity entity, int sltid) {
      if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
         ItemStack stack = ((VeldeniaModMenus.MenuAccessor)_player.containerMenu).getSlots().get(sltid).getItem();
         // A null stack also counts as 0; otherwise the count is returned as it stands, for
         // example 64 for the full GUCAIYUANSHI stack the gate expects in slot 2.
         return stack != null ? stack.getCount() : 0;
      } else {
         // Non-players and other menus get 0, which meets the gate's count of 0 for slots 3 to 7
         // but never its exact counts of 1 and 64.
         return 0;
      }
   }
}
