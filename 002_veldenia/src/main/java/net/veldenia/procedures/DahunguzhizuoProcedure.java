/*
 * Runs one step of a custom menu's slot process. The step fires only when the entity's LianGu flag
 * is false and the open menu holds an exact layout: the recipe item in slot 8, one XIAO_HUN_GU in
 * each of slots 0 to 2, and slots 3 to 7 empty. execute reads the slots through
 * VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot supplies each stack count. Each input slot
 * i from 0 to 7 that carries either of two enchantments is copied to output slot i + 10, and then
 * all eight inputs are cleared. A scoreboard score, three player variables and a short mob effect
 * are reset or applied last, in that order.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields. All state it touches lives in the open menu's slots, the level's scoreboard and
 * the entity's attached PLAYER_VARIABLES data.
 */
public class DahunguzhizuoProcedure {
    /**
     * The world is used only to reach the enchantment registry. Every slot read goes through
     * entity.containerMenu, so the call acts on whichever menu the player has open at that moment.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // Needed before the first getData call below. For a non-player entity every slot read
        // yields ItemStack.EMPTY, so the gate fails at slot 8 and nothing changes.
        if (entity == null)
            return;
        // The gate is one chain of && checks, so it stops at the first failure. For example, if
        // slots 0, 1 and 2 hold 1, 1 and 2 XIAO_HUN_GU, the count check on slot 2 fails and no
        // slot is touched. getAmountInGUISlot runs only after the item in that slot has matched.
        // Slots 3 to 7 must match both the air item and a count of 0.
        if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) && ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                ? ((VeldeniaModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(8).getItem()
                : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGUGUFANG.get())
                && ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plr1.containerMenu).getSlots().get(0).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAO_HUN_GU.get() && getAmountInGUISlot(entity, 0) == 1)
                && ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(1).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAO_HUN_GU.get() && getAmountInGUISlot(entity, 1) == 1)
                && ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plr3.containerMenu).getSlots().get(2).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAO_HUN_GU.get() && getAmountInGUISlot(entity, 2) == 1)
                && ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plr4.containerMenu).getSlots().get(3).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
                && ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plr5.containerMenu).getSlots().get(4).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
                && ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plr6.containerMenu).getSlots().get(5).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
                && ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plr7.containerMenu).getSlots().get(6).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
                && ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plr8.containerMenu).getSlots().get(7).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
            // Tests slot 0 for a nonzero level of ben_ming_gu, or failing that of
            // lian_gu_shi_bao_liu. The ternary maps a nonzero level to 1 before comparing with 1,
            // so any level of 1 or more passes. Both registry lookups use getOrThrow, so an
            // unregistered key throws. If that happens here, execute stops before any slot has
            // changed. The second lookup runs only when the first enchantment's level is 0.
            if (((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                    ? ((VeldeniaModMenus.MenuAccessor) _plr9.containerMenu).getSlots().get(0).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1
                    || (((((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr10.containerMenu).getSlots().get(0).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                // Guards the casts on _player below. The same check appears before every write to
                // the menu.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    // The stack is copied so the output slot does not share an instance with the
                    // input slot. All copies must run before slots 0 to 7 are cleared below.
                    // Otherwise slots 1 and 2 would read as empty and their outputs would be lost.
                    ItemStack _setstack = (entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr11.containerMenu).getSlots().get(0).getItem()
                            : ItemStack.EMPTY)
                            .copy();
                    // Sets the copy's count to the live count of slot 0, which the gate has
                    // already fixed at 1.
                    _setstack.setCount(getAmountInGUISlot(entity, 0));
                    // Whatever sits in output slot 10 is returned to the player's inventory before
                    // it is overwritten. An earlier result left in slot 10 therefore moves to the
                    // inventory instead of being replaced and lost. A copy is handed over, so the
                    // slot's own stack is not shared with the inventory.
                    _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
                    // Pushes this output change to the client at once. It does not wait for the
                    // clearing sync further down.
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Same enchantment test as for slot 0, applied to input slot 1, whose output goes to
            // slot 11. The registry is looked up again on every test instead of once per call.
            if (((((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                    ? ((VeldeniaModMenus.MenuAccessor) _plr12.containerMenu).getSlots().get(1).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1
                    || (((((entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr13.containerMenu).getSlots().get(1).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                // If this cast guard failed, slot 1's stack would still be cleared below without
                // any output being written.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    // Read before the clearing block runs. Reading later would give an empty
                    // stack, because slot 1 is emptied unconditionally.
                    ItemStack _setstack = (entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr14.containerMenu).getSlots().get(1).getItem()
                            : ItemStack.EMPTY)
                            .copy();
                    // The count mirrors input slot 1, which the gate requires to be exactly 1.
                    _setstack.setCount(getAmountInGUISlot(entity, 1));
                    // Input 1 maps to output 11, following the rule output = input + 10. The
                    // previous contents of slot 11 go back to the inventory first.
                    _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
                    // Syncs output slot 11 to the client.
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Input slot 2 is tested for either enchantment, and its output goes to slot 12. An
            // unenchanted stack here skips the copy but is still removed by the clearing block.
            if (((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                    ? ((VeldeniaModMenus.MenuAccessor) _plr15.containerMenu).getSlots().get(2).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1
                    || (((((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr16.containerMenu).getSlots().get(2).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                // Same player and menu guard as the earlier output blocks.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    // The copy is taken from input slot 2 while it still holds its stack.
                    ItemStack _setstack = (entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr17.containerMenu).getSlots().get(2).getItem()
                            : ItemStack.EMPTY)
                            .copy();
                    // The count mirrors input slot 2, which the gate requires to be 1.
                    _setstack.setCount(getAmountInGUISlot(entity, 2));
                    // Previous contents of output slot 12 go back to the inventory before the new
                    // copy is placed, keeping the same displace-then-set order as slots 10 and 11.
                    _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
                    // Syncs output slot 12 to the client.
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Input 3 is tested with the same two enchantment lookups, and a match goes to output
            // 13. By the time this runs, outputs for slots 0 to 2 may already be written.
            if (((((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                    ? ((VeldeniaModMenus.MenuAccessor) _plr18.containerMenu).getSlots().get(3).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1
                    || (((((entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr19.containerMenu).getSlots().get(3).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                // Guard before writing output slot 13.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    // A copy of input slot 3 as it stands at this moment.
                    ItemStack _setstack = (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr20.containerMenu).getSlots().get(3).getItem()
                            : ItemStack.EMPTY)
                            .copy();
                    // Gives the copy the current count of slot 3, read through getAmountInGUISlot.
                    _setstack.setCount(getAmountInGUISlot(entity, 3));
                    // Output 13 = input 3 + 10. Anything already in slot 13 is first returned to
                    // the inventory.
                    _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
                    // Syncs output slot 13 to the client.
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Input slot 4 is checked for either enchantment, using the same short-circuit order:
            // ben_ming_gu first, then lian_gu_shi_bao_liu.
            if (((((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                    ? ((VeldeniaModMenus.MenuAccessor) _plr21.containerMenu).getSlots().get(4).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1
                    || (((((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr22.containerMenu).getSlots().get(4).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                // Guard before writing output slot 14.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    // A copy of input slot 4, taken before the clear.
                    ItemStack _setstack = (entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr23.containerMenu).getSlots().get(4).getItem()
                            : ItemStack.EMPTY)
                            .copy();
                    // The count comes from slot 4's live stack.
                    _setstack.setCount(getAmountInGUISlot(entity, 4));
                    // Output 14 = input 4 + 10. The earlier contents of slot 14 are returned
                    // first.
                    _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
                    // Syncs output slot 14 to the client.
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Input slot 5 receives the same two-enchantment test, with its output going to slot
            // 15.
            if (((((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                    ? ((VeldeniaModMenus.MenuAccessor) _plr24.containerMenu).getSlots().get(5).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1
                    || (((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr25.containerMenu).getSlots().get(5).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                // Guard before writing output slot 15.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    // A copy of input slot 5, taken before the clear.
                    ItemStack _setstack = (entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr26.containerMenu).getSlots().get(5).getItem()
                            : ItemStack.EMPTY)
                            .copy();
                    // The count comes from slot 5's live stack.
                    _setstack.setCount(getAmountInGUISlot(entity, 5));
                    // Output 15 = input 5 + 10. Whatever slot 15 held is given back to the
                    // inventory first.
                    _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
                    // Syncs output slot 15 to the client.
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Input slot 6 receives the same test, with its output going to slot 16.
            if (((((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                    ? ((VeldeniaModMenus.MenuAccessor) _plr27.containerMenu).getSlots().get(6).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1
                    || (((((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr28.containerMenu).getSlots().get(6).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                // Guard before writing output slot 16.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    // A copy of input slot 6, taken before the clear.
                    ItemStack _setstack = (entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr29.containerMenu).getSlots().get(6).getItem()
                            : ItemStack.EMPTY)
                            .copy();
                    // The count comes from slot 6's live stack.
                    _setstack.setCount(getAmountInGUISlot(entity, 6));
                    // Output 16 = input 6 + 10. The previous contents of slot 16 are returned
                    // first.
                    _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
                    // Syncs output slot 16 to the client.
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Input slot 7 is the last slot tested, with its output going to slot 17. Slots 8 and
            // 9 are not tested at all.
            if (((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                    ? ((VeldeniaModMenus.MenuAccessor) _plr30.containerMenu).getSlots().get(7).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel(
                            (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1
                    || (((((entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr31.containerMenu).getSlots().get(7).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                // Guard before writing output slot 17.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    // A copy of input slot 7, taken before the clear.
                    ItemStack _setstack = (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                            ? ((VeldeniaModMenus.MenuAccessor) _plr32.containerMenu).getSlots().get(7).getItem()
                            : ItemStack.EMPTY)
                            .copy();
                    // The count comes from slot 7's live stack.
                    _setstack.setCount(getAmountInGUISlot(entity, 7));
                    // Output 17 = input 7 + 10. The previous contents of slot 17 are returned
                    // first.
                    _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
                    // Syncs output slot 17 to the client.
                    _player.containerMenu.broadcastChanges();
                }
            }
            {
                // Clears inputs 0 to 7 whether or not they were copied. An unenchanted XIAO_HUN_GU
                // in slot 0, 1 or 2 is therefore used up. The recipe item in slot 8 is left in
                // place.
                Entity _ent = entity;
                // Same cast guard before the eight slot writes.
                if (_ent instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
                    ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
                    // Sends all eight clears in one sync after the last write.
                    _player.containerMenu.broadcastChanges();
                }
            }
            {
                // Resets one scoreboard score for the entity, whether or not any output was
                // copied.
                Entity _ent = entity;
                // Reads the scoreboard of the entity's level, so the objective and score below
                // belong to that level's scoreboard.
                Scoreboard _sc = _ent.level().getScoreboard();
                // The objective is looked up by its exact escaped name. The same literal serves as
                // both the name and the display text when the objective is created.
                Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
                // Creates the objective on first use, with dummy criteria, integer rendering,
                // display auto-update turned on and no number format. Doing the lookup first
                // avoids adding a second objective under a name that already exists.
                if (_so == null)
                    _so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
                            ObjectiveCriteria.RenderType.INTEGER, true, null);
                // The score is keyed by the entity's scoreboard name, not by a UUID. The entry is
                // created if missing and then set to 0.
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
            }
            {
                // This is the same attached data whose LianGu flag the gate checked.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Resets LianGuJinDu to 0 on every successful run.
                _vars.LianGuJinDu = 0;
                // Resets lg_ke to 0 as well.
                _vars.lg_ke = 0;
                // GuFang is overwritten with the fixed value 152, whatever it held before.
                _vars.GuFang = 152;
                // Marks the changed variables for syncing after all three writes, so the sync
                // includes the full set of changes.
                _vars.markSyncDirty();
            }
            // The effect is applied only on the logical server. It lasts 2 ticks at amplifier 1,
            // with the ambient and visible flags both false.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
        }
    }

    /**
     * Returns the stack count in menu slot sltid. It returns 0 when the entity is not a player,
     * when the open menu is not a MenuAccessor, or when the slot is empty. sltid must be a valid
     * index into getSlots(), or the list lookup throws.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        // The pattern match both tests the type and binds _plr for the slot read.
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            // Reads the live stack without copying it. Only its count is used.
            ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
            // A non-empty stack returns its count, for example 1 for a single XIAO_HUN_GU.
            if (!stack.isEmpty())
                return stack.getCount();
        }
        // An empty slot falls through to here, the same as a missing player or menu.
        return 0;
    }
}
