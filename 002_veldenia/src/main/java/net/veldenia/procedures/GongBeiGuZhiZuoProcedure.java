/*
 * Turns one fixed input layout in the player's open mod menu into outputs. execute reads the slots
 * through the menu's accessor and gates on one player flag plus an exact item and count in slots 0
 * to 8. If the gate passes, each input slot from 0 to 7 that carries either of two named
 * enchantments is copied into the slot ten places higher. The output slot's old contents go to the
 * player's inventory first. After that the inputs are emptied, a scoreboard score and player
 * variables are reset, and a short effect is applied. getAmountInGUISlot supplies the stack counts
 * used by both the gate and the copies.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * This procedure checks the ingredients in the player's open mod menu. If they match, it moves
 * enchanted stacks from slots 0 to 7 into slots 10 to 17. It then clears slots 0 to 7 and resets
 * the crafting progress fields.
 */
public class GongBeiGuZhiZuoProcedure {
    /**
     * world is used only to reach the enchantment registry. If entity is not a Player, or its open
     * menu is not a MenuAccessor, every slot read below yields ItemStack.EMPTY. The gate then
     * fails and the call changes nothing. No message is sent when the gate fails.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity returns before any player data or slot is read.
        if (entity == null)
            return;
        // Every condition must hold at once. LianGu must be false, and slot 8 must hold the
        // GONG_BEI_GU_GU_FANG item, in any count since its count is not checked. Slots 0, 1 and 2
        // must each hold exactly one of their named item. Slots 3 to 7 must be empty, meaning the
        // air item with count 0. For example, slot 2 holding 2 netherite scrap gives a count of 2,
        // which is not 1, so nothing happens.
        if ((!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
                && ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(8).getItem() : ItemStack.EMPTY)
                        .getItem() == VeldeniaModItems.GONG_BEI_GU_GU_FANG.get())
                        && ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(0).getItem() : ItemStack.EMPTY)
                                .getItem() == VeldeniaModItems.QING_TONG_SHE_LI_GU.get())
                                && (getAmountInGUISlot(entity, 0) == 1))
                        && ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY)
                                .getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get())
                                && (getAmountInGUISlot(entity, 1) == 1))
                        && ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY)
                                .getItem() == Items.NETHERITE_SCRAP)
                                && (getAmountInGUISlot(entity, 2) == 1))
                        && ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY)
                                .getItem() == Blocks.AIR.asItem())
                                && (getAmountInGUISlot(entity, 3) == 0))
                        && ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY)
                                .getItem() == Blocks.AIR.asItem())
                                && (getAmountInGUISlot(entity, 4) == 0))
                        && ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY)
                                .getItem() == Blocks.AIR.asItem())
                                && (getAmountInGUISlot(entity, 5) == 0))
                        && ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY)
                                .getItem() == Blocks.AIR.asItem())
                                && (getAmountInGUISlot(entity, 6) == 0))
                        && ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY)
                                .getItem() == Blocks.AIR.asItem())
                                && (getAmountInGUISlot(entity, 7) == 0))
                        == true)) {
            // The "? 1 : 0) == 1" form reduces to "enchantment level is not zero". Because of ||,
            // the lian_gu_shi_bao_liu lookup runs only when ben_ming_gu has level 0 on the stack.
            // getOrThrow throws if a key is absent from the enchantment registry. At this first
            // check no slot has been changed yet.
            if ((((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(0).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1)
                    || (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1)
                            ? _menu1.getSlots().get(0).getItem()
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(
                                    (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                // The pattern match is repeated to bind _player and _menu for the writes below. If
                // it fails, this slot's copy is skipped.
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    // The helper hands back a copy, so the stack put into slot 10 is a separate
                    // object from the one in slot 0. The setCount below then cannot alter the
                    // input stack.
                    ItemStack copyitem = new Object() {
                        public ItemStack getItemStack(int sltid, Entity entity) {
                            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack retval = _menu.getSlots().get(sltid).getItem();
                                // A null slot item becomes ItemStack.EMPTY rather than a null
                                // reference.
                                if (retval != null)
                                    return retval.copy();
                                return ItemStack.EMPTY;
                            }
                            // When the entity is not a player with a MenuAccessor menu, the helper
                            // also returns ItemStack.EMPTY.
                            return ItemStack.EMPTY;
                        }
                    }.getItemStack(0, entity);
                    // The count comes from getAmountInGUISlot for the same slot, which matches
                    // what copy() already carried. With the layout the gate accepts, slot 0 holds
                    // 1 item, so the output gets count 1.
                    copyitem.setCount(getAmountInGUISlot(entity, 0));
                    ((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
                    // The previous contents of slot 10 were handed to the player's inventory on
                    // the line above. Overwriting here therefore does not destroy them, but
                    // swapping the two steps would.
                    _menu.getSlots().get(10).set(copyitem);
                    // broadcastChanges pushes the changed slots to the client after each single
                    // move, not once at the end.
                    _player.containerMenu.broadcastChanges();
                }
            }
            // The same two-enchantment test is applied to slot 1, the CHI_TIE_SHE_LI_GU input. A
            // match sends it to slot 11.
            if ((((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1)
                    || (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1)
                            ? _menu1.getSlots().get(1).getItem()
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(
                                    (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack copyitem = new Object() {
                        public ItemStack getItemStack(int sltid, Entity entity) {
                            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack retval = _menu.getSlots().get(sltid).getItem();
                                if (retval != null)
                                    return retval.copy();
                                return ItemStack.EMPTY;
                            }
                            return ItemStack.EMPTY;
                        }
                    }.getItemStack(1, entity);
                    // For the accepted layout, slot 1 holds exactly 1 item, so the copy placed in
                    // slot 11 has count 1.
                    copyitem.setCount(getAmountInGUISlot(entity, 1));
                    ((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
                    // This runs only after slot 11's old stack was returned to the inventory on
                    // the preceding line.
                    _menu.getSlots().get(11).set(copyitem);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Slot 2 holds the single netherite scrap the gate required. If it carries either
            // enchantment, it is copied to slot 12.
            if ((((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(2).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1)
                    || (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1)
                            ? _menu1.getSlots().get(2).getItem()
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(
                                    (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack copyitem = new Object() {
                        public ItemStack getItemStack(int sltid, Entity entity) {
                            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack retval = _menu.getSlots().get(sltid).getItem();
                                if (retval != null)
                                    return retval.copy();
                                return ItemStack.EMPTY;
                            }
                            return ItemStack.EMPTY;
                        }
                    }.getItemStack(2, entity);
                    // The count is taken from slot 2, which is 1 under the gate's layout.
                    copyitem.setCount(getAmountInGUISlot(entity, 2));
                    ((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
                    _menu.getSlots().get(12).set(copyitem);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Slot 3 pairs with slot 13 by the same rule: the output index is the input index plus
            // 10.
            if ((((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(3).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1)
                    || (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1)
                            ? _menu1.getSlots().get(3).getItem()
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(
                                    (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack copyitem = new Object() {
                        public ItemStack getItemStack(int sltid, Entity entity) {
                            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack retval = _menu.getSlots().get(sltid).getItem();
                                if (retval != null)
                                    return retval.copy();
                                return ItemStack.EMPTY;
                            }
                            return ItemStack.EMPTY;
                        }
                    }.getItemStack(3, entity);
                    copyitem.setCount(getAmountInGUISlot(entity, 3));
                    ((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
                    _menu.getSlots().get(13).set(copyitem);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Slot 4 pairs with slot 14 under the same enchantment test and return-then-overwrite
            // order.
            if ((((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(4).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1)
                    || (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1)
                            ? _menu1.getSlots().get(4).getItem()
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(
                                    (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack copyitem = new Object() {
                        public ItemStack getItemStack(int sltid, Entity entity) {
                            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack retval = _menu.getSlots().get(sltid).getItem();
                                if (retval != null)
                                    return retval.copy();
                                return ItemStack.EMPTY;
                            }
                            return ItemStack.EMPTY;
                        }
                    }.getItemStack(4, entity);
                    copyitem.setCount(getAmountInGUISlot(entity, 4));
                    ((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
                    _menu.getSlots().get(14).set(copyitem);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Slot 5 pairs with slot 15 under the same rule.
            if ((((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(5).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1)
                    || (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1)
                            ? _menu1.getSlots().get(5).getItem()
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(
                                    (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack copyitem = new Object() {
                        public ItemStack getItemStack(int sltid, Entity entity) {
                            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack retval = _menu.getSlots().get(sltid).getItem();
                                if (retval != null)
                                    return retval.copy();
                                return ItemStack.EMPTY;
                            }
                            return ItemStack.EMPTY;
                        }
                    }.getItemStack(5, entity);
                    copyitem.setCount(getAmountInGUISlot(entity, 5));
                    ((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
                    _menu.getSlots().get(15).set(copyitem);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Slot 6 pairs with slot 16 under the same rule.
            if ((((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(6).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1)
                    || (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1)
                            ? _menu1.getSlots().get(6).getItem()
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(
                                    (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack copyitem = new Object() {
                        public ItemStack getItemStack(int sltid, Entity entity) {
                            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack retval = _menu.getSlots().get(sltid).getItem();
                                if (retval != null)
                                    return retval.copy();
                                return ItemStack.EMPTY;
                            }
                            return ItemStack.EMPTY;
                        }
                    }.getItemStack(6, entity);
                    copyitem.setCount(getAmountInGUISlot(entity, 6));
                    ((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
                    _menu.getSlots().get(16).set(copyitem);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Slot 7 pairs with slot 17. This is the last copy and must finish before the clear
            // below.
            if ((((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) ? _menu1.getSlots().get(7).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel(
                            (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                    .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
                    ? 1
                    : 0) == 1)
                    || (((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1)
                            ? _menu1.getSlots().get(7).getItem()
                            : ItemStack.EMPTY)
                            .getEnchantmentLevel(
                                    (world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
                            ? 1
                            : 0) == 1)) {
                if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                    ItemStack copyitem = new Object() {
                        public ItemStack getItemStack(int sltid, Entity entity) {
                            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                                ItemStack retval = _menu.getSlots().get(sltid).getItem();
                                if (retval != null)
                                    return retval.copy();
                                return ItemStack.EMPTY;
                            }
                            return ItemStack.EMPTY;
                        }
                    }.getItemStack(7, entity);
                    copyitem.setCount(getAmountInGUISlot(entity, 7));
                    ((Player) entity).getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
                    _menu.getSlots().get(17).set(copyitem);
                    _player.containerMenu.broadcastChanges();
                }
            }
            // Slots 10 to 17 must already hold their copies before this clear runs. Otherwise the
            // marked stacks from slots 0 to 7 would be lost rather than moved.
            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Every input from 0 to 7 is emptied whether or not it was copied, so unenchanted
                // ingredients are consumed with no output. Slot 8 is left as it was.
                _menu.getSlots().get(0).set(ItemStack.EMPTY);
                _menu.getSlots().get(1).set(ItemStack.EMPTY);
                _menu.getSlots().get(2).set(ItemStack.EMPTY);
                _menu.getSlots().get(3).set(ItemStack.EMPTY);
                _menu.getSlots().get(4).set(ItemStack.EMPTY);
                _menu.getSlots().get(5).set(ItemStack.EMPTY);
                _menu.getSlots().get(6).set(ItemStack.EMPTY);
                _menu.getSlots().get(7).set(ItemStack.EMPTY);
                // A single sync sends all eight cleared slots to the client.
                _player.containerMenu.broadcastChanges();
            }
            // The scoreboard is taken from the entity's own level.
            Scoreboard _sc = entity.level().getScoreboard();
            // The objective is found by the literal name below. The same literal is used again if
            // it has to be created.
            Objective _so = _sc.getObjective("中途加材料");
            if (_so == null) {
                // A missing objective is created here. It uses the DUMMY criterion, so only
                // commands or code change its scores. It renders as an integer, uses the same
                // literal as its display name, has display auto-update on, and has no number
                // format.
                _so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
            }
            // The score holder is keyed by the entity's scoreboard name. getOrCreatePlayerScore
            // adds an entry on the first run, so the set below always has a target.
            ScoreAccess _setval = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so);
            // The player's score on that objective becomes 0, whatever it held before.
            _setval.set(0);
            {
                // Each reset fetches the player-variables attachment and marks it for sync. This
                // lets the new value be sent to the client.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                _vars.LianGuJinDu = 0;
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // lg_ke is set back to 0 and flagged for sync like LianGuJinDu above.
                _vars.lg_ke = 0;
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // GuFang is set to the fixed value 46 rather than cleared to 0.
                _vars.GuFang = 46;
                _vars.markSyncDirty();
            }
            // The effect is added only on the server side. It is LGKE for 2 ticks at amplifier 1,
            // with ambient and visible both false, so it shows no particles.
            if (entity instanceof LivingEntity _livingEntity0 && !_livingEntity0.level().isClientSide())
                _livingEntity0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, (false), (false)));
        }
    }

    /**
     * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
     * returns 0 when the entity is not a player, the menu is another type, or the slot item is
     * null. An empty slot also gives 0, since an empty stack has count 0. The gate compares this
     * value with 1 and 0, and the copy steps reuse it as the output count.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            ItemStack _stk = _menu.getSlots().get(sltid).getItem();
            // The null check keeps getCount from being called on a missing stack.
            if (_stk != null)
                return _stk.getCount();
        }
        // This one fallback value covers every case that cannot supply a stack.
        return 0;
    }
}
