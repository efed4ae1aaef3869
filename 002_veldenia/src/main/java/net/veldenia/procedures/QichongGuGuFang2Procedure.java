/*
 * Consumes a fixed recipe laid out in the player's open mod menu. It fires when the player's
 * LianGu flag is off, slot 8 holds a QICHONG_GU_GU_FANG item, and slots 0 to 7 hold exactly one
 * HU_GU_2, one HU_GU, ten HEYU_2 and five empty slots. Before slots 0 to 7 are emptied, each
 * ingredient stack carrying the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into the
 * slot ten places higher, and whatever sat there is pushed back into the player's inventory. It
 * then zeroes the player's score on the named scoreboard objective and the LianGuJinDu and lg_ke
 * variables, sets GuFang to 563.0 and applies a brief LGKE effect on the server. Every slot read
 * goes through the player's containerMenu cast to MenuAccessor, with getAmountInGUISlot supplying
 * stack counts.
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
 * Stateless holder; everything it needs is read from the entity, its open menu and its attached
 * player variables on each call.
 */
public class QichongGuGuFang2Procedure {
    /**
     * Validates the recipe layout and, only when it matches exactly, preserves enchanted
     * ingredients, clears the input slots and resets the crafting-progress state; a failed match
     * changes nothing.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // Guards the getData and menu reads below, which would all fail on a null entity.
        if (entity == null)
            return;
        // All clauses are ANDed, so any mismatch skips the whole body. For a non-player, or a menu
        // that is not a MenuAccessor, each slot read yields ItemStack.EMPTY and a count of 0, so
        // the slot 8 comparison fails and nothing happens. Counts must match exactly: eleven
        // HEYU_2 in slot 2 fails just as nine would. Empty slots are tested both as air and as
        // count 0. Slot 8 is checked here but never cleared further down, so it stays in the menu.
        if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QICHONG_GU_GU_FANG.get()
                && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HU_GU_2.get()
                && (getAmountInGUISlot(entity, 0) == 1
                && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HU_GU.get())
                && (getAmountInGUISlot(entity, 1) == 1
                && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HEYU_2.get())
                && (getAmountInGUISlot(entity, 2) == 10
                && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
                && (getAmountInGUISlot(entity, 3) == 0
                && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
                && (getAmountInGUISlot(entity, 4) == 0
                && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
                && (getAmountInGUISlot(entity, 5) == 0
                && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
                && (getAmountInGUISlot(entity, 6) == 0
                && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
                && (getAmountInGUISlot(entity, 7) == 0)) {
            // Slot 0 is kept if either enchantment has a non-zero level; the ternary turns each
            // level into 1 or 0 before comparing. getOrThrow throws if the enchantment key is
            // absent from the registry, so both enchantments must be registered for this method to
            // run at all.
            if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                // Re-casts the player and menu because the pattern variables from the condition
                // are scoped to it.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    // Copies the stack so that clearing slot 0 afterwards does not also empty the
                    // preserved stack.
                    ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    // The count comes from the same slot, so with the entry check it is 1 here.
                    // For example, an enchanted HU_GU_2 with count 1 ends up in slot 10 as a
                    // single item.
                    _setstack.setCount(getAmountInGUISlot(entity, 0));
                    // Returns the current contents of slot 10 to the inventory before overwriting
                    // them, so an occupied target slot is not lost. If slot 10 held three items,
                    // those three go back to the player and slot 10 then receives the ingredient.
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
                    // Target slot is always the source index plus ten; slots 0 to 7 map to slots
                    // 10 to 17.
                    _menu.getSlots().get(10).set(_setstack);
                    // Pushes the changed slots to the client right after each transfer.
                    _player.containerMenu.broadcastChanges();
                }

            }
            // Same preservation step for slot 1 (the single HU_GU), targeting slot 11.
            if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    // Count is 1, read from slot 1 as the entry check required.
                    _setstack.setCount(getAmountInGUISlot(entity, 1));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
                    _menu.getSlots().get(11).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }

            }
            // Same preservation step for slot 2, targeting slot 12.
            if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    // Here the whole stack of ten HEYU_2 is carried over, so an enchanted stack
                    // lands in slot 12 with count 10.
                    _setstack.setCount(getAmountInGUISlot(entity, 2));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
                    _menu.getSlots().get(12).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }

            }
            // Slots 3 to 7 were required to be air with count 0 on entry. Their blocks keep the
            // same enchantment test and copy pattern, targeting slots 13 to 17.
            if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 3));
                    // Any prior contents of slot 13 go back to the inventory before the slot is
                    // overwritten.
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
                    _menu.getSlots().get(13).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }

            }
            // Slot 4 maps to slot 14 using the same test.
            if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 4));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
                    _menu.getSlots().get(14).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }

            }
            // Slot 5 maps to slot 15 using the same test.
            if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 5));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
                    _menu.getSlots().get(15).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }

            }
            // Slot 6 maps to slot 16 using the same test.
            if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 6));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
                    _menu.getSlots().get(16).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }

            }
            // Slot 7 maps to slot 17, the last target slot.
            if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack _setstack = (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 7));
                    _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
                    _menu.getSlots().get(17).set(_setstack);
                    _player.containerMenu.broadcastChanges();
                }

            }
            // Clearing happens only after all eight preservation blocks. If it ran first, every
            // copy above would read an empty stack.
            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                _menu.getSlots().get(0).set(ItemStack.EMPTY);
                _menu.getSlots().get(1).set(ItemStack.EMPTY);
                _menu.getSlots().get(2).set(ItemStack.EMPTY);
                _menu.getSlots().get(3).set(ItemStack.EMPTY);
                _menu.getSlots().get(4).set(ItemStack.EMPTY);
                _menu.getSlots().get(5).set(ItemStack.EMPTY);
                _menu.getSlots().get(6).set(ItemStack.EMPTY);
                _menu.getSlots().get(7).set(ItemStack.EMPTY);
                // One broadcast covers all eight cleared slots.
                _player.containerMenu.broadcastChanges();
            }
            {
                // Resets the player's score on the named objective to 0, so that counter starts
                // fresh for the next run.
                Entity _ent = entity;
                Scoreboard _sc = _ent.level().getScoreboard();
                Objective _so = _sc.getObjective("中途加材料");
                // Creates the objective on first use as a dummy integer objective with the literal
                // name as its display name, so the score write below never hits a missing
                // objective.
                if (_so == null)
                    _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                // The score is keyed by the entity's scoreboard name via a name-only holder, so it
                // follows that name rather than the entity instance.
                _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
            }
            {
                // Progress counter reset to 0. markSyncDirty flags the attached data so the change
                // is sent to the client.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.LianGuJinDu = 0;
                _vars.markSyncDirty();
            }
            {
                // lg_ke is zeroed in its own block, and each block fetches the attachment again
                // and marks it dirty.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.lg_ke = 0;
                _vars.markSyncDirty();
            }
            {
                // GuFang is set to the fixed value 563.0 for every successful run of this recipe.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.GuFang = 563.0;
                _vars.markSyncDirty();
            }
            // Effect is added only on the logical server. It lasts 2 ticks at amplifier 1, with
            // both ambient and visible set to false.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
        }
    }

    /**
     * Returns the stack count in the given menu slot, or 0 when the entity is not a player or its
     * open menu is not a MenuAccessor. An empty slot also yields 0.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
            ItemStack stack = accessor.getSlots().get(sltid).getItem();
            // The null check only covers a null stack returned by the slot. A non-null empty stack
            // still reports its own count.
            if (stack != null)
                return stack.getCount();
        }
        // Fallback for non-players and other menus. This makes the entry check's "count 0" clauses
        // pass trivially for them, although the item checks still fail.
        return 0;
    }
}
