/*
 * Checks a player's open menu for one fixed ingredient layout and, on a match, clears the
 * ingredients and resets several pieces of player state. execute only acts while the player's
 * LianGu flag is false and the layout is exact: the item PAN_SHI_GU_GU_FANG in slot 8, one
 * SHI_PI_GU in slot 0, one HEI_SHI_GU in slot 1, exactly 50 GUCAIYUANSHI in slot 2, and slots 3 to
 * 7 empty. On a match, each slot from 0 to 7 whose stack carries either of two enchantments is
 * copied to the output slot ten places higher. Then slots 0 to 7 are emptied, a scoreboard score
 * and three player variables are reset, and a brief effect is applied. getAmountInGUISlot supplies
 * every stack count that the check and the copies read.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state between calls, so each call reads the menu and the
 * player data again.
 */
public class PanShiGuZhiZuoProcedure {
    /**
     * The world is used only for its registry access, to look up the two enchantments by key;
     * slots, scoreboard and variables all come from the entity. A layout that fails the check
     * changes nothing at all.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // The guard runs before the first getData call, which needs a real entity. A non-Player
        // entity gets past the guard but never passes the recipe check, because getAmountInGUISlot
        // returns 0 for it and slot 0 needs a count of exactly 1. Counts are compared with ==, so
        // 49 or 51 in slot 2 fails, and so does a second SHI_PI_GU in slot 0.
        if (entity == null)
            return;
        // Recipe check: recipe in slot 8, exact ingredients in slots 0-2, slots 3-7 empty
        if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && ((((entity instanceof Player ? ((Player)entity).containerMenu :
                null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                .getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.PAN_SHI_GU_GU_FANG.get()) &&
                (((
                (entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu.getSlots()
                .get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_PI_GU.get() &&
                getAmountInGUISlot(entity, 0) == 1) &&
                (((
                (entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu.getSlots()
                .get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HEI_SHI_GU.get() &&
                getAmountInGUISlot(entity, 1) == 1) &&
                (((
                (entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu.getSlots()
                .get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
                .get() &&
                getAmountInGUISlot(entity, 2) == 50) &&
                (((
                (entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu.getSlots()
                .get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() &&
                getAmountInGUISlot(entity, 3) == 0) &&
                (((
                (entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu.getSlots()
                .get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() &&
                getAmountInGUISlot(entity, 4) == 0) &&
                (((
                (entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu.getSlots()
                .get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() &&
                getAmountInGUISlot(entity, 5) == 0) &&
                (((
                (entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu.getSlots()
                .get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() &&
                getAmountInGUISlot(entity, 6) == 0) &&
                (((
                (entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu.getSlots()
                .get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() &&
                getAmountInGUISlot(entity, 7) == 0)) {
            // Ingredients carrying a preserving enchantment are copied to the output slots 10-17
            if (((((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                    .getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                    .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || (
                    ((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                            .getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                            .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) &&
                    entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Whatever output slot 10 already holds goes to the player's inventory first, so
                // earlier output is not overwritten. The vanilla Inventory drops any part that
                // does not fit. copy() gives the inventory its own stack, because the slot's stack
                // is replaced on the next line.
                _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
                // copyWithCount keeps the item and its enchantments, and the count is read from
                // slot 0. Being a copy, it is unaffected when slot 0 is cleared further down.
                // Example: one SHI_PI_GU with ben_ming_gu in slot 0 becomes one SHI_PI_GU with
                // ben_ming_gu in slot 10.
                _menu.getSlots().get(10).set((
                        ((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ?
                        _mmenu.getSlots().get(0).getItem() : ItemStack.EMPTY)
                        .copyWithCount(getAmountInGUISlot(entity, 0)));
                // Sends the changed slots of the open menu to the client, so the player sees the
                // new output at once.
                _player.containerMenu.broadcastChanges();
            }
            // The same test and transfer as for slot 0, now from slot 1 to slot 11. The test is
            // true when either enchantment has a nonzero level on the stack. Each getOrThrow call
            // throws if its key is absent from this world's enchantment registry.
            if (((((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                    .getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                    .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || (
                    ((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                            .getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                            .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) &&
                    entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Slot 11's previous stack is moved into the player's inventory before the slot is
                // replaced.
                _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
                // The recipe check fixed slot 1 at a count of 1, so a match places a single
                // enchanted HEI_SHI_GU here.
                _menu.getSlots().get(11).set((
                        ((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ?
                        _mmenu.getSlots().get(1).getItem() : ItemStack.EMPTY)
                        .copyWithCount(getAmountInGUISlot(entity, 1)));
                // Each block broadcasts its own slot changes instead of waiting for the final
                // clear.
                _player.containerMenu.broadcastChanges();
            }
            // Slot 2 maps to slot 12; every block pairs ingredient slot n with output slot n plus
            // 10.
            if (((((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                    .getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                    .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || (
                    ((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                            .getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                            .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) &&
                    entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Any existing stack in slot 12 is returned to the inventory before it is
                // replaced.
                _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
                // Slot 2 was checked to hold exactly 50, so an enchanted GUCAIYUANSHI stack
                // arrives here as 50 items in one stack.
                _menu.getSlots().get(12).set((
                        ((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ?
                        _mmenu.getSlots().get(2).getItem() : ItemStack.EMPTY)
                        .copyWithCount(getAmountInGUISlot(entity, 2)));
                // Pushes the slot 12 change to the viewing client.
                _player.containerMenu.broadcastChanges();
            }
            // Slot 3 maps to slot 13, using the same two-enchantment test; a level of 0 means the
            // enchantment is absent.
            if (((((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                    .getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                    .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || (
                    ((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                            .getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                            .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) &&
                    entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Slot 13's old contents go back to the player's inventory first.
                _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
                // The count comes from getAmountInGUISlot(entity, 3), read at copy time rather
                // than reused from the recipe check.
                _menu.getSlots().get(13).set((
                        ((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ?
                        _mmenu.getSlots().get(3).getItem() : ItemStack.EMPTY)
                        .copyWithCount(getAmountInGUISlot(entity, 3)));
                // Broadcasts the slot 13 update.
                _player.containerMenu.broadcastChanges();
            }
            // Slot 4 maps to slot 14.
            if (((((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                    .getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                    .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || (
                    ((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                            .getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                            .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) &&
                    entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Slot 14's previous stack is returned to the inventory before it is overwritten.
                _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
                // Copies slot 4's stack with its current count into slot 14.
                _menu.getSlots().get(14).set((
                        ((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ?
                        _mmenu.getSlots().get(4).getItem() : ItemStack.EMPTY)
                        .copyWithCount(getAmountInGUISlot(entity, 4)));
                // Broadcasts the slot 14 update.
                _player.containerMenu.broadcastChanges();
            }
            // Slot 5 maps to slot 15.
            if (((((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                    .getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                    .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || (
                    ((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                            .getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                            .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) &&
                    entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Slot 15's previous stack is returned to the inventory.
                _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
                // Copies slot 5's stack and count into slot 15.
                _menu.getSlots().get(15).set((
                        ((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ?
                        _mmenu.getSlots().get(5).getItem() : ItemStack.EMPTY)
                        .copyWithCount(getAmountInGUISlot(entity, 5)));
                // Broadcasts the slot 15 update.
                _player.containerMenu.broadcastChanges();
            }
            // Slot 6 maps to slot 16.
            if (((((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                    .getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                    .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || (
                    ((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                            .getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                            .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) &&
                    entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Slot 16's previous stack is returned to the inventory.
                _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
                // Copies slot 6's stack and count into slot 16.
                _menu.getSlots().get(16).set((
                        ((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ?
                        _mmenu.getSlots().get(6).getItem() : ItemStack.EMPTY)
                        .copyWithCount(getAmountInGUISlot(entity, 6)));
                // Broadcasts the slot 16 update.
                _player.containerMenu.broadcastChanges();
            }
            // Slot 7 maps to slot 17, the last pair; after this block the clearing step runs.
            if (((((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                    .getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                    .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                            ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || (
                    ((((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ? _mmenu
                            .getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world
                            .registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) &&
                    entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Slot 17's previous stack is returned to the inventory.
                _player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
                // Copies slot 7's stack and count into slot 17.
                _menu.getSlots().get(17).set((
                        ((entity instanceof Player ? ((Player)entity).containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mmenu) ?
                        _mmenu.getSlots().get(7).getItem() : ItemStack.EMPTY)
                        .copyWithCount(getAmountInGUISlot(entity, 7)));
                // Broadcasts the slot 17 update.
                _player.containerMenu.broadcastChanges();
            }
            // This runs only after all eight copy blocks. Those blocks read slots 0-7 as their
            // source, so clearing first would copy empty stacks. Slots 0 through 7 are emptied
            // here, while the recipe in slot 8 is left as it is.
            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Each slot is replaced with ItemStack.EMPTY rather than shrunk, so its whole
                // stack goes at once, enchanted or not. The copies already placed in slots 10 to
                // 17 are separate stacks and stay.
                _menu.getSlots().get(0).set(ItemStack.EMPTY);
                _menu.getSlots().get(1).set(ItemStack.EMPTY);
                _menu.getSlots().get(2).set(ItemStack.EMPTY);
                _menu.getSlots().get(3).set(ItemStack.EMPTY);
                _menu.getSlots().get(4).set(ItemStack.EMPTY);
                _menu.getSlots().get(5).set(ItemStack.EMPTY);
                _menu.getSlots().get(6).set(ItemStack.EMPTY);
                _menu.getSlots().get(7).set(ItemStack.EMPTY);
                // One broadcast covers all eight clears because they sit in the same menu.
                _player.containerMenu.broadcastChanges();
            }
            {
                // The score is kept on the entity's level scoreboard and applies to the entity
                // that passed the recipe check.
                Entity _ent = entity;
                Scoreboard _scoreboard = _ent.level().getScoreboard();
                // getObjective returns null when no objective with this name exists yet; the next
                // lines handle that case.
                Objective _objective = _scoreboard.getObjective("中途加材料");
                // On first use the objective is created as a dummy objective with integer
                // rendering, display auto-update on and no number format. Its display name is the
                // same literal as its name.
                if (_objective == null)
                    _objective = _scoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                // The score is keyed by the entity's scoreboard name through forNameOnly.
                // getOrCreatePlayerScore adds a missing entry, so the score ends at 0 whether or
                // not it existed before.
                _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent
                        .getScoreboardName()), _objective).set(0);
            }
            {
                // The variables object returned by getData is changed directly, and markSyncDirty
                // is called once after all three assignments.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // LianGuJinDu is reset to 0.0.
                _vars.LianGuJinDu = 0.0D;
                // lg_ke is reset to 0.0.
                _vars.lg_ke = 0.0D;
                // GuFang is set to the fixed value 43.0 rather than reset to zero.
                _vars.GuFang = 43.0D;
                // One markSyncDirty call covers the three assignments above.
                _vars.markSyncDirty();
            }
            // The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
            // ambient off and particles hidden.
            if (entity instanceof LivingEntity _livingEntity)
                if (!_livingEntity.level().isClientSide())
                    _livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
        }
    }

    /**
     * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
     * entity is not a Player, when the open menu is not a MenuAccessor, or when the slot returns
     * null. An empty slot also gives 0, since ItemStack.EMPTY reports a count of 0; the recipe
     * check relies on this when it requires 0 in slots 3 to 7.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        // Both pattern tests must hold before any slot is read, so the lookup only happens when
        // the open menu is a MenuAccessor.
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mmenu) {
            ItemStack stack = _mmenu.getSlots().get(sltid).getItem();
            // A null stack falls through to the 0 below instead of throwing on getCount.
            if (stack != null)
                return stack.getCount();
        }
        // Fallback used for non-players, other menus and null stacks alike.
        return 0;
    }
}
