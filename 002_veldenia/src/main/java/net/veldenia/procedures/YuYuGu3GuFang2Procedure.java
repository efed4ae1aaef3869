/*
 * Runs a one-time check-and-craft step against the slots of the player's open
 * VeldeniaModMenus.MenuAccessor menu. execute reads every slot through the two private helpers.
 * Both helpers return an empty result when the entity is not a Player or the open menu is of
 * another type, so the gate can only pass for a player with this menu open. When the gate passes,
 * each input that carries either of two named enchantments is copied into the slot ten places
 * higher, and that slot's old contents go back to the inventory. Only after all eight moves are
 * slots 0–7 emptied. Then a scoreboard score, three fields of the player's synced variables and a
 * short mob effect are set, in that order.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Crafting step for the menu behind VeldeniaModMenus.MenuAccessor. It checks a fixed layout in
 * slots 0–8. It moves any enchanted inputs into slots 10–17, clears slots 0–7 and resets the
 * player's progress values.
 */
public class YuYuGu3GuFang2Procedure {
       /**
        * Entry point. world is used only for its registry access when enchantments are resolved;
        * every slot read and write goes through entity. Nothing changes anywhere unless every gate
        * condition below holds, so a failed check leaves the menu, scoreboard and variables
        * untouched.
        */
       public static void execute(LevelAccessor world, Entity entity) {
        // A null entity ends the call before any slot or variable is read.
        if (entity == null)
            return;

        // The synced player variable LianGu must be false. While it is true, the whole step is
        // skipped however the slots are filled.
        boolean condition_not_lianGu = !entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu;
        // Every condition is computed up front, so all of these slot lookups run even when an
        // earlier one already fails. Slot 8 must hold YU_YU_GU_3_GU_FANG. Its count is not
        // checked, and it is never cleared below, so it stays in the menu after the step.
        boolean condition_slot8_is_gu = slotEquals(entity, 8, VeldeniaModItems.YU_YU_GU_3_GU_FANG.get());
        // Slots 0–2 must each hold YU_YU_GU_2 with a count of exactly 1. A stack of 2 in any of
        // them fails the gate, because the count check compares with 1 and not with at least 1.
        boolean condition_slot0_is_2gu = slotEquals(entity, 0, VeldeniaModItems.YU_YU_GU_2.get());
        boolean condition_slot0_has1 = getAmountInGUISlot(entity, 0) == 1;
        boolean condition_slot1_is_2gu = slotEquals(entity, 1, VeldeniaModItems.YU_YU_GU_2.get());
        boolean condition_slot1_has1 = getAmountInGUISlot(entity, 1) == 1;
        boolean condition_slot2_is_2gu = slotEquals(entity, 2, VeldeniaModItems.YU_YU_GU_2.get());
        boolean condition_slot2_has1 = getAmountInGUISlot(entity, 2) == 1;
        // Slots 3–7 must be empty. For an empty slot the item is air and the count is 0, so both
        // checks pass together. Slot 9 is neither read nor written anywhere in this method.
        boolean condition_slot3_is_air = slotEquals(entity, 3, Blocks.AIR.asItem());
        boolean condition_slot3_has0 = getAmountInGUISlot(entity, 3) == 0;
        boolean condition_slot4_is_air = slotEquals(entity, 4, Blocks.AIR.asItem());
        boolean condition_slot4_has0 = getAmountInGUISlot(entity, 4) == 0;
        boolean condition_slot5_is_air = slotEquals(entity, 5, Blocks.AIR.asItem());
        boolean condition_slot5_has0 = getAmountInGUISlot(entity, 5) == 0;
        boolean condition_slot6_is_air = slotEquals(entity, 6, Blocks.AIR.asItem());
        boolean condition_slot6_has0 = getAmountInGUISlot(entity, 6) == 0;
        boolean condition_slot7_is_air = slotEquals(entity, 7, Blocks.AIR.asItem());
        boolean condition_slot7_has0 = getAmountInGUISlot(entity, 7) == 0;

        // All conditions are joined with &&. Example: LianGu false, one YU_YU_GU_2 in each of
        // slots 0, 1 and 2, YU_YU_GU_3_GU_FANG in slot 8 and nothing in slots 3–7 passes. Putting
        // any item in slot 5, or a second YU_YU_GU_2 in slot 1, fails the gate and nothing
        // happens.
        if (condition_not_lianGu
                && condition_slot8_is_gu
                && condition_slot0_is_2gu
                && condition_slot0_has1
                && condition_slot1_is_2gu
                && condition_slot1_has1
                && condition_slot2_is_2gu
                && condition_slot2_has1
                && condition_slot3_is_air
                && condition_slot3_has0
                && condition_slot4_is_air
                && condition_slot4_has0
                && condition_slot5_is_air
                && condition_slot5_has0
                && condition_slot6_is_air
                && condition_slot6_has0
                && condition_slot7_is_air
                && condition_slot7_has0) {

            // Reads the level of the ben_ming_gu enchantment on the slot 0 stack, and any level
            // other than 0 counts as present. lookupOrThrow and getOrThrow throw when the
            // enchantment registry or this id is absent from the world's registry access, so the
            // id must be registered for the step to finish. Without the menu the stack read is
            // ItemStack.EMPTY.
            boolean cond_ben_ming_slot0 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(0).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:ben_ming_gu"))))
                            != 0;

            // The same lookup for lian_gu_shi_bao_liu on slot 0. Together with the check above, a
            // slot 0 stack with either enchantment is moved.
            boolean cond_lian_slot0 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(0).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:lian_gu_shi_bao_liu"))))
                            != 0;

            // Either enchantment is enough. An input with neither is not moved, and it is lost
            // when slots 0–7 are cleared below.
            if (cond_ben_ming_slot0 || cond_lian_slot0) {
                // The menu is matched again so that _sourceSlots is bound for writing. The gate
                // has already required this menu, so the branch is taken whenever the outer
                // condition is true.
                if (entity instanceof Player _player
                        && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                _sourceSlots) {
                    // Takes a copy of the slot 0 stack, not the stack itself, because slot 0 is
                    // set to empty further down and only the copy stays in the menu.
                    ItemStack copiedStack = (((entity instanceof Player _player2
                            && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap2
                                            ? _slMap2.getSlots().get(0).getItem()
                                            : ItemStack.EMPTY)).copy());

                    // The count is read again from the slot. The gate fixed it at 1, so the moved
                    // stack holds one item. Next, a copy of whatever is in slot 10 goes to the
                    // player's inventory before slot 10 is overwritten, so those items return to
                    // the player instead of vanishing. The vanilla inventory method drops whatever
                    // does not fit.
                    copiedStack.setCount(getAmountInGUISlot(entity, 0));

                    ((Player) entity).getInventory().placeItemBackInInventory(_sourceSlots.getSlots().get(10).getItem().copy());
                    // Slot 10 now holds the moved input. Input slot N always maps to output slot N
                    // + 10, so slots 0–7 feed slots 10–17.
                    _sourceSlots.getSlots().get(10).set(copiedStack);

                    // Sends the changed slots to the client straight after each move, not only
                    // once at the end.
                    _player.containerMenu.broadcastChanges();
                }
            }

            // Repeats the enchantment check for slot 1, with the same two enchantment ids and the
            // same registry lookup that can throw.
            boolean cond_ben_ming_slot1 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(1).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:ben_ming_gu"))))
                            != 0;

            boolean cond_lian_slot1 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(1).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:lian_gu_shi_bao_liu"))))
                            != 0;

            // Slot 1 moves into slot 11 in the same way. Slot 11's old contents are returned to
            // the inventory first.
            if (cond_ben_ming_slot1 || cond_lian_slot1) {
                if (entity instanceof Player _player
                        && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                _sourceSlots) {
                    ItemStack copiedStack = (((entity instanceof Player _player2
                            && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(1).getItem()
                                            : ItemStack.EMPTY)).copy());

                    copiedStack.setCount(getAmountInGUISlot(entity, 1));

                    ((Player) entity).getInventory().placeItemBackInInventory(_sourceSlots.getSlots().get(11).getItem().copy());
                    _sourceSlots.getSlots().get(11).set(copiedStack);

                    _player.containerMenu.broadcastChanges();
                }
            }

            // The enchantment check for slot 2. Like slots 0 and 1, the gate guarantees it holds
            // one YU_YU_GU_2.
            boolean cond_ben_ming_slot2 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(2).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:ben_ming_gu"))))
                            != 0;

            boolean cond_lian_slot2 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(2).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:lian_gu_shi_bao_liu"))))
                            != 0;

            // Slot 2 moves into slot 12, and slot 12's previous stack goes back to the player.
            if (cond_ben_ming_slot2 || cond_lian_slot2) {
                if (entity instanceof Player _player
                        && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                _sourceSlots) {
                    ItemStack copiedStack = (((entity instanceof Player _player2
                            && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(2).getItem()
                                            : ItemStack.EMPTY)).copy());

                    copiedStack.setCount(getAmountInGUISlot(entity, 2));

                    ((Player) entity).getInventory().placeItemBackInInventory(_sourceSlots.getSlots().get(12).getItem().copy());
                    _sourceSlots.getSlots().get(12).set(copiedStack);

                    _player.containerMenu.broadcastChanges();
                }
            }

            // The same check for slot 3, paired with output slot 13.
            boolean cond_ben_ming_slot3 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(3).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:ben_ming_gu"))))
                            != 0;

            boolean cond_lian_slot3 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(3).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:lian_gu_shi_bao_liu"))))
                            != 0;

            // The move for slot 3 into slot 13, with the count taken from slot 3.
            if (cond_ben_ming_slot3 || cond_lian_slot3) {
                if (entity instanceof Player _player
                        && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                _sourceSlots) {
                    ItemStack copiedStack = (((entity instanceof Player _player2
                            && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(3).getItem()
                                            : ItemStack.EMPTY)).copy());

                    copiedStack.setCount(getAmountInGUISlot(entity, 3));

                    ((Player) entity).getInventory().placeItemBackInInventory(_sourceSlots.getSlots().get(13).getItem().copy());
                    _sourceSlots.getSlots().get(13).set(copiedStack);

                    _player.containerMenu.broadcastChanges();
                }
            }

            // The same check for slot 4, paired with output slot 14.
            boolean cond_ben_ming_slot4 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(4).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:ben_ming_gu"))))
                            != 0;

            boolean cond_lian_slot4 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(4).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:lian_gu_shi_bao_liu"))))
                            != 0;

            // The move for slot 4 into slot 14.
            if (cond_ben_ming_slot4 || cond_lian_slot4) {
                if (entity instanceof Player _player
                        && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                _sourceSlots) {
                    ItemStack copiedStack = (((entity instanceof Player _player2
                            && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(4).getItem()
                                            : ItemStack.EMPTY)).copy());

                    copiedStack.setCount(getAmountInGUISlot(entity, 4));

                    ((Player) entity).getInventory().placeItemBackInInventory(_sourceSlots.getSlots().get(14).getItem().copy());
                    _sourceSlots.getSlots().get(14).set(copiedStack);

                    _player.containerMenu.broadcastChanges();
                }
            }

            // The same check for slot 5, paired with output slot 15.
            boolean cond_ben_ming_slot5 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(5).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:ben_ming_gu"))))
                            != 0;

            boolean cond_lian_slot5 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(5).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:lian_gu_shi_bao_liu"))))
                            != 0;

            // The move for slot 5 into slot 15.
            if (cond_ben_ming_slot5 || cond_lian_slot5) {
                if (entity instanceof Player _player
                        && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                _sourceSlots) {
                    ItemStack copiedStack = (((entity instanceof Player _player2
                            && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(5).getItem()
                                            : ItemStack.EMPTY)).copy());

                    copiedStack.setCount(getAmountInGUISlot(entity, 5));

                    ((Player) entity).getInventory().placeItemBackInInventory(_sourceSlots.getSlots().get(15).getItem().copy());
                    _sourceSlots.getSlots().get(15).set(copiedStack);

                    _player.containerMenu.broadcastChanges();
                }
            }

            // The same check for slot 6, paired with output slot 16.
            boolean cond_ben_ming_slot6 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(6).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:ben_ming_gu"))))
                            != 0;

            boolean cond_lian_slot6 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(6).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:lian_gu_shi_bao_liu"))))
                            != 0;

            // The move for slot 6 into slot 16.
            if (cond_ben_ming_slot6 || cond_lian_slot6) {
                if (entity instanceof Player _player
                        && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                _sourceSlots) {
                    ItemStack copiedStack = (((entity instanceof Player _player2
                            && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(6).getItem()
                                            : ItemStack.EMPTY)).copy());

                    copiedStack.setCount(getAmountInGUISlot(entity, 6));

                    ((Player) entity).getInventory().placeItemBackInInventory(_sourceSlots.getSlots().get(16).getItem().copy());
                    _sourceSlots.getSlots().get(16).set(copiedStack);

                    _player.containerMenu.broadcastChanges();
                }
            }

            // The same check for slot 7, the last input, paired with output slot 17.
            boolean cond_ben_ming_slot7 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(7).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:ben_ming_gu"))))
                            != 0;

            boolean cond_lian_slot7 =
                    (entity instanceof Player _player
                            && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(7).getItem()
                                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(world.registryAccess()
                                    .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(
                                                    "veldenia:lian_gu_shi_bao_liu"))))
                            != 0;

            // The move for slot 7 into slot 17. After it, all eight inputs have been checked.
            if (cond_ben_ming_slot7 || cond_lian_slot7) {
                if (entity instanceof Player _player
                        && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                _sourceSlots) {
                    ItemStack copiedStack = (((entity instanceof Player _player2
                            && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                                    _slMap
                                            ? _slMap.getSlots().get(7).getItem()
                                            : ItemStack.EMPTY)).copy());

                    copiedStack.setCount(getAmountInGUISlot(entity, 7));

                    ((Player) entity).getInventory().placeItemBackInInventory(_sourceSlots.getSlots().get(17).getItem().copy());
                    _sourceSlots.getSlots().get(17).set(copiedStack);

                    _player.containerMenu.broadcastChanges();
                }
            }

            // Clearing has to come after all eight moves. Each move copies its input slot, and
            // copying after the clear would copy an empty stack.
            if (entity instanceof Player _player
                    && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            _sourceSlots) {
                // Empties slots 0–7, which consumes the three YU_YU_GU_2 inputs. Slot 8 and slots
                // 10–17 keep their contents.
                _sourceSlots.getSlots().get(0).set(ItemStack.EMPTY);
                _sourceSlots.getSlots().get(1).set(ItemStack.EMPTY);
                _sourceSlots.getSlots().get(2).set(ItemStack.EMPTY);
                _sourceSlots.getSlots().get(3).set(ItemStack.EMPTY);
                _sourceSlots.getSlots().get(4).set(ItemStack.EMPTY);
                _sourceSlots.getSlots().get(5).set(ItemStack.EMPTY);
                _sourceSlots.getSlots().get(6).set(ItemStack.EMPTY);
                _sourceSlots.getSlots().get(7).set(ItemStack.EMPTY);

                // One broadcast covers all eight cleared slots.
                _player.containerMenu.broadcastChanges();
            }

            // Uses the scoreboard of the entity's own level.
            Scoreboard scoreboard = entity.level().getScoreboard();
            // The objective is looked up by its literal name on every call. The same string is
            // used as its name and display text when it is created.
            Objective objective = scoreboard.getObjective("中途加材料");

            // On the first run the objective does not exist yet, so it is created. It uses the
            // DUMMY criterion, so its scores change only when code or commands set them. It
            // renders as an integer, has display auto-update enabled and no number format.
            if (objective == null) {
                objective = scoreboard.addObjective(
                        "中途加材料",
                        ObjectiveCriteria.DUMMY,
                        Component.literal("中途加材料"),
                        ObjectiveCriteria.RenderType.INTEGER,
                        true,
                        null);
            }

            // The score is keyed by the entity's scoreboard name. getOrCreatePlayerScore adds an
            // entry when none exists yet.
            var scoreAccess = scoreboard.getOrCreatePlayerScore(
                    ScoreHolder.forNameOnly(entity.getScoreboardName()),
                    objective);
            // Sets this entity's score in that objective to 0, whatever value it held before.
            scoreAccess.set(0);

            {
                // Fields are written directly on the object returned by getData.
                VeldeniaModVariables.PlayerVariables _vars =
                        entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // LianGuJinDu and lg_ke are both reset to 0.
                _vars.LianGuJinDu = 0;
                _vars.lg_ke = 0;
                // GuFang is set to the fixed value 497.
                _vars.GuFang = 497;
                // Marks the variables for synchronisation once, after all three writes, so one
                // call covers every field changed here.
                _vars.markSyncDirty();
            }

            // Skipped on the client side, so the effect is added only on the server. The arguments
            // are a duration of 2 ticks and amplifier 1 (level 2), and the two false flags make
            // the effect non-ambient and hide its particles.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
        }
    }

    // True if the item in the given GUI slot is the given item; no open menu counts as an empty slot
    private static boolean slotEquals(Entity entity, int slotId, Item item) {
        // Compares only the Item, so enchantments, other components and count are ignored here;
        // counts are checked through getAmountInGUISlot. With no matching menu the item read is
        // air, so a check for air passes and a check for any other item fails.
        return (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
                ? _slots.getSlots().get(slotId).getItem()
                : ItemStack.EMPTY).getItem() == item;
    }

    /**
     * Returns the stack count in one slot of the open menu, or 0 when the entity is not a Player
     * or has a different menu open. A slot id past the end of the menu's slot list throws from
     * List.get.
     */
    private static int getAmountInGUISlot(Entity entity, int slotId) {
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
            // An empty slot holds an empty stack with a count of 0. The null branch also returns
            // 0.
            return _slots.getSlots().get(slotId).getItem() != null
                    ? _slots.getSlots().get(slotId).getItem().getCount()
                    : 0;
        }
        // The same 0 when there is no matching menu. So for such an entity the gate's count-of-1
        // checks fail and its count-of-0 checks pass.
        return 0;
    }
}
