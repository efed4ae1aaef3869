/*
 * Turns one arrangement of items in a custom menu into a reset of the player's refining state. The
 * arrangement is: the LianGu flag is false, slot 8 holds FENJIANGUGUFANG, slots 0 to 2 each hold
 * exactly one of three required Gu, and slots 3 to 7 are empty. When it matches, execute copies
 * any input carrying either of two enchantments into result slots 10 to 17 and clears inputs 0 to
 * 7. It then zeroes a scoreboard score, rewrites three player variables and applies a short LGKE
 * effect. Every slot read goes through the player's open container menu, which must implement
 * VeldeniaModMenus.MenuAccessor; getAmountInGUISlot supplies the stack counts.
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
 * Holds no fields, so each call reads the live menu contents and player data afresh and nothing
 * carries over between calls.
 */
public class Fenjiangugufang2Procedure {
    /**
     * The world argument is used only for its registry access, to look up the two enchantments.
     * The entity is at once the owner of the open menu, the holder of the player variables and the
     * scoreboard name that gets its score reset.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // Returns before any getData or instanceof work, since every later step dereferences the
        // entity.
        if (entity == null)
            return;
        // The whole procedure runs only if this guard passes, and && short-circuits, so a true
        // LianGu stops it before any slot is read. Item identity and exact counts are both
        // checked: slot 1 holding two GONGBEIGU gives getAmountInGUISlot 2, the guard fails and
        // nothing changes. For an entity that is not a Player, or a menu without MenuAccessor,
        // every slot read yields ItemStack.EMPTY, so the slot 8 item test fails and the call does
        // nothing. Slots 3 to 7 must show both the air item and a count of 0.
        if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
                && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY))
                        .getItem() == VeldeniaModItems.FENJIANGUGUFANG.get()
                && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY))
                        .getItem() == VeldeniaModItems.JIAN_QI_GU_2.get()
                && getAmountInGUISlot(entity, 0) == 1
                && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY))
                        .getItem() == VeldeniaModItems.GONGBEIGU.get()
                && getAmountInGUISlot(entity, 1) == 1
                && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY))
                        .getItem() == VeldeniaModItems.JIAN_YING_GU_2.get()
                && getAmountInGUISlot(entity, 2) == 1
                && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY))
                        .getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 3) == 0
                && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY))
                        .getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 4) == 0
                && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY))
                        .getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 5) == 0
                && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY))
                        .getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 6) == 0
                && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY))
                        .getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 7) == 0) {
            // Gu carrying either enchantment are copied to the matching result slot (10-17) before the inputs are cleared
            if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                // Takes a copy so result slot 10 holds its own stack; the original in slot 0 is
                // still read again and is only emptied in the clearing block further down.
                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
                // Sets the copy's count to the live count from getAmountInGUISlot. Under the guard
                // slot 0 holds exactly one item, so slot 10 receives a single Gu. For example, one
                // JIAN_QI_GU_2 with ben_ming_gu at level 1 becomes one copy in slot 10.
                _setstack.setCount(getAmountInGUISlot(entity, 0));
                // Whatever already sat in result slot 10 is handed back to the player's inventory
                // before it is overwritten, so a Gu kept by an earlier run is returned rather than
                // replaced. An empty slot 10 just passes an empty copy.
                _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).getItem().copy());
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
                // Pushes the changed slots to the client viewing the menu, so the moved Gu shows
                // up without waiting for the next sync.
                _player.containerMenu.broadcastChanges();
            }
            // Both enchantment keys are resolved with getOrThrow in every copy check. A registry
            // without veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu therefore throws
            // instead of skipping the copy. A nonzero level of either one is enough to keep the
            // Gu.
            if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                // Same copy step for input slot 1, whose kept Gu lands in result slot 11; the
                // input slot index plus 10 gives the result slot each time.
                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
                // Under the guard this count is 1, since slot 1 must hold exactly one GONGBEIGU.
                _setstack.setCount(getAmountInGUISlot(entity, 1));
                // The earlier content of slot 11 returns to the inventory first, so nothing in the
                // result slot is overwritten and lost.
                _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).getItem().copy());
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
                // Syncs this slot change on its own, separate from the sync after slot 10.
                _player.containerMenu.broadcastChanges();
            }
            // Checks input slot 2 for either enchantment; a nonzero level of ben_ming_gu or
            // lian_gu_shi_bao_liu sends the Gu to result slot 12.
            if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                // Copied before the clearing block runs, which is why all eight copy checks come
                // before any input is emptied.
                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
                // Under the guard slot 2 holds exactly one JIAN_YING_GU_2, so the copy carries a
                // count of 1.
                _setstack.setCount(getAmountInGUISlot(entity, 2));
                // Returns the old content of slot 12 to the inventory before the new stack is
                // placed there.
                _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).getItem().copy());
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
                // Sends the update for slot 12 to the client.
                _player.containerMenu.broadcastChanges();
            }
            // Same enchantment test for input slot 3, which maps to result slot 13.
            if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                // Copies slot 3's stack with its enchantments for placement in slot 13.
                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                // The count comes from the same helper, so a non-player or foreign menu would give
                // 0 here.
                _setstack.setCount(getAmountInGUISlot(entity, 3));
                // The previous slot 13 item goes back to the inventory before the slot is
                // reassigned.
                _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).getItem().copy());
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
                // Syncs slot 13 and the inventory change.
                _player.containerMenu.broadcastChanges();
            }
            // Input slot 4 pairs with result slot 14 and is tested the same way.
            if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                // Copy of slot 4's stack, taken before the inputs are cleared.
                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                // Sets the copy's count from the live slot 4 count.
                _setstack.setCount(getAmountInGUISlot(entity, 4));
                // Hands the old slot 14 content back to the inventory first.
                _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).getItem().copy());
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
                // Syncs slot 14.
                _player.containerMenu.broadcastChanges();
            }
            // Input slot 5 pairs with result slot 15.
            if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                // Copies slot 5's stack, keeping its enchantment data.
                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                // Count taken from getAmountInGUISlot for slot 5.
                _setstack.setCount(getAmountInGUISlot(entity, 5));
                // The earlier slot 15 item returns to the inventory before the overwrite.
                _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).getItem().copy());
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
                // Syncs slot 15.
                _player.containerMenu.broadcastChanges();
            }
            // Input slot 6 pairs with result slot 16.
            if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                // Copies slot 6's stack for placement in slot 16.
                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                // Count from the live slot 6 stack.
                _setstack.setCount(getAmountInGUISlot(entity, 6));
                // Slot 16's previous content is returned to the inventory first.
                _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).getItem().copy());
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
                // Syncs slot 16.
                _player.containerMenu.broadcastChanges();
            }
            // Input slot 7, the last input, pairs with result slot 17.
            if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY))
                    .getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY))
                            .getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                // Copies slot 7's stack for result slot 17.
                ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor
                        ? ((VeldeniaModMenus.MenuAccessor) _plrSlotItem.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                // Count from the live slot 7 stack.
                _setstack.setCount(getAmountInGUISlot(entity, 7));
                // Slot 17's previous content is returned to the inventory before it is replaced.
                _player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).getItem().copy());
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
                // Syncs slot 17; after this block every kept Gu sits in its result slot.
                _player.containerMenu.broadcastChanges();
            }
            // Empties inputs 0 to 7 only after all eight copy checks have read them; clearing
            // earlier would make every check see an empty stack. Slot 8 is not touched, so the
            // FENJIANGUGUFANG stays in place, and slots 10 to 17 keep the copies just placed.
            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
                // One sync covers all eight cleared slots.
                _player.containerMenu.broadcastChanges();
            }
            {
                // The score lives on the scoreboard of the entity's own level and is keyed by its
                // scoreboard name.
                Entity _ent = entity;
                // Scoreboard lookups and writes go through this level's scoreboard.
                Scoreboard _sc = _ent.level().getScoreboard();
                // Looks the objective up by name each call and creates it below if absent.
                Objective _so = _sc.getObjective("中途加材料");
                // A missing objective would make the score write impossible, so it is created on
                // first use.
                if (_so == null)
                    _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                // getOrCreatePlayerScore adds an entry if none exists, and set(0) overwrites any
                // earlier value, so the score is 0 after each successful run.
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
            }
            {
                // Each of the three blocks fetches the player-variable attachment again and
                // changes one field.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Resets LianGuJinDu to 0.
                _vars.LianGuJinDu = 0.0;
                // markSyncDirty flags the attachment so the changed value is sent to the client;
                // without it the client could keep showing the old value.
                _vars.markSyncDirty();
            }
            {
                // Resets lg_ke with the same fetch-write-mark pattern.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Sets lg_ke to 0.
                _vars.lg_ke = 0.0;
                // Flags the change to lg_ke for syncing.
                _vars.markSyncDirty();
            }
            {
                // GuFang is overwritten with a fixed value, not derived from any slot.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Sets GuFang to 609, whatever it held before.
                _vars.GuFang = 609.0;
                // Flags the GuFang change for syncing.
                _vars.markSyncDirty();
            }
            // The effect is added only on the server side; called on the client, every other step
            // still runs but no effect is applied. The MobEffectInstance lasts 2 ticks at
            // amplifier 1, which is level two, and is neither ambient nor visible, so it shows no
            // particles.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
        }
    }

    /**
     * Returns the item count in a menu slot, or 0 when the entity is not a Player or its open menu
     * does not implement MenuAccessor. The guard reads a 0 as an empty slot. An index outside the
     * slot list throws from get.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        // The pattern binding gives the cast menu as _menu, so no second cast is needed.
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            // Reads the stack currently in the slot; no copy is made.
            ItemStack stack = _menu.getSlots().get(sltid).getItem();
            // Guards against a null stack, in which case control falls through to return 0.
            if (stack != null)
                return stack.getCount();
        }
        // Reached for non-players, for menus without MenuAccessor and for a null stack, so callers
        // cannot tell these apart from an empty slot.
        return 0;
    }
}
