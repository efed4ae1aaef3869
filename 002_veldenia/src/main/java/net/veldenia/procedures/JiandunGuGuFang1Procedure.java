/*
 * Checks that a player's open menu holds one exact arrangement of items and, if it does, consumes
 * that arrangement and resets some per-player state. execute first reads the LianGu player
 * variable, then the recipe slot, then each input slot in order, and goes on only when every test
 * passes; a failed test returns without changing anything. On success it moves input stacks
 * carrying either of two enchantments into matching output slots, empties inputs 0 to 7, zeroes
 * two scoreboard objectives for the entity, writes three player variables and applies the LGKE
 * effect. getAmountInGUISlot is the shared helper that reads a slot's count through the same menu
 * lookup that every check uses.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Runs one recipe in a menu that implements VeldeniaModMenus.MenuAccessor. Slot 8 holds the
 * recipe item, slots 0 to 7 are inputs, and slots 10 to 17 receive the inputs that are kept. Every
 * read goes through the player's open container, so with any other menu open each check sees an
 * empty stack and nothing happens.
 */
public class JiandunGuGuFang1Procedure {

    /**
     * Entry point, called with the world and the acting entity. It has no return value and no else
     * branches, so a caller learns the outcome only from the changed slots, scores and variables.
     * Each slot read repeats the Player and MenuAccessor pattern match, and a menu with fewer than
     * 18 slots would make List.get throw once a read reaches a missing index.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // Guards every later getData and instanceof use; with a null entity the method does
        // nothing.
        if (entity == null)
            return;
        // The whole recipe runs only while the LianGu flag in the entity's attached player
        // variables is false. When it is true, nothing below is evaluated.
        if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
            // Slot 8 must hold exactly the JIANDUN_GU_GU_FANG item. Its count is not checked, so
            // any stack size of that item passes. The item comparison uses identity (==), which
            // works because registered items are single instances.
            if ((entity instanceof Player _plrCldTo10588 && _plrCldTo10588.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                    ? _menu.getSlots().get(8).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANDUN_GU_GU_FANG.get()) {
                // Slot 0 must hold JIAN_YING_GU with a count of exactly 1. A stack of 2 fails
                // here, and the method returns with nothing changed.
                if ((entity instanceof Player _plrCldTo10589 && _plrCldTo10589.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                        ? _menu.getSlots().get(0).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get()
                        && getAmountInGUISlot(entity, 0) == 1) {
                    // Slot 1 must hold exactly one FEN_JIAN_GU; the same count rule as slot 0
                    // applies.
                    if ((entity instanceof Player _plrCldTo10590 && _plrCldTo10590.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                            ? _menu.getSlots().get(1).getItem()
                            : ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_JIAN_GU.get()
                            && getAmountInGUISlot(entity, 1) == 1) {
                        // Slot 2 must hold exactly one XUAN_FENG_LUN_GU. After this test, the
                        // three required inputs are known to be single items.
                        if ((entity instanceof Player _plrCldTo10591 && _plrCldTo10591.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                ? _menu.getSlots().get(2).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
                                && getAmountInGUISlot(entity, 2) == 1) {
                            // Slots 3 to 7 must be empty. An empty stack reports the air item and
                            // a count of 0, so both halves of this test pass only for an empty
                            // slot. Any extra material in these slots blocks the recipe.
                            if ((entity instanceof Player _plrCldTo10592 && _plrCldTo10592.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                    ? _menu.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                    && getAmountInGUISlot(entity, 3) == 0) {
                                // Slot 4 must be empty, tested the same way as slot 3.
                                if ((entity instanceof Player _plrCldTo10593
                                        && _plrCldTo10593.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                ? _menu.getSlots().get(4).getItem()
                                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                        && getAmountInGUISlot(entity, 4) == 0) {
                                    // Slot 5 must be empty, tested the same way as slot 3.
                                    if ((entity instanceof Player _plrCldTo10594
                                            && _plrCldTo10594.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                    ? _menu.getSlots().get(5).getItem()
                                                    : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                            && getAmountInGUISlot(entity, 5) == 0) {
                                        // Slot 6 must be empty, tested the same way as slot 3.
                                        if ((entity instanceof Player _plrCldTo10595
                                                && _plrCldTo10595.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                        ? _menu.getSlots().get(6).getItem()
                                                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                                && getAmountInGUISlot(entity, 6) == 0) {
                                            // Slot 7 is the last empty-slot test. Once it passes,
                                            // all nine gating checks have succeeded and the
                                            // consuming steps below begin.
                                            if ((entity instanceof Player _plrCldTo10596
                                                    && _plrCldTo10596.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                            ? _menu.getSlots().get(7).getItem()
                                                            : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                                    && getAmountInGUISlot(entity, 7) == 0) {
                                                // Bound or preserved materials are copied to output slots 10-17 before the inputs are cleared
                                                if (((entity instanceof Player _plrCldTo10597
                                                        && _plrCldTo10597.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                ? _menu.getSlots().get(0).getItem()
                                                                : ItemStack.EMPTY).getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:ben_ming_gu"))))) != 0 == true
                                                        || ((entity instanceof Player _plrCldTo10598
                                                                && _plrCldTo10598.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(0).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
                                                    // Reached when the slot 0 stack has a nonzero level
                                                    // of either the ben_ming_gu or the
                                                    // lian_gu_shi_bao_liu enchantment. Each key is
                                                    // resolved through the world's enchantment registry,
                                                    // and getOrThrow throws if that key is not
                                                    // registered. The expression (level != 0) == true
                                                    // reduces to level != 0, because != binds tighter
                                                    // than ==.
                                                    if (entity instanceof Player _player
                                                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                                        // The copy is taken from slot 0 itself, so the item,
                                                        // its enchantments and other components carry over
                                                        // to the output slot. Because it is a copy, clearing
                                                        // slot 0 later does not affect it.
                                                        ItemStack _setstack = (entity instanceof Player _plrSrc
                                                                && _plrSrc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
                                                                        ? _pmenu.getSlots().get(0).getItem()
                                                                        : ItemStack.EMPTY).copy();
                                                        // The count is set from slot 0's current count,
                                                        // which the earlier check fixed at 1. For example,
                                                        // one enchanted JIAN_YING_GU gives a one-item stack
                                                        // in slot 10.
                                                        _setstack.setCount(getAmountInGUISlot(entity, 0));
                                                        // Whatever already sits in slot 10 is copied back
                                                        // into the player's inventory before the slot is
                                                        // overwritten, so a stack left there from an earlier
                                                        // run is not lost. An empty slot 10 gives an empty
                                                        // copy, which adds nothing.
                                                        _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
                                                        // Input slot n maps to output slot n + 10; here slot
                                                        // 0 goes to slot 10.
                                                        _menu.getSlots().get(10).set(_setstack);
                                                        // Pushes the changed slot contents to the client
                                                        // viewing this menu, so the new output appears
                                                        // without waiting for a later sync.
                                                        _player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // The same enchantment test, applied to slot 1,
                                                // whose stack is known to be one FEN_JIAN_GU.
                                                if (((entity instanceof Player _plrCldTo10599
                                                        && _plrCldTo10599.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                ? _menu.getSlots().get(1).getItem()
                                                                : ItemStack.EMPTY).getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:ben_ming_gu"))))) != 0 == true
                                                        || ((entity instanceof Player _plrCldTo10600
                                                                && _plrCldTo10600.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(1).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
                                                    // Slot 1 transfers to output slot 11, using the same
                                                    // copy, count, return and set steps as slot 0.
                                                    if (entity instanceof Player _player
                                                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                                        ItemStack _setstack = (entity instanceof Player _plrSrc
                                                                && _plrSrc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
                                                                        ? _pmenu.getSlots().get(1).getItem()
                                                                        : ItemStack.EMPTY).copy();
                                                        _setstack.setCount(getAmountInGUISlot(entity, 1));
                                                        // The previous slot 11 contents go back to the
                                                        // inventory before the overwrite, for the same
                                                        // reason as with slot 10.
                                                        _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
                                                        _menu.getSlots().get(11).set(_setstack);
                                                        _player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // The same enchantment test, applied to slot 2,
                                                // which holds the single XUAN_FENG_LUN_GU.
                                                if (((entity instanceof Player _plrCldTo10601
                                                        && _plrCldTo10601.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                ? _menu.getSlots().get(2).getItem()
                                                                : ItemStack.EMPTY).getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:ben_ming_gu"))))) != 0 == true
                                                        || ((entity instanceof Player _plrCldTo10602
                                                                && _plrCldTo10602.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(2).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
                                                    // Slot 2 transfers to output slot 12.
                                                    if (entity instanceof Player _player
                                                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                                        ItemStack _setstack = (entity instanceof Player _plrSrc
                                                                && _plrSrc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
                                                                        ? _pmenu.getSlots().get(2).getItem()
                                                                        : ItemStack.EMPTY).copy();
                                                        _setstack.setCount(getAmountInGUISlot(entity, 2));
                                                        _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
                                                        _menu.getSlots().get(12).set(_setstack);
                                                        _player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // The same enchantment test, applied to slot 3. The
                                                // gate above requires this slot to be empty, and an
                                                // empty stack reports enchantment level 0.
                                                if (((entity instanceof Player _plrCldTo10603
                                                        && _plrCldTo10603.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                ? _menu.getSlots().get(3).getItem()
                                                                : ItemStack.EMPTY).getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:ben_ming_gu"))))) != 0 == true
                                                        || ((entity instanceof Player _plrCldTo10604
                                                                && _plrCldTo10604.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(3).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
                                                    // Slot 3 transfers to output slot 13, following the
                                                    // n + 10 mapping.
                                                    if (entity instanceof Player _player
                                                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                                        ItemStack _setstack = (entity instanceof Player _plrSrc
                                                                && _plrSrc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
                                                                        ? _pmenu.getSlots().get(3).getItem()
                                                                        : ItemStack.EMPTY).copy();
                                                        _setstack.setCount(getAmountInGUISlot(entity, 3));
                                                        _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
                                                        _menu.getSlots().get(13).set(_setstack);
                                                        _player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // The same enchantment test, applied to slot 4.
                                                if (((entity instanceof Player _plrCldTo10605
                                                        && _plrCldTo10605.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                ? _menu.getSlots().get(4).getItem()
                                                                : ItemStack.EMPTY).getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:ben_ming_gu"))))) != 0 == true
                                                        || ((entity instanceof Player _plrCldTo10606
                                                                && _plrCldTo10606.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(4).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
                                                    // Slot 4 transfers to output slot 14.
                                                    if (entity instanceof Player _player
                                                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                                        ItemStack _setstack = (entity instanceof Player _plrSrc
                                                                && _plrSrc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
                                                                        ? _pmenu.getSlots().get(4).getItem()
                                                                        : ItemStack.EMPTY).copy();
                                                        _setstack.setCount(getAmountInGUISlot(entity, 4));
                                                        _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
                                                        _menu.getSlots().get(14).set(_setstack);
                                                        _player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // The same enchantment test, applied to slot 5.
                                                if (((entity instanceof Player _plrCldTo10607
                                                        && _plrCldTo10607.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                ? _menu.getSlots().get(5).getItem()
                                                                : ItemStack.EMPTY).getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:ben_ming_gu"))))) != 0 == true
                                                        || ((entity instanceof Player _plrCldTo10608
                                                                && _plrCldTo10608.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(5).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
                                                    // Slot 5 transfers to output slot 15.
                                                    if (entity instanceof Player _player
                                                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                                        ItemStack _setstack = (entity instanceof Player _plrSrc
                                                                && _plrSrc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
                                                                        ? _pmenu.getSlots().get(5).getItem()
                                                                        : ItemStack.EMPTY).copy();
                                                        _setstack.setCount(getAmountInGUISlot(entity, 5));
                                                        _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
                                                        _menu.getSlots().get(15).set(_setstack);
                                                        _player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // The same enchantment test, applied to slot 6.
                                                if (((entity instanceof Player _plrCldTo10609
                                                        && _plrCldTo10609.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                ? _menu.getSlots().get(6).getItem()
                                                                : ItemStack.EMPTY).getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:ben_ming_gu"))))) != 0 == true
                                                        || ((entity instanceof Player _plrCldTo10610
                                                                && _plrCldTo10610.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(6).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
                                                    // Slot 6 transfers to output slot 16.
                                                    if (entity instanceof Player _player
                                                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                                        ItemStack _setstack = (entity instanceof Player _plrSrc
                                                                && _plrSrc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
                                                                        ? _pmenu.getSlots().get(6).getItem()
                                                                        : ItemStack.EMPTY).copy();
                                                        _setstack.setCount(getAmountInGUISlot(entity, 6));
                                                        _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
                                                        _menu.getSlots().get(16).set(_setstack);
                                                        _player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // The same enchantment test for slot 7, the last
                                                // input slot checked.
                                                if (((entity instanceof Player _plrCldTo10611
                                                        && _plrCldTo10611.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                ? _menu.getSlots().get(7).getItem()
                                                                : ItemStack.EMPTY).getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:ben_ming_gu"))))) != 0 == true
                                                        || ((entity instanceof Player _plrCldTo10612
                                                                && _plrCldTo10612.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(7).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(world
                                                                        .registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(
                                                                                ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
                                                    // Slot 7 transfers to output slot 17, the last of
                                                    // the output range.
                                                    if (entity instanceof Player _player
                                                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                                        ItemStack _setstack = (entity instanceof Player _plrSrc
                                                                && _plrSrc.containerMenu instanceof VeldeniaModMenus.MenuAccessor _pmenu
                                                                        ? _pmenu.getSlots().get(7).getItem()
                                                                        : ItemStack.EMPTY).copy();
                                                        _setstack.setCount(getAmountInGUISlot(entity, 7));
                                                        _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
                                                        _menu.getSlots().get(17).set(_setstack);
                                                        _player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // Consumes the recipe inputs. This must come after
                                                // every enchantment test and copy above: if the
                                                // inputs were cleared first, each test would see an
                                                // empty stack with level 0, and no stack would reach
                                                // slots 10 to 17. Slot 8, the recipe slot, is not
                                                // cleared, so the recipe item stays in place.
                                                if (entity instanceof Player _player
                                                        && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                                    // Setting an input slot to ItemStack.EMPTY discards
                                                    // its stack. Only the copies made above survive, in
                                                    // slots 10 to 17.
                                                    _menu.getSlots().get(0).set(ItemStack.EMPTY);
                                                    _menu.getSlots().get(1).set(ItemStack.EMPTY);
                                                    _menu.getSlots().get(2).set(ItemStack.EMPTY);
                                                    _menu.getSlots().get(3).set(ItemStack.EMPTY);
                                                    _menu.getSlots().get(4).set(ItemStack.EMPTY);
                                                    _menu.getSlots().get(5).set(ItemStack.EMPTY);
                                                    _menu.getSlots().get(6).set(ItemStack.EMPTY);
                                                    _menu.getSlots().get(7).set(ItemStack.EMPTY);
                                                    // One broadcast covers all eight clears, sending the
                                                    // emptied inputs to the client.
                                                    _player.containerMenu.broadcastChanges();
                                                }
                                                {
                                                    // Zeroes this entity's score in the first objective
                                                    // named in the code. The objective is looked up by
                                                    // name on the level's scoreboard.
                                                    Entity _ent = entity;
                                                    Scoreboard _sc = _ent.level().getScoreboard();
                                                    Objective _so = _sc.getObjective("中途加材料1");
                                                    // A missing objective is created on first use. It is
                                                    // a dummy objective, so the game never changes it by
                                                    // itself; its display name equals its internal name;
                                                    // it renders as an integer, with the auto-update
                                                    // flag set to true and no number format.
                                                    if (_so == null) {
                                                        _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY,
                                                                Component.literal("中途加材料1"),
                                                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                                                    }
                                                    // The score is keyed by the entity's scoreboard
                                                    // name, which for a player is the player's name.
                                                    // getOrCreatePlayerScore adds the entry if it is
                                                    // missing, so the set to 0 works even on a first
                                                    // run.
                                                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so)
                                                            .set(0);
                                                }
                                                {
                                                    // Repeats the same get-or-create and reset for the
                                                    // second named objective. This leaves both scores at
                                                    // 0 for the entity after a successful recipe.
                                                    Entity _ent = entity;
                                                    Scoreboard _sc = _ent.level().getScoreboard();
                                                    // The lookup is by exact name, so this name must
                                                    // match the one used wherever else this objective is
                                                    // read. A different spelling would create a separate
                                                    // objective.
                                                    Objective _so = _sc.getObjective("中途加材料2");
                                                    if (_so == null) {
                                                        _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY,
                                                                Component.literal("中途加材料2"),
                                                                ObjectiveCriteria.RenderType.INTEGER, true, null);
                                                    }
                                                    // The score is again keyed by scoreboard name rather
                                                    // than by entity, so it follows the name string.
                                                    _sc.getOrCreatePlayerScore(
                                                            ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                                                }
                                                // The three player variables below are written on
                                                // the object returned by getData for this entity.
                                                final VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                                // Sets LianGuJinDu back to 0.
                                                vars.LianGuJinDu = 0.0;
                                                // Sets lg_ke back to 0.
                                                vars.lg_ke = 0.0;
                                                // Stores the fixed value 611 in GuFang. This is the
                                                // only value in this method that depends on which
                                                // recipe matched.
                                                vars.GuFang = 611.0;
                                                // Flags the variables as changed so the attachment's
                                                // sync logic sends the new values. Without this
                                                // call, the writes above stay local to this side.
                                                vars.markSyncDirty();
                                                // The effect is added only on the server side and
                                                // only for living entities. It lasts 2 ticks at
                                                // amplifier 1, and both the ambient and visible
                                                // flags are false, so it shows no particles. The
                                                // LianGu flag itself is not changed here.
                                                if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                                                    _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the item count in the given slot of the entity's open MenuAccessor menu. It returns
     * 0 when the entity is not a player or the open menu is not a MenuAccessor, the same fallback
     * the inline checks in execute use. sltid must be a valid index in the menu's slot list,
     * otherwise List.get throws.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        // This reads the live open container. Calling it after a slot changes returns the new
        // count, not the count seen by an earlier check.
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
            // The stack is read directly, not copied, and only its count is used.
            ItemStack stack = menu.getSlots().get(sltid).getItem();
            // An empty slot gives a non-null empty stack with a count of 0, which matches the
            // emptiness tests in execute.
            if (stack != null)
                return stack.getCount();
        }
        // The fallback 0 means that, for an entity without a matching menu, every input count
        // reads as empty.
        return 0;
    }
}
