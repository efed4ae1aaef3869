/*
 * Runs one crafting step in a custom container menu. The step fires when the player's LianGu flag
 * is false, slot 8 holds YUE_NI_GU_GU_FANG, slots 0 and 1 each hold exactly one YUE_GUANG_GU and
 * one YU_PI_GU, and slots 2–7 are empty. Each input stack in slots 0–7 that carries the
 * ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied to the output slot ten places higher.
 * The old contents of that output slot go back to the player's inventory, and then all eight
 * inputs are cleared. Next it zeroes a scoreboard score, rewrites three player variables and
 * applies the LGKE effect. getAmountInGUISlot supplies every stack count the checks and copies
 * rely on.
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
 * Keeps no state of its own, so each call reads the open menu and the entity's attached player
 * variables afresh.
 */
public class YueNiGuLianZhiProcedure {
    /**
     * The world is used only for its registry access, to look up the two enchantments. Every other
     * read and write goes through the entity's open container menu and its player variables. If
     * the entity is not a Player whose containerMenu implements MenuAccessor, every slot read
     * falls back to ItemStack.EMPTY, whose item is air. That never matches the slot 8 check, so
     * nothing happens.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity would fail at the getData call just below, so it is turned away before any
        // lookup.
        if (entity == null)
            return;
        // The whole step depends on LianGu being false. While it is true, calling this leaves the
        // menu and all variables untouched, even when the slots hold a valid layout.
        if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
            // Slot 8 selects the recipe: its item must be YUE_NI_GU_GU_FANG. Its count is never
            // checked and the clearing block below never touches it, so it stays in place across
            // runs.
            if ((entity instanceof Player player
                    && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                    ? menuAccessor.getSlots().get(8).getItem()
                    : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_NI_GU_GU_FANG.get()) {
                // Slot 0 must hold YUE_GUANG_GU with a count of exactly 1. A stack of 2 fails the
                // == 1 test, and then the step is skipped entirely rather than consuming one item
                // of the two.
                if ((entity instanceof Player player
                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                        ? menuAccessor.getSlots().get(0).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_GUANG_GU.get()
                        && getAmountInGUISlot(entity, 0) == 1) {
                    // Slot 1 follows the same exact-count rule for YU_PI_GU: a count of one
                    // passes, while zero or two fail and skip the step.
                    if ((entity instanceof Player player
                            && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                            ? menuAccessor.getSlots().get(1).getItem()
                            : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_PI_GU.get()
                            && getAmountInGUISlot(entity, 1) == 1) {
                        // Slots 2 through 7 must all be empty. An empty stack reports the air item
                        // and a count of 0, so both halves of each test pass only on an empty
                        // slot. Any leftover item in one of these slots blocks the whole step.
                        if ((entity instanceof Player player
                                && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                ? menuAccessor.getSlots().get(2).getItem()
                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                && getAmountInGUISlot(entity, 2) == 0) {
                            if ((entity instanceof Player player
                                    && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                    ? menuAccessor.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                    && getAmountInGUISlot(entity, 3) == 0) {
                                if ((entity instanceof Player player
                                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                        ? menuAccessor.getSlots().get(4).getItem()
                                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                        && getAmountInGUISlot(entity, 4) == 0) {
                                    if ((entity instanceof Player player
                                            && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                            ? menuAccessor.getSlots().get(5).getItem()
                                            : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                            && getAmountInGUISlot(entity, 5) == 0) {
                                        if ((entity instanceof Player player
                                                && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                ? menuAccessor.getSlots().get(6).getItem()
                                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                                                && getAmountInGUISlot(entity, 6) == 0) {
                                            // Slot 7 is the last layout check. The body below runs
                                            // only when slots 0 to 8 have all passed, and it does
                                            // no further validation of the layout.
                                            if ((entity instanceof Player player
                                                    && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                    ? menuAccessor.getSlots().get(7).getItem()
                                                    : ItemStack.EMPTY).getItem() == Blocks.AIR
                                                    .asItem()
                                                    && getAmountInGUISlot(entity, 7) == 0) {
                                                // Items carrying either enchantment are copied to the matching output slot before the inputs are cleared
                                                if ((((entity instanceof Player player
                                                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                        ? menuAccessor.getSlots().get(0).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getEnchantmentLevel(
                                                                (Holder<Enchantment>) world.registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(ResourceKey.create(
                                                                                Registries.ENCHANTMENT,
                                                                                ResourceLocation.parse(
                                                                                        "veldenia:ben_ming_gu")))) != 0
                                                        ? 1
                                                        : 0) == 1
                                                        || (((entity instanceof Player player
                                                                && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                                        ? menuAccessor.getSlots().get(0).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(
                                                                        (Holder<Enchantment>) world.registryAccess()
                                                                                .lookupOrThrow(Registries.ENCHANTMENT)
                                                                                .getOrThrow(ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu")))) != 0
                                                                ? 1
                                                                : 0) == 1))) {
                                                    // Each enchantment test resolves a Holder through
                                                    // the world's registry access by its resource key.
                                                    // getOrThrow throws if that key is not registered,
                                                    // which ends the call before the inputs are cleared.
                                                    // A nonzero level of either enchantment selects this
                                                    // branch. Example: slot 0 holds one YUE_GUANG_GU
                                                    // with ben_ming_gu at level 1. The ternary maps 1 !=
                                                    // 0 to 1, 1 == 1 is true, and the copy below runs.
                                                    // At level 0 for both enchantments, slot 10 is left
                                                    // as it was.
                                                    if (entity instanceof Player player
                                                            && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
                                                        // The stack is copied rather than moved because slot
                                                        // 0 is emptied only later, in the clearing block.
                                                        // Without the copy, the output slot would hold the
                                                        // same ItemStack object that the clearing step is
                                                        // about to drop.
                                                        ItemStack _setstack = (entity instanceof Player _plr
                                                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(0).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .copy();
                                                        // The count comes from the live slot. Slot 0 was
                                                        // required to hold exactly 1, so this sets the copy
                                                        // to 1.
                                                        _setstack.setCount(getAmountInGUISlot(entity, 0));
                                                        // Whatever already sits in output slot 10 is copied
                                                        // and handed to the player's inventory before being
                                                        // overwritten, so an earlier result is not lost. An
                                                        // empty slot 10 just yields an empty stack here.
                                                        player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(10).getItem().copy());
                                                        // Input slot n maps to output slot n + 10, so slot 0
                                                        // lands in slot 10.
                                                        _menuAccessor.getSlots().get(10).set(_setstack);
                                                        // Sends the changed slot contents to the menu's
                                                        // listeners straight away, before the next slot is
                                                        // handled.
                                                        player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // Same two-enchantment test for slot 1, feeding
                                                // output slot 11. Either enchantment alone is
                                                // enough, and a stack carrying both is still copied
                                                // only once, because the two tests are joined by ||.
                                                if ((((entity instanceof Player player
                                                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                        ? menuAccessor.getSlots().get(1).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getEnchantmentLevel(
                                                                (Holder<Enchantment>) world.registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(ResourceKey.create(
                                                                                Registries.ENCHANTMENT,
                                                                                ResourceLocation.parse(
                                                                                        "veldenia:ben_ming_gu")))) != 0
                                                        ? 1
                                                        : 0) == 1
                                                        || (((entity instanceof Player player
                                                                && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                                        ? menuAccessor.getSlots().get(1).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(
                                                                        (Holder<Enchantment>) world.registryAccess()
                                                                                .lookupOrThrow(Registries.ENCHANTMENT)
                                                                                .getOrThrow(ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu")))) != 0
                                                                ? 1
                                                                : 0) == 1))) {
                                                    // The Player and MenuAccessor patterns are matched
                                                    // again only to bind typed handles for the inventory
                                                    // and the menu, which the copy lines below need.
                                                    if (entity instanceof Player player
                                                            && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
                                                        // A fresh copy of the slot 1 stack keeps its
                                                        // enchantments and other data, so the output carries
                                                        // the same enchantment that selected this branch.
                                                        ItemStack _setstack = (entity instanceof Player _plr
                                                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(1).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .copy();
                                                        // Slot 1 was checked for a count of exactly 1, so
                                                        // the copy here also ends up with a count of 1.
                                                        _setstack.setCount(getAmountInGUISlot(entity, 1));
                                                        // Slot 11's previous contents are returned to the
                                                        // player before the new stack replaces them, the
                                                        // same as for slot 10.
                                                        player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(11).getItem().copy());
                                                        // Slot 1 maps to 1 + 10 = 11.
                                                        _menuAccessor.getSlots().get(11).set(_setstack);
                                                        // Each copy broadcasts on its own, so a client sees
                                                        // slot 10 update before slot 11.
                                                        player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // Slots 2 to 7 repeat the test-and-copy pattern in
                                                // index order, each into its index plus ten (2→12 up
                                                // to 7→17). Each block reads its slot again instead
                                                // of reusing an earlier read.
                                                if ((((entity instanceof Player player
                                                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                        ? menuAccessor.getSlots().get(2).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getEnchantmentLevel(
                                                                (Holder<Enchantment>) world.registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(ResourceKey.create(
                                                                                Registries.ENCHANTMENT,
                                                                                ResourceLocation.parse(
                                                                                        "veldenia:ben_ming_gu")))) != 0
                                                        ? 1
                                                        : 0) == 1
                                                        || (((entity instanceof Player player
                                                                && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                                        ? menuAccessor.getSlots().get(2).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(
                                                                        (Holder<Enchantment>) world.registryAccess()
                                                                                .lookupOrThrow(Registries.ENCHANTMENT)
                                                                                .getOrThrow(ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu")))) != 0
                                                                ? 1
                                                                : 0) == 1))) {
                                                    // Typed player and menu handles are bound here for
                                                    // the inventory hand-back and the slot write.
                                                    if (entity instanceof Player player
                                                            && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
                                                        // The stack read from slot 2 is copied so the later
                                                        // clearing of slot 2 does not affect the output.
                                                        ItemStack _setstack = (entity instanceof Player _plr
                                                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(2).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .copy();
                                                        // The count is whatever slot 2 holds at this moment,
                                                        // so the output mirrors the input stack in full.
                                                        _setstack.setCount(getAmountInGUISlot(entity, 2));
                                                        // Output slot 12's old stack is handed back to the
                                                        // player before it is replaced.
                                                        player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(12).getItem().copy());
                                                        // Slot 2 maps to 2 + 10 = 12.
                                                        _menuAccessor.getSlots().get(12).set(_setstack);
                                                        // Pushes the change to slot 12 to the menu's
                                                        // listeners.
                                                        player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // Slot 3 uses the same test; a nonzero level of
                                                // either enchantment selects the copy into slot 13.
                                                if ((((entity instanceof Player player
                                                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                        ? menuAccessor.getSlots().get(3).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getEnchantmentLevel(
                                                                (Holder<Enchantment>) world.registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(ResourceKey.create(
                                                                                Registries.ENCHANTMENT,
                                                                                ResourceLocation.parse(
                                                                                        "veldenia:ben_ming_gu")))) != 0
                                                        ? 1
                                                        : 0) == 1
                                                        || (((entity instanceof Player player
                                                                && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                                        ? menuAccessor.getSlots().get(3).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(
                                                                        (Holder<Enchantment>) world.registryAccess()
                                                                                .lookupOrThrow(Registries.ENCHANTMENT)
                                                                                .getOrThrow(ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu")))) != 0
                                                                ? 1
                                                                : 0) == 1))) {
                                                    if (entity instanceof Player player
                                                            && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
                                                        // Copying keeps the slot 3 stack intact until the
                                                        // clearing block removes it.
                                                        ItemStack _setstack = (entity instanceof Player _plr
                                                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(3).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .copy();
                                                        // The output count follows slot 3's live count
                                                        // through getAmountInGUISlot.
                                                        _setstack.setCount(getAmountInGUISlot(entity, 3));
                                                        // The previous stack in slot 13 goes back to the
                                                        // player first.
                                                        player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(13).getItem().copy());
                                                        // Slot 3 maps to 3 + 10 = 13.
                                                        _menuAccessor.getSlots().get(13).set(_setstack);
                                                        player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // Slot 4 goes through the same test for either
                                                // enchantment, with slot 14 as its output.
                                                if ((((entity instanceof Player player
                                                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                        ? menuAccessor.getSlots().get(4).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getEnchantmentLevel(
                                                                (Holder<Enchantment>) world.registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(ResourceKey.create(
                                                                                Registries.ENCHANTMENT,
                                                                                ResourceLocation.parse(
                                                                                        "veldenia:ben_ming_gu")))) != 0
                                                        ? 1
                                                        : 0) == 1
                                                        || (((entity instanceof Player player
                                                                && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                                        ? menuAccessor.getSlots().get(4).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(
                                                                        (Holder<Enchantment>) world.registryAccess()
                                                                                .lookupOrThrow(Registries.ENCHANTMENT)
                                                                                .getOrThrow(ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu")))) != 0
                                                                ? 1
                                                                : 0) == 1))) {
                                                    if (entity instanceof Player player
                                                            && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
                                                        // The slot 4 stack is copied rather than moved, as
                                                        // for the earlier slots.
                                                        ItemStack _setstack = (entity instanceof Player _plr
                                                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(4).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .copy();
                                                        // The count mirrors slot 4 at this moment.
                                                        _setstack.setCount(getAmountInGUISlot(entity, 4));
                                                        // Slot 14's old contents return to the player before
                                                        // the overwrite.
                                                        player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(14).getItem().copy());
                                                        // Slot 4 maps to 4 + 10 = 14.
                                                        _menuAccessor.getSlots().get(14).set(_setstack);
                                                        player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // Slot 5 uses the same test; its output slot is 15.
                                                if ((((entity instanceof Player player
                                                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                        ? menuAccessor.getSlots().get(5).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getEnchantmentLevel(
                                                                (Holder<Enchantment>) world.registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(ResourceKey.create(
                                                                                Registries.ENCHANTMENT,
                                                                                ResourceLocation.parse(
                                                                                        "veldenia:ben_ming_gu")))) != 0
                                                        ? 1
                                                        : 0) == 1
                                                        || (((entity instanceof Player player
                                                                && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                                        ? menuAccessor.getSlots().get(5).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(
                                                                        (Holder<Enchantment>) world.registryAccess()
                                                                                .lookupOrThrow(Registries.ENCHANTMENT)
                                                                                .getOrThrow(ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu")))) != 0
                                                                ? 1
                                                                : 0) == 1))) {
                                                    if (entity instanceof Player player
                                                            && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
                                                        ItemStack _setstack = (entity instanceof Player _plr
                                                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(5).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .copy();
                                                        // The count mirrors slot 5's live count.
                                                        _setstack.setCount(getAmountInGUISlot(entity, 5));
                                                        // Slot 15's previous stack is handed back to the
                                                        // player first.
                                                        player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(15).getItem().copy());
                                                        // Slot 5 maps to 5 + 10 = 15.
                                                        _menuAccessor.getSlots().get(15).set(_setstack);
                                                        player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // Slot 6 uses the same test; its output slot is 16.
                                                if ((((entity instanceof Player player
                                                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                        ? menuAccessor.getSlots().get(6).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getEnchantmentLevel(
                                                                (Holder<Enchantment>) world.registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(ResourceKey.create(
                                                                                Registries.ENCHANTMENT,
                                                                                ResourceLocation.parse(
                                                                                        "veldenia:ben_ming_gu")))) != 0
                                                        ? 1
                                                        : 0) == 1
                                                        || (((entity instanceof Player player
                                                                && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                                        ? menuAccessor.getSlots().get(6).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(
                                                                        (Holder<Enchantment>) world.registryAccess()
                                                                                .lookupOrThrow(Registries.ENCHANTMENT)
                                                                                .getOrThrow(ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu")))) != 0
                                                                ? 1
                                                                : 0) == 1))) {
                                                    if (entity instanceof Player player
                                                            && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
                                                        ItemStack _setstack = (entity instanceof Player _plr
                                                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(6).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .copy();
                                                        // The count mirrors slot 6's live count.
                                                        _setstack.setCount(getAmountInGUISlot(entity, 6));
                                                        // Slot 16's previous stack is handed back to the
                                                        // player first.
                                                        player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(16).getItem().copy());
                                                        // Slot 6 maps to 6 + 10 = 16.
                                                        _menuAccessor.getSlots().get(16).set(_setstack);
                                                        player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // Slot 7 is the last input tested and feeds output
                                                // slot 17, the highest output index used.
                                                if ((((entity instanceof Player player
                                                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                        ? menuAccessor.getSlots().get(7).getItem()
                                                        : ItemStack.EMPTY)
                                                        .getEnchantmentLevel(
                                                                (Holder<Enchantment>) world.registryAccess()
                                                                        .lookupOrThrow(Registries.ENCHANTMENT)
                                                                        .getOrThrow(ResourceKey.create(
                                                                                Registries.ENCHANTMENT,
                                                                                ResourceLocation.parse(
                                                                                        "veldenia:ben_ming_gu")))) != 0
                                                        ? 1
                                                        : 0) == 1
                                                        || (((entity instanceof Player player
                                                                && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
                                                                        ? menuAccessor.getSlots().get(7).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .getEnchantmentLevel(
                                                                        (Holder<Enchantment>) world.registryAccess()
                                                                                .lookupOrThrow(Registries.ENCHANTMENT)
                                                                                .getOrThrow(ResourceKey.create(
                                                                                        Registries.ENCHANTMENT,
                                                                                        ResourceLocation.parse(
                                                                                                "veldenia:lian_gu_shi_bao_liu")))) != 0
                                                                ? 1
                                                                : 0) == 1))) {
                                                    if (entity instanceof Player player
                                                            && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
                                                        ItemStack _setstack = (entity instanceof Player _plr
                                                                && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
                                                                        ? _menu.getSlots().get(7).getItem()
                                                                        : ItemStack.EMPTY)
                                                                .copy();
                                                        // The count mirrors slot 7's live count.
                                                        _setstack.setCount(getAmountInGUISlot(entity, 7));
                                                        // Slot 17's previous stack is handed back to the
                                                        // player first.
                                                        player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(17).getItem().copy());
                                                        // Slot 7 maps to 7 + 10 = 17.
                                                        _menuAccessor.getSlots().get(17).set(_setstack);
                                                        // This is the last per-slot broadcast before the
                                                        // inputs are cleared.
                                                        player.containerMenu.broadcastChanges();
                                                    }
                                                }
                                                // All eight input slots are emptied in one pass
                                                // after every copy is done. The order matters: each
                                                // copy reads its input slot, so clearing earlier
                                                // would leave only empty stacks to copy.
                                                if (entity instanceof Player player
                                                        && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
                                                    // Setting ItemStack.EMPTY discards the inputs
                                                    // outright rather than returning them to the
                                                    // inventory; this is how the step consumes them.
                                                    // Slot 8 and the output slots 10–17 are not touched
                                                    // here.
                                                    _menuAccessor.getSlots().get(0)
                                                            .set(ItemStack.EMPTY);
                                                    _menuAccessor.getSlots().get(1)
                                                            .set(ItemStack.EMPTY);
                                                    _menuAccessor.getSlots().get(2)
                                                            .set(ItemStack.EMPTY);
                                                    _menuAccessor.getSlots().get(3)
                                                            .set(ItemStack.EMPTY);
                                                    _menuAccessor.getSlots().get(4)
                                                            .set(ItemStack.EMPTY);
                                                    _menuAccessor.getSlots().get(5)
                                                            .set(ItemStack.EMPTY);
                                                    _menuAccessor.getSlots().get(6)
                                                            .set(ItemStack.EMPTY);
                                                    // Slot 7 is the last input cleared.
                                                    _menuAccessor.getSlots().get(7)
                                                            .set(ItemStack.EMPTY);
                                                    // A single broadcast covers all eight cleared slots.
                                                    player.containerMenu.broadcastChanges();
                                                }
                                                {
                                                    // The scoreboard is reached through the entity's own
                                                    // level rather than the world parameter, and the
                                                    // score is keyed by the entity's scoreboard name.
                                                    Entity _ent = entity;
                                                    Scoreboard _sc = _ent.level().getScoreboard();
                                                    // getObjective returns null when no objective of
                                                    // this name exists yet, for example on the first run
                                                    // in a fresh world.
                                                    Objective _so = _sc.getObjective("中途加材料");
                                                    // The objective is created on demand with the DUMMY
                                                    // criterion, so it changes only when code or
                                                    // commands set it. It renders as an integer, has
                                                    // display auto-update on, and uses a null number
                                                    // format, which leaves the default formatting.
                                                    if (_so == null)
                                                        _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY,
                                                                Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER,
                                                                true,
                                                                null);
                                                    // getOrCreatePlayerScore adds an entry if this
                                                    // holder has none, so the score is 0 after this line
                                                    // whether or not it existed before.
                                                    _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
                                                }
                                                {
                                                    // Each of the three variable writes fetches the
                                                    // attachment again and calls markSyncDirty after its
                                                    // own assignment. The assignments touch different
                                                    // fields, so their order does not change the final
                                                    // values.
                                                    VeldeniaModVariables.PlayerVariables _vars = entity
                                                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                                    // LianGuJinDu is reset to 0.0 whatever its earlier
                                                    // value.
                                                    _vars.LianGuJinDu = 0.0;
                                                    _vars.markSyncDirty();
                                                }
                                                {
                                                    VeldeniaModVariables.PlayerVariables _vars = entity
                                                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                                    // lg_ke is likewise reset to 0.0.
                                                    _vars.lg_ke = 0.0;
                                                    _vars.markSyncDirty();
                                                }
                                                {
                                                    VeldeniaModVariables.PlayerVariables _vars = entity
                                                            .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                                                    // GuFang is set to the fixed value 26.0 rather than
                                                    // adjusted, so running the step twice still leaves
                                                    // it at 26.0.
                                                    _vars.GuFang = 26.0;
                                                    _vars.markSyncDirty();
                                                }
                                                // The effect is added only when the level is not
                                                // client-side. The instance lasts 2 ticks at
                                                // amplifier 1, is not ambient and shows no
                                                // particles.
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
     * Returns the count of the stack in the given slot of the player's open MenuAccessor menu, or
     * 0 for a non-player, for any other menu type, or for a null stack. An empty slot also yields
     * 0 because the empty stack's count is 0. execute uses it for the exact-count checks (1 for
     * slots 0 and 1, 0 for slots 2 to 7) and to size each copied output stack.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor mar) {
            ItemStack stack = mar.getSlots().get(sltid).getItem();
            if (stack != null)
                return stack.getCount();
        }
        // Reached for non-players, other menus and null stacks, so a missing menu reads like an
        // empty slot: it fails the == 1 tests but passes the == 0 ones.
        return 0;
    }
}
