/*
 * Consumes one fixed set of inputs from an open menu and starts a process tracked in the player's
 * attached variables. It runs only when the player's LianGu flag is false, slot 8 holds
 * XIE_FEI_GU_GU_FANG, slots 0 to 4 each hold exactly ten of one set ingredient, and slots 5 to 7
 * are empty. Before the inputs are cleared, any input slot from 0 to 7 whose stack has the
 * ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied to the slot ten places higher (10 to
 * 17). That slot's old contents go back to the player's inventory first. Every slot read goes
 * through the player's containerMenu cast to VeldeniaModMenus.MenuAccessor, as does the private
 * helper getAmountInGUISlot, so nothing changes unless that menu is open. The steps run in a fixed
 * order: guard, copy of marked stacks, clearing of slots 0 to 7, then the variable writes ending
 * with LianGu set to true.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Has only static methods and keeps no fields, so all state lives in the open menu's slots and in
 * the player's PLAYER_VARIABLES attachment.
 */
public class XieFeiGuGuFang2Procedure {
    /**
     * Uses world only for its registry access, to resolve the two enchantment keys. If entity is
     * not a player, or its open menu is not a MenuAccessor, every slot read below returns
     * ItemStack.EMPTY in place of a slot's stack.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // Returning here keeps the getData call on the next line from running on a null entity.
        if (entity == null)
            return;
        // The whole guard is one && chain, so Java stops at the first false term. The order is:
        // LianGu false, slot 8 holds the key item, then slots 0 to 7 in turn. Each ingredient slot
        // needs the exact item and a count of exactly 10. For example, 10 GUCAIYUANSHI in slot 0
        // passes, but 9 or 11 fails. Slots 5 to 7 must hold the air item with count 0, meaning
        // empty. Because LianGu is set true at the end of a successful run, later calls fail this
        // first term until LianGu is false again.
        if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
                && (entity instanceof Player _plrCldTabReq3
                        ? _plrCldTabReq3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq3
                                ? _mTabReq3.getSlots().get(8).getItem()
                                : ItemStack.EMPTY
                        : ItemStack.EMPTY)
                        .getItem() == VeldeniaModItems.XIE_FEI_GU_GU_FANG.get()
                && (((entity instanceof Player _plrCldTabReq0
                        ? _plrCldTabReq0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq0
                                ? _mTabReq0.getSlots().get(0).getItem()
                                : ItemStack.EMPTY
                        : ItemStack.EMPTY)
                        .getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                        && (getAmountInGUISlot(entity, 0) == 10))
                        && ((entity instanceof Player _plrCldTabReq0
                                ? _plrCldTabReq0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq0
                                        ? _mTabReq0.getSlots().get(1).getItem()
                                        : ItemStack.EMPTY
                                : ItemStack.EMPTY)
                                .getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
                                && (getAmountInGUISlot(entity, 1) == 10))
                        && ((entity instanceof Player _plrCldTabReq0
                                ? _plrCldTabReq0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq0
                                        ? _mTabReq0.getSlots().get(2).getItem()
                                        : ItemStack.EMPTY
                                : ItemStack.EMPTY)
                                .getItem() == VeldeniaModBlocks.CHUAN_HUA.get().asItem()
                                && (getAmountInGUISlot(entity, 2) == 10))
                        && ((entity instanceof Player _plrCldTabReq0
                                ? _plrCldTabReq0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq0
                                        ? _mTabReq0.getSlots().get(3).getItem()
                                        : ItemStack.EMPTY
                                : ItemStack.EMPTY)
                                .getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()
                                && (getAmountInGUISlot(entity, 3) == 10))
                        && ((entity instanceof Player _plrCldTabReq0
                                ? _plrCldTabReq0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq0
                                        ? _mTabReq0.getSlots().get(4).getItem()
                                        : ItemStack.EMPTY
                                : ItemStack.EMPTY)
                                .getItem() == VeldeniaModBlocks.XIE_DU_TANG.get().asItem()
                                && (getAmountInGUISlot(entity, 4) == 10))
                        && ((entity instanceof Player _plrCldTabReq0
                                ? _plrCldTabReq0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq0
                                        ? _mTabReq0.getSlots().get(5).getItem()
                                        : ItemStack.EMPTY
                                : ItemStack.EMPTY)
                                .getItem() == Blocks.AIR.asItem()
                                && (getAmountInGUISlot(entity, 5) == 0))
                        && ((entity instanceof Player _plrCldTabReq0
                                ? _plrCldTabReq0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq0
                                        ? _mTabReq0.getSlots().get(6).getItem()
                                        : ItemStack.EMPTY
                                : ItemStack.EMPTY)
                                .getItem() == Blocks.AIR.asItem()
                                && (getAmountInGUISlot(entity, 6) == 0))
                        && ((entity instanceof Player _plrCldTabReq0
                                ? _plrCldTabReq0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq0
                                        ? _mTabReq0.getSlots().get(7).getItem()
                                        : ItemStack.EMPTY
                                : ItemStack.EMPTY)
                                .getItem() == Blocks.AIR.asItem()
                                && (getAmountInGUISlot(entity, 7) == 0)))) {
            // For slot 0, the pattern (level != 0 ? 1 : 0) == 1 just asks whether the enchantment
            // level is non-zero, checked for either enchantment. lookupOrThrow and getOrThrow
            // throw if the enchantment registry or either key is absent, so both ids must be
            // registered for this to run. The trailing instanceof terms bind _player and _gsi for
            // the body.
            if ((((entity instanceof Player _plrCldTabReq4_0
                    ? _plrCldTabReq4_0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_0
                            ? _mTabReq4_0.getSlots().get(0).getItem()
                            : ItemStack.EMPTY
                    : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || (((entity instanceof Player _plrCldTabReq4_0
                            ? _plrCldTabReq4_0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_0
                                    ? _mTabReq4_0.getSlots().get(0).getItem()
                                    : ItemStack.EMPTY
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi) {
                // Reads slot 0 before the clearing steps further down. Moving those steps above
                // this block would make the copy read an empty slot. The copy gives slot 10 its
                // own stack rather than the object slot 0 holds.
                ItemStack _setstack = (entity instanceof Player _plrCldTabReq5_0
                        ? _plrCldTabReq5_0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq5_0
                                ? _mTabReq5_0.getSlots().get(0).getItem()
                                : ItemStack.EMPTY
                        : ItemStack.EMPTY).copy();
                // Sets the count from the helper. The guard required ten in slot 0, so ten
                // enchanted GUCAIYUANSHI here put a stack of ten, enchantment included, into slot
                // 10.
                _setstack.setCount(getAmountInGUISlot(entity, 0));
                // Returns whatever slot 10 held to the player's inventory as a copy before the
                // next line overwrites it, so earlier output is not dropped.
                _player.getInventory().placeItemBackInInventory(_gsi.getSlots().get(10).getItem().copy());
                // Output slot index is input index plus ten. The same mapping repeats below: 1 to
                // 11, 2 to 12, up to 7 to 17.
                _gsi.getSlots().get(10).set(_setstack);
                // Sends the changed slots of the open menu to the client right after each copy.
                _player.containerMenu.broadcastChanges();
            }
            // Same enchantment test as for slot 0, applied to slot 1. A match is mirrored into
            // slot 11.
            if ((((entity instanceof Player _plrCldTabReq4_1
                    ? _plrCldTabReq4_1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_1
                            ? _mTabReq4_1.getSlots().get(1).getItem()
                            : ItemStack.EMPTY
                    : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || (((entity instanceof Player _plrCldTabReq4_1
                            ? _plrCldTabReq4_1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_1
                                    ? _mTabReq4_1.getSlots().get(1).getItem()
                                    : ItemStack.EMPTY
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi) {
                // Reads slot 1 before it is cleared further down and copies it so slot 11 gets a
                // separate stack.
                ItemStack _setstack = (entity instanceof Player _plrCldTabReq5_1
                        ? _plrCldTabReq5_1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq5_1
                                ? _mTabReq5_1.getSlots().get(1).getItem()
                                : ItemStack.EMPTY
                        : ItemStack.EMPTY).copy();
                // With the guard's exact count, a marked GUCAIXIANXUE stack gives ten items in
                // slot 11.
                _setstack.setCount(getAmountInGUISlot(entity, 1));
                // The previous contents of slot 11 go back to the inventory before being replaced.
                _player.getInventory().placeItemBackInInventory(_gsi.getSlots().get(11).getItem().copy());
                _gsi.getSlots().get(11).set(_setstack);
                _player.containerMenu.broadcastChanges();
            }
            // Same test for slot 2, the CHUAN_HUA input. A match is mirrored into slot 12.
            if ((((entity instanceof Player _plrCldTabReq4_2
                    ? _plrCldTabReq4_2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_2
                            ? _mTabReq4_2.getSlots().get(2).getItem()
                            : ItemStack.EMPTY
                    : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || (((entity instanceof Player _plrCldTabReq4_2
                            ? _plrCldTabReq4_2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_2
                                    ? _mTabReq4_2.getSlots().get(2).getItem()
                                    : ItemStack.EMPTY
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi) {
                // Copy of slot 2, taken while it still holds its ten items.
                ItemStack _setstack = (entity instanceof Player _plrCldTabReq5_2
                        ? _plrCldTabReq5_2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq5_2
                                ? _mTabReq5_2.getSlots().get(2).getItem()
                                : ItemStack.EMPTY
                        : ItemStack.EMPTY).copy();
                _setstack.setCount(getAmountInGUISlot(entity, 2));
                // Slot 12's old stack is returned to the player before the set below.
                _player.getInventory().placeItemBackInInventory(_gsi.getSlots().get(12).getItem().copy());
                _gsi.getSlots().get(12).set(_setstack);
                _player.containerMenu.broadcastChanges();
            }
            // Same test for slot 3, the DUANLANGHUA input. A match is mirrored into slot 13.
            if ((((entity instanceof Player _plrCldTabReq4_3
                    ? _plrCldTabReq4_3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_3
                            ? _mTabReq4_3.getSlots().get(3).getItem()
                            : ItemStack.EMPTY
                    : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || (((entity instanceof Player _plrCldTabReq4_3
                            ? _plrCldTabReq4_3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_3
                                    ? _mTabReq4_3.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi) {
                // Copy of slot 3 for output slot 13, read before the clear.
                ItemStack _setstack = (entity instanceof Player _plrCldTabReq5_3
                        ? _plrCldTabReq5_3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq5_3
                                ? _mTabReq5_3.getSlots().get(3).getItem()
                                : ItemStack.EMPTY
                        : ItemStack.EMPTY).copy();
                _setstack.setCount(getAmountInGUISlot(entity, 3));
                // Slot 13's old contents are moved to the inventory first.
                _player.getInventory().placeItemBackInInventory(_gsi.getSlots().get(13).getItem().copy());
                _gsi.getSlots().get(13).set(_setstack);
                _player.containerMenu.broadcastChanges();
            }
            // Same test for slot 4, the XIE_DU_TANG input. A match is mirrored into slot 14.
            if ((((entity instanceof Player _plrCldTabReq4_4
                    ? _plrCldTabReq4_4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_4
                            ? _mTabReq4_4.getSlots().get(4).getItem()
                            : ItemStack.EMPTY
                    : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || (((entity instanceof Player _plrCldTabReq4_4
                            ? _plrCldTabReq4_4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_4
                                    ? _mTabReq4_4.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi) {
                // Copy of slot 4, read before slots 0 to 7 are emptied.
                ItemStack _setstack = (entity instanceof Player _plrCldTabReq5_4
                        ? _plrCldTabReq5_4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq5_4
                                ? _mTabReq5_4.getSlots().get(4).getItem()
                                : ItemStack.EMPTY
                        : ItemStack.EMPTY).copy();
                _setstack.setCount(getAmountInGUISlot(entity, 4));
                // Returns slot 14's current stack before the overwrite.
                _player.getInventory().placeItemBackInInventory(_gsi.getSlots().get(14).getItem().copy());
                _gsi.getSlots().get(14).set(_setstack);
                _player.containerMenu.broadcastChanges();
            }
            // Same enchantment test for slot 5, mirrored to slot 15 on a match, with the same
            // copy, return and overwrite steps.
            if ((((entity instanceof Player _plrCldTabReq4_5
                    ? _plrCldTabReq4_5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_5
                            ? _mTabReq4_5.getSlots().get(5).getItem()
                            : ItemStack.EMPTY
                    : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || (((entity instanceof Player _plrCldTabReq4_5
                            ? _plrCldTabReq4_5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_5
                                    ? _mTabReq4_5.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi) {
                // Copy of slot 5 with its count from the helper, for slot 15.
                ItemStack _setstack = (entity instanceof Player _plrCldTabReq5_5
                        ? _plrCldTabReq5_5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq5_5
                                ? _mTabReq5_5.getSlots().get(5).getItem()
                                : ItemStack.EMPTY
                        : ItemStack.EMPTY).copy();
                _setstack.setCount(getAmountInGUISlot(entity, 5));
                _player.getInventory().placeItemBackInInventory(_gsi.getSlots().get(15).getItem().copy());
                _gsi.getSlots().get(15).set(_setstack);
                _player.containerMenu.broadcastChanges();
            }
            // Same test for slot 6, mirrored to slot 16 on a match.
            if ((((entity instanceof Player _plrCldTabReq4_6
                    ? _plrCldTabReq4_6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_6
                            ? _mTabReq4_6.getSlots().get(6).getItem()
                            : ItemStack.EMPTY
                    : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || (((entity instanceof Player _plrCldTabReq4_6
                            ? _plrCldTabReq4_6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_6
                                    ? _mTabReq4_6.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi) {
                // Copy of slot 6 for slot 16.
                ItemStack _setstack = (entity instanceof Player _plrCldTabReq5_6
                        ? _plrCldTabReq5_6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq5_6
                                ? _mTabReq5_6.getSlots().get(6).getItem()
                                : ItemStack.EMPTY
                        : ItemStack.EMPTY).copy();
                _setstack.setCount(getAmountInGUISlot(entity, 6));
                _player.getInventory().placeItemBackInInventory(_gsi.getSlots().get(16).getItem().copy());
                _gsi.getSlots().get(16).set(_setstack);
                _player.containerMenu.broadcastChanges();
            }
            // Same test for slot 7, mirrored to slot 17 on a match.
            if ((((entity instanceof Player _plrCldTabReq4_7
                    ? _plrCldTabReq4_7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_7
                            ? _mTabReq4_7.getSlots().get(7).getItem()
                            : ItemStack.EMPTY
                    : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || (((entity instanceof Player _plrCldTabReq4_7
                            ? _plrCldTabReq4_7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq4_7
                                    ? _mTabReq4_7.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1))
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi) {
                // Copy of slot 7 for slot 17, the last of the eight copy steps.
                ItemStack _setstack = (entity instanceof Player _plrCldTabReq5_7
                        ? _plrCldTabReq5_7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mTabReq5_7
                                ? _mTabReq5_7.getSlots().get(7).getItem()
                                : ItemStack.EMPTY
                        : ItemStack.EMPTY).copy();
                _setstack.setCount(getAmountInGUISlot(entity, 7));
                _player.getInventory().placeItemBackInInventory(_gsi.getSlots().get(17).getItem().copy());
                _gsi.getSlots().get(17).set(_setstack);
                _player.containerMenu.broadcastChanges();
            }
            // Clearing starts only after all eight copy steps, so the copies above saw the full
            // stacks. Slot 8, holding the key item, is read by the guard but not cleared here.
            if (entity instanceof Player _plrCldGsi0 && _plrCldGsi0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi)
                (_gsi.getSlots().get(0)).set(ItemStack.EMPTY);
            // Each clear repeats the player and menu check. If the menu changed, the slot is left
            // alone instead of failing.
            if (entity instanceof Player _plrCldGsi1 && _plrCldGsi1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi)
                (_gsi.getSlots().get(1)).set(ItemStack.EMPTY);
            if (entity instanceof Player _plrCldGsi2 && _plrCldGsi2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi)
                (_gsi.getSlots().get(2)).set(ItemStack.EMPTY);
            if (entity instanceof Player _plrCldGsi3 && _plrCldGsi3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi)
                (_gsi.getSlots().get(3)).set(ItemStack.EMPTY);
            if (entity instanceof Player _plrCldGsi4 && _plrCldGsi4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi)
                (_gsi.getSlots().get(4)).set(ItemStack.EMPTY);
            if (entity instanceof Player _plrCldGsi5 && _plrCldGsi5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi)
                (_gsi.getSlots().get(5)).set(ItemStack.EMPTY);
            if (entity instanceof Player _plrCldGsi6 && _plrCldGsi6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi)
                (_gsi.getSlots().get(6)).set(ItemStack.EMPTY);
            // Slot 7's block also does the single broadcast for the clears.
            if (entity instanceof Player _plrCldGsi7 && _plrCldGsi7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gsi) {
                (_gsi.getSlots().get(7)).set(ItemStack.EMPTY);
                // One broadcast after the last clear sends all eight emptied slots to the client
                // at once.
                _plrCldGsi7.containerMenu.broadcastChanges();
            }
            {
                // Each variable block fetches the attachment again and calls markSyncDirty so the
                // change is flagged for syncing. Here LianGuJinDu is reset to 0.0.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.LianGuJinDu = 0.0;
                // Without this call the reset would stay unflagged for sync.
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // lg_ke is reset to 0.0 alongside LianGuJinDu.
                _vars.lg_ke = 0.0;
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // GuFang is set to the fixed value 345.0 on every successful run.
                _vars.GuFang = 345.0;
                _vars.markSyncDirty();
            }
            {
                // LianGu is written last. Setting it true makes the first term of the guard above
                // fail on later calls, so the same inputs cannot start the process twice.
                boolean _setval = true;
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
                // Flags the attachment for sync after the LianGu write, as the other blocks do.
                entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            }
        }
    }

    /**
     * Returns the stack size in slot sltid of the player's open MenuAccessor menu. For a
     * non-player or any other menu it returns 0. For example, a slot holding ten items gives 10,
     * and an empty slot gives the empty stack's count of 0, which is what the guard's == 0 checks
     * for slots 5 to 7 rely on.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        // Uses the same player-and-menu pattern match as execute, so both read the same menu.
        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
            ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
            // A null stack falls through to the 0 below instead of calling getCount on it.
            if (stack != null)
                return stack.getCount();
        }
        // Returned for a non-player, a menu that is not a MenuAccessor, or a null stack.
        return 0;
    }
}
