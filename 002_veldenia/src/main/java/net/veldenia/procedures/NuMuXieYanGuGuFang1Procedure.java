/*
 * Checks whether a player's open mod menu holds an exact set of items, and if so it consumes them
 * and resets some per-player progress values. The recipe item must be in slot 8, with fixed
 * materials in slots 0–3, slots 4–7 empty and the player's LianGu flag false. When the check
 * passes, any item in slots 0–7 carrying either of two enchantments is copied into the matching
 * slot 10–17 before slots 0–7 are cleared. Two scoreboard objectives and three player variables
 * are then reset, and a short effect is applied on the server. getAmountInGUISlot supplies the
 * stack counts that both the check and the copies rely on.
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
 * Stateless holder: all work happens in the static execute call, and nothing is kept between
 * calls, so each call reads the menu afresh.
 */
public class NuMuXieYanGuGuFang1Procedure {
    /**
     * Runs as one pass: a single gate condition decides everything, and when it fails the method
     * returns without touching the menu, the scoreboard or the player variables. When it passes,
     * the steps run in a fixed order: preserve enchanted stacks, clear the input slots, reset the
     * scores, reset the variables, then apply the effect.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity cannot be read for variables or a menu, so the call does nothing.
        if (entity == null)
            return;
        // Every clause must hold, and && stops at the first one that fails. A non-player entity,
        // or a player without a MenuAccessor menu, reads ItemStack.EMPTY, whose item is air, so
        // the slot 8 test fails and nothing runs. Counts are exact rather than minimums. One
        // XIE_YAN_GU in each of slots 0 and 1 and 64 of each material in slots 2 and 3 passes,
        // while 63 in slot 2 fails. Slots 4–7 pass only when empty, because an empty stack reports
        // the air item and a count of 0.
        if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
                && (entity instanceof Player _plrCldHas10 && _plrCldHas10.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldHas10.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.NU_MU_XIE_YAN_GU_GU_FANG.get()
                && ((entity instanceof Player _plrCldHas11 && _plrCldHas11.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldHas11.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_YAN_GU.get() && getAmountInGUISlot(entity, 0) == 1)
                && ((entity instanceof Player _plrCldHas12 && _plrCldHas12.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldHas12.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_YAN_GU.get() && getAmountInGUISlot(entity, 1) == 1)
                && ((entity instanceof Player _plrCldHas13 && _plrCldHas13.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldHas13.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
                && ((entity instanceof Player _plrCldHas14 && _plrCldHas14.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldHas14.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && getAmountInGUISlot(entity, 3) == 64)
                && ((entity instanceof Player _plrCldHas15 && _plrCldHas15.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldHas15.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
                && ((entity instanceof Player _plrCldHas16 && _plrCldHas16.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldHas16.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
                && ((entity instanceof Player _plrCldHas17 && _plrCldHas17.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldHas17.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
                && ((entity instanceof Player _plrCldHas18 && _plrCldHas18.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldHas18.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
            // Preservation test for slot 0. The ?1:0 ==1 form reduces to "level is not 0" for
            // either the ben_ming_gu or the lian_gu_shi_bao_liu enchantment. getOrThrow throws if
            // either id is absent from the enchantment registry, so both must be registered for
            // this check to run at all.
            if (((entity instanceof Player _plrCldHas4 && _plrCldHas4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                    ? _gm.getSlots().get(0).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || ((entity instanceof Player _plrCldHas5 && _plrCldHas5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                            ? _gm.getSlots().get(0).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1) {
                // Repeats the player/menu test only to bind _plr. The outer gate has already
                // guaranteed it holds.
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    // A copy is taken so that clearing slot 0 further down cannot empty the stack
                    // placed in slot 10.
                    ItemStack _setstack = (entity instanceof Player _plrCldRem1 && _plrCldRem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldRem1.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
                    // Re-reads the live count of slot 0 through the helper, so the copy carries
                    // the full stack size. Here that is 1.
                    _setstack.setCount(getAmountInGUISlot(entity, 0));
                    // Whatever already sits in slot 10 is handed back to the player's inventory
                    // first. Overwriting it directly would destroy it.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(10).set(_setstack);
                    // Pushes the changed slot contents of the open menu to the client straight
                    // away.
                    _plr.containerMenu.broadcastChanges();
                }
            }

            // Same preservation for slot 1, whose target is slot 11. Throughout, source slot i
            // always maps to target slot 10 + i.
            if (((entity instanceof Player _plrCldHas6 && _plrCldHas6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                    ? _gm.getSlots().get(1).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || ((entity instanceof Player _plrCldHas7 && _plrCldHas7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                            ? _gm.getSlots().get(1).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1) {
                // Bound again only to get _plr, as for slot 0.
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plrCldRem2 && _plrCldRem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldRem2.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 1));
                    // Slot 11's previous occupant goes back to the inventory before the copy
                    // replaces it.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(11).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            }

            // Slot 2 maps to slot 12. An enchanted stack here would be moved whole, since the copy
            // takes the live count.
            if (((entity instanceof Player _plrCldHas8 && _plrCldHas8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                    ? _gm.getSlots().get(2).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || ((entity instanceof Player _plrCldHas9 && _plrCldHas9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                            ? _gm.getSlots().get(2).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1) {
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    // Copies slot 2's stack, for example 64 items, so the later clear of slot 2
                    // leaves this copy intact.
                    ItemStack _setstack = (entity instanceof Player _plrCldRem3 && _plrCldRem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldRem3.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 2));
                    // Returns the old slot 12 item to the inventory ahead of the overwrite.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(12).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            }

            // Slot 3 maps to slot 13, with the same two-enchantment test.
            if (((entity instanceof Player _plrCldHas10 && _plrCldHas10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                    ? _gm.getSlots().get(3).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || ((entity instanceof Player _plrCldHas11 && _plrCldHas11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                            ? _gm.getSlots().get(3).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1) {
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plrCldRem4 && _plrCldRem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldRem4.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                    // The count comes from the helper and matches slot 3's stack at this moment.
                    _setstack.setCount(getAmountInGUISlot(entity, 3));
                    // Slot 13's occupant is put back into the inventory so it is not lost.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(13).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            }

            // Slot 4 maps to slot 14, using the same test and transfer.
            if (((entity instanceof Player _plrCldHas12 && _plrCldHas12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                    ? _gm.getSlots().get(4).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || ((entity instanceof Player _plrCldHas13 && _plrCldHas13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                            ? _gm.getSlots().get(4).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1) {
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldRem5.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 4));
                    // Displaced slot 14 contents return to the player's inventory.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(14).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            }

            // Slot 5 maps to slot 15, using the same test and transfer.
            if (((entity instanceof Player _plrCldHas14 && _plrCldHas14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                    ? _gm.getSlots().get(5).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || ((entity instanceof Player _plrCldHas15 && _plrCldHas15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                            ? _gm.getSlots().get(5).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1) {
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plrCldRem6 && _plrCldRem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldRem6.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 5));
                    // Displaced slot 15 contents return to the player's inventory.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(15).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            }

            // Slot 6 maps to slot 16, using the same test and transfer.
            if (((entity instanceof Player _plrCldHas16 && _plrCldHas16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                    ? _gm.getSlots().get(6).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || ((entity instanceof Player _plrCldHas17 && _plrCldHas17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                            ? _gm.getSlots().get(6).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1) {
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plrCldRem7 && _plrCldRem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldRem7.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 6));
                    // Displaced slot 16 contents return to the player's inventory.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(16).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            }

            // Slot 7 maps to slot 17, the last of the eight preservation blocks.
            if (((entity instanceof Player _plrCldHas18 && _plrCldHas18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                    ? _gm.getSlots().get(7).getItem()
                    : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? 1
                    : 0) == 1
                    || ((entity instanceof Player _plrCldHas19 && _plrCldHas19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _gm
                            ? _gm.getSlots().get(7).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                            ? 1
                            : 0) == 1) {
                if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                    ItemStack _setstack = (entity instanceof Player _plrCldRem8 && _plrCldRem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldRem8.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 7));
                    // Displaced slot 17 contents return to the player's inventory.
                    _plr.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).getItem().copy());
                    ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(17).set(_setstack);
                    _plr.containerMenu.broadcastChanges();
                }
            }

            // Consumes the inputs. It must come after the eight copies above, because they read
            // slots 0–7. Only slots 0–7 are emptied here: the slot 8 item that the gate matched,
            // and slots 9 and above, are left as they are.
            if (entity instanceof Player $_player && $_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
                ((VeldeniaModMenus.MenuAccessor) $_player.containerMenu).getSlots().get(0)
                        .set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) $_player.containerMenu).getSlots().get(1)
                        .set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) $_player.containerMenu).getSlots().get(2)
                        .set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) $_player.containerMenu).getSlots().get(3)
                        .set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) $_player.containerMenu).getSlots().get(4)
                        .set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) $_player.containerMenu).getSlots().get(5)
                        .set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) $_player.containerMenu).getSlots().get(6)
                        .set(ItemStack.EMPTY);
                ((VeldeniaModMenus.MenuAccessor) $_player.containerMenu).getSlots().get(7)
                        .set(ItemStack.EMPTY);
                // One broadcast after all eight clears sends the emptied slots to the client.
                $_player.containerMenu.broadcastChanges();
            }
            {
                // Each scoreboard block reads the scoreboard from the entity's own level.
                Entity _ent = entity;
                Scoreboard _sc = _ent.level().getScoreboard();
                // The objective is looked up by its exact name and created on first use. A name
                // that differs by even one character would create a separate objective rather than
                // reset this one.
                Objective _so = _sc.getObjective("中途加材料1");
                // getObjective returns null when no objective has the name. The new one uses the
                // DUMMY criterion, so only commands or code change its scores.
                if (_so == null)
                    _so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
                            ObjectiveCriteria.RenderType.INTEGER, true, null);
                // Keys the score by the entity's scoreboard name and creates the entry if it is
                // missing, so the result is always 0 whether or not a score existed before.
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
            }
            {
                // Second objective, handled exactly as the first: found or created, then set to 0
                // for this entity.
                Entity _ent = entity;
                Scoreboard _sc = _ent.level().getScoreboard();
                Objective _so = _sc.getObjective("中途加材料2");
                if (_so == null)
                    _so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
                            ObjectiveCriteria.RenderType.INTEGER, true, null);
                // Resets this entity's score under the second objective to 0.
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
            }
            {
                // Each variable block fetches the attachment again and calls markSyncDirty after
                // writing its single field.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Resets LianGuJinDu to 0, stored as a double.
                _vars.LianGuJinDu = (double) 0;
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Resets lg_ke to 0.
                _vars.lg_ke = 0;
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Sets GuFang to 347 in the same way.
                _vars.GuFang = 347;
                _vars.markSyncDirty();
            }
            // Effects are added only on the logical server. The client copy would be replaced by
            // server state. The instance lasts 2 ticks at amplifier 1, and both false flags make
            // it non-ambient and hide its particles.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
        }
    }

    /**
     * Returns the count of the stack in menu slot sltid of the player's open MenuAccessor menu.
     * The gate uses it for exact-count checks and the transfers use it to size each copy.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        // Non-players, or players with any other menu open, fall through to 0.
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
            ItemStack itemstack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid)
                    .getItem();
            // An empty slot still yields a stack whose count is 0, so the null check only guards
            // against a missing stack.
            if (itemstack != null) {
                return itemstack.getCount();
            }
        }
        // A return of 0 reads as "nothing there" to callers, which is what the gate's empty-slot
        // clauses require.
        return 0;
    }
}
