/*
 * Consumes one fixed set of three materials from the player's open custom menu, with a required
 * item in slot 8, and resets that player's progress state. execute checks the whole slot layout
 * first. It then copies any material carrying either of two enchantments from slots 0-7 into slots
 * 10-17, empties slots 0-7, zeroes a scoreboard score and two player variables, sets GuFang and
 * applies a short effect. Every slot read, including the count helper getAmountInGUISlot, goes
 * through the player's current containerMenu when it implements VeldeniaModMenus.MenuAccessor, and
 * reads as empty or zero otherwise. Slot 8 is read but never changed.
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
 * Holds only static members; the game code that calls execute is not in this class.
 */
public class Nifengzhangugufang2Procedure {

    /**
     * Does nothing unless the player flag LianGu is false and the menu layout matches exactly:
     * slot 8 holds NIFENGZHANGUGUFANG, slots 0, 1 and 2 each hold exactly one of three specific
     * items, and slots 3-7 are air with count 0. Count 2 of any material fails the check, as does
     * any extra item in slots 3-7. If the entity is not a Player, or its open menu is not a
     * MenuAccessor, slot 8 reads as ItemStack.EMPTY, so the check fails and nothing changes. world
     * is used only to look up the enchantment registry.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // 参数校验
        if (entity == null) return;

        // 逻辑检查：确保可炼蛊（蛊方与三只材料蛊各一，其余槽位为空）
        if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu &&
                (entity instanceof Player player5 && player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5
                        ? (menu5.getSlots().get(8)).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.NIFENGZHANGUGUFANG.get()
                && (entity instanceof Player player6 && player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6
                ? (menu6.getSlots().get(0)).getItem()
                : ItemStack.EMPTY).getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get() && getAmountInGUISlot(entity, 0) == 1
                && (entity instanceof Player player7 && player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7
                ? (menu7.getSlots().get(1)).getItem()
                : ItemStack.EMPTY).getItem() == VeldeniaModItems.FENGLIGU.get() && getAmountInGUISlot(entity, 1) == 1
                && (entity instanceof Player player8 && player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu8
                ? (menu8.getSlots().get(2)).getItem()
                : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get() && getAmountInGUISlot(entity, 2) == 1
                && (entity instanceof Player player9 && player9.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu9
                ? (menu9.getSlots().get(3)).getItem()
                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
                && (entity instanceof Player player10 && player10.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu10
                ? (menu10.getSlots().get(4)).getItem()
                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
                && (entity instanceof Player player11 && player11.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu11
                ? (menu11.getSlots().get(5)).getItem()
                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
                && (entity instanceof Player player12 && player12.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu12
                ? (menu12.getSlots().get(6)).getItem()
                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
                && (entity instanceof Player player13 && player13.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu13
                ? (menu13.getSlots().get(7)).getItem()
                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0
        ) {// 带有本命蛊或炼蛊时保留附魔的物品，从槽位 0-7 复制到槽位 10-17
            // A material is kept if it carries either enchantment at any nonzero level. getOrThrow
            // throws, rather than skipping, when veldenia:ben_ming_gu or
            // veldenia:lian_gu_shi_bao_liu is not in the world's enchantment registry. That
            // lookup runs even when the slot is empty. These eight copy blocks must stay ahead of
            // the clearing step below, or they would read the already-emptied slots.
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? true : false) == true
                    || ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                    ? true : false) == true) && entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu && true) {
                {
                    // Copies the material rather than moving it, so the later clearing of slot 0
                    // cannot remove what lands in slot 10.
                    ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc
                            ? menuAcc.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
                    // The count is read from the same slot 0, so the copy keeps the full stack
                    // size; after the entry check this is 1.
                    _setstack.setCount(getAmountInGUISlot(entity, 0));
                    // Whatever already sits in slot 10 goes back to the player's inventory before
                    // it is overwritten. Without this step it would be lost when the next line
                    // replaces it. For example, 3 items already in slot 10 are returned, then slot
                    // 10 holds the single copied material.
                    player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
                    // Replaces the holding slot's content with the copied stack from slot 0.
                    menu.getSlots().get(10).set(_setstack);
                    // Sends the slot changes of the open menu to the client so it shows the new
                    // holding slot at once.
                    player.containerMenu.broadcastChanges();
                }
            }
            // Same rule as for slot 0, here mapping material slot 1 to holding slot 11.
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? true : false) == true
                    || ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                    ? true : false) == true) && entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu && true) {
                {
                    // Copy of slot 1, taken before slot 1 is cleared further down.
                    ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc
                            ? menuAcc.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
                    // Count taken from slot 1 itself; the entry check requires it to be 1.
                    _setstack.setCount(getAmountInGUISlot(entity, 1));
                    // Returns the old content of slot 11 to the inventory before it is
                    // overwritten, so nothing already there is lost.
                    player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
                    menu.getSlots().get(11).set(_setstack);
                    player.containerMenu.broadcastChanges();
                }
            }
            // Same rule for the third material, mapping slot 2 to holding slot 12.
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? true : false) == true
                    || ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                    ? true : false) == true) && entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu && true) {
                {
                    // Copy of slot 2 that survives the clearing of the material row.
                    ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc
                            ? menuAcc.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 2));
                    // Empties holding slot 12 into the player's inventory first, then the copy
                    // takes its place on the next line.
                    player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
                    menu.getSlots().get(12).set(_setstack);
                    player.containerMenu.broadcastChanges();
                }
            }
            // Same rule for slot 3 to holding slot 13; the block only acts when slot 3 holds an
            // item with one of the two enchantments.
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? true : false) == true
                    || ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                    ? true : false) == true) && entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu && true) {
                {
                    ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc
                            ? menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                    // The count of slot 3 is used as is; after the entry check it is 0 for this
                    // slot.
                    _setstack.setCount(getAmountInGUISlot(entity, 3));
                    // The old content of holding slot 13 is handed back to the player before the
                    // slot is replaced.
                    player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
                    menu.getSlots().get(13).set(_setstack);
                    player.containerMenu.broadcastChanges();
                }
            }
            // Same rule for slot 4 to holding slot 14, acting only on an item with one of the two
            // enchantments.
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? true : false) == true
                    || ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                    ? true : false) == true) && entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu && true) {
                {
                    ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc
                            ? menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 4));
                    // Returns whatever slot 14 held to the inventory so replacing it loses
                    // nothing.
                    player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
                    menu.getSlots().get(14).set(_setstack);
                    player.containerMenu.broadcastChanges();
                }
            }
            // Same rule for slot 5 to holding slot 15.
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? true : false) == true
                    || ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                    ? true : false) == true) && entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu && true) {
                {
                    ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc
                            ? menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 5));
                    // Gives the former content of slot 15 back to the player before the copy
                    // overwrites it.
                    player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
                    menu.getSlots().get(15).set(_setstack);
                    player.containerMenu.broadcastChanges();
                }
            }
            // Same rule for slot 6 to holding slot 16.
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? true : false) == true
                    || ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                    ? true : false) == true) && entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu && true) {
                {
                    ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc
                            ? menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 6));
                    // Holding slot 16 is emptied into the inventory before it receives the copy.
                    player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
                    menu.getSlots().get(16).set(_setstack);
                    player.containerMenu.broadcastChanges();
                }
            }
            // Same rule for slot 7 to holding slot 17, the last pair; the pairing is always
            // material slot n to slot n plus 10.
            if ((((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
                    ? true : false) == true
                    || ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu
                    ? menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                    (Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
                    ? true : false) == true) && entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu && true) {
                {
                    ItemStack _setstack = (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAcc
                            ? menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                    _setstack.setCount(getAmountInGUISlot(entity, 7));
                    // The old content of slot 17 returns to the inventory, then the copy replaces
                    // it.
                    player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
                    menu.getSlots().get(17).set(_setstack);
                    player.containerMenu.broadcastChanges();
                }
            }
            // 清空材料槽位（Slot 0-7）
            if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu && true) {
                // Empties the whole material row, consuming every material whether or not it was
                // copied. An enchanted material survives only as its copy in slots 10-17. Slot 8
                // is not in this range, so the required item stays in place.
                menu.getSlots().get(0).set(ItemStack.EMPTY);
                menu.getSlots().get(1).set(ItemStack.EMPTY);
                menu.getSlots().get(2).set(ItemStack.EMPTY);
                menu.getSlots().get(3).set(ItemStack.EMPTY);
                menu.getSlots().get(4).set(ItemStack.EMPTY);
                menu.getSlots().get(5).set(ItemStack.EMPTY);
                menu.getSlots().get(6).set(ItemStack.EMPTY);
                menu.getSlots().get(7).set(ItemStack.EMPTY);
                // One broadcast covers all eight cleared slots.
                player.containerMenu.broadcastChanges();
            }
            {
                // 将“中途加材料”计分重置为 0
                Entity _clearEntity = (entity);
                // The scoreboard is the level's own, shared by every entity in that level, not a
                // per-player one.
                Scoreboard _clearScoreboard = _clearEntity.level().getScoreboard();
                // The objective is looked up by its display string, the same string used to create
                // it below.
                Objective _clearOb = _clearScoreboard.getObjective("中途加材料");
                // Creates the objective only on first use, as a dummy integer objective titled
                // with that same string. Later calls reuse it instead of adding a duplicate.
                if (_clearOb == null)
                    _clearOb = _clearScoreboard.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                // The score is keyed by the entity's scoreboard name, so it resets this player's
                // entry to 0 and creates the entry if absent. Entries of other players keep their
                // values.
                _clearScoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_clearEntity.getScoreboardName()), _clearOb).set(0);
            }
            // 重置炼蛊进度变量
            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
            // 设置蛊方并标记同步
            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 429;
            (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
            // Applies the effect only on the server side, for 2 ticks at amplifier 1 (level II).
            // The two false arguments make it non-ambient and hide its particles. A non-living
            // entity gets no effect, but the variable changes above still apply.
            if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                _entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
        }
    }

    /**
     * Returns the stack size in menu slot sltid of the player's open MenuAccessor menu. It returns
     * 0 for a non-player entity, for any other menu type and for an empty slot. execute uses it
     * both to check for exactly one material and to size each copied stack.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        // 安全性检查：确保实体为 Player 且容器菜单可用
        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
            // sltid is used directly as an index into the menu's slot list; execute only passes
            // 0-7.
            var slot = menuAccessor.getSlots().get(sltid);
            var itemStack = slot.getItem();
            // A null stack counts as 0, so callers can compare the result with 0 or 1 without
            // checking for null.
            return itemStack != null ? itemStack.getCount() : 0;
        }
        // Reached when the entity is not a Player or its open menu is not a MenuAccessor, such as
        // the plain inventory screen.
        return 0;
    }
}
