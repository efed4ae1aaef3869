/*
 * Runs one crafting step in a custom menu: when slot 8 holds SUAN_SHUI_GU_GU_FANG, slots 0 to 2
 * hold exactly one each of CHOU_PI_FEI_CHONG, a spider eye and a verdant froglight, slots 3 to 7
 * are empty and the player's LianGu variable is false, it uses up the inputs and resets the
 * player's progress state. execute reads every slot through the player's open container menu,
 * which must implement VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot supplies the stack
 * counts for both the gate and the copies. Each input stack that carries the ben_ming_gu or
 * lian_gu_shi_bao_liu enchantment is first copied into the slot ten places up (0 to 10, 1 to 11,
 * up to 7 to 17), and only after that are slots 0 to 7 emptied. Last, the player's score in the
 * 中途加材料 objective, LianGuJinDu and lg_ke go to 0, GuFang goes to 48, and on the server a short
 * LGKE effect is applied.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps nothing between calls; all state it reads or writes lives in
 * the player's open menu, the level's scoreboard and the player's attached variables.
 */
public class SuanShuiGuZhiZuoProcedure {
    /**
     * world is used only to look up the two enchantments in its registry access. entity must be a
     * player with a MenuAccessor menu open; otherwise every slot read falls back to
     * ItemStack.EMPTY, the slot-8 check fails and nothing changes.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity returns before any slot, score or variable is touched.
        if (entity == null)
            return;
        // Gate: LianGu must be false and the exact recipe must be in place. Slot 8's item is
        // checked but not its count. Slots 0 to 2 need exactly one of their item each, so two
        // spider eyes in slot 1 give a count of 2 and the whole call does nothing. Slots 3 to 7
        // must be both air and count 0. Since && short-circuits, later slots are read only while
        // earlier ones match.
        if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (entity instanceof Player _plrCldCheck106 && _plrCldCheck106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck136 ? _mCldRangedItemCheck136.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SUAN_SHUI_GU_GU_FANG.get()
                && ((entity instanceof Player _plrCldCheck112 && _plrCldCheck112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck142 ? _mCldRangedItemCheck142.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHOU_PI_FEI_CHONG.get() && getAmountInGUISlot(entity, 0) == 1
                && (entity instanceof Player _plrCldCheck118 && _plrCldCheck118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck148 ? _mCldRangedItemCheck148.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Items.SPIDER_EYE && getAmountInGUISlot(entity, 1) == 1
                && (entity instanceof Player _plrCldCheck124 && _plrCldCheck124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck154 ? _mCldRangedItemCheck154.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.VERDANT_FROGLIGHT.asItem() && getAmountInGUISlot(entity, 2) == 1
                && (entity instanceof Player _plrCldCheck130 && _plrCldCheck130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck160 ? _mCldRangedItemCheck160.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0
                && (entity instanceof Player _plrCldCheck136 && _plrCldCheck136.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck166 ? _mCldRangedItemCheck166.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0
                && (entity instanceof Player _plrCldCheck142 && _plrCldCheck142.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck172 ? _mCldRangedItemCheck172.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0
                && (entity instanceof Player _plrCldCheck148 && _plrCldCheck148.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck178 ? _mCldRangedItemCheck178.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
                && (entity instanceof Player _plrCldCheck154 && _plrCldCheck154.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck184 ? _mCldRangedItemCheck184.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
            // Slot 0 is carried over only if its stack has a non-zero level of either enchantment.
            // The ternary yields 1 for a level of, say, 1 or 3 and 0 for none, so comparing it to
            // 1 is the same as testing level != 0. lookupOrThrow and getOrThrow throw if the
            // enchantment registry or key is missing, which ends the call here before any slot is
            // cleared.
            if ((((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck156 ? _mCldRangedItemCheck156.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck158 ? _mCldRangedItemCheck158.getSlots().get(0).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _plr160) {
                // The menu is fetched again from the player for this block and for each later one,
                // so each block acts on whatever menu is open at that moment.
                AbstractContainerMenu _menu160 = _plr160.containerMenu;
                if (_menu160 instanceof VeldeniaModMenus.MenuAccessor _mCldRangedAccess160) {
                    // copy() gives slot 10 its own stack, so emptying slot 0 further down cannot
                    // also empty what was carried over.
                    ItemStack _setstack160 = (entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck165 ? _mCldRangedItemCheck165.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
                    // The count is read again from slot 0 through getAmountInGUISlot, so it
                    // matches what the slot holds; under the gate that is 1.
                    _setstack160.setCount(getAmountInGUISlot(entity, 0));
                    // set replaces whatever slot 10 held, not merged; an existing stack there
                    // goes to the player's inventory first.
                    ((Player) entity).getInventory().placeItemBackInInventory(_mCldRangedAccess160.getSlots().get(10).getItem().copy());
                    // After this set, slot 10 holds the carried-over stack, e.g. one enchanted
                    // CHOU_PI_FEI_CHONG, while slot 0 still holds the original until the clearing
                    // step.
                    _mCldRangedAccess160.getSlots().get(10).set(_setstack160);
                    // broadcastChanges sends the changed slots to the client so the menu on screen
                    // matches the server.
                    _plr160.containerMenu.broadcastChanges();
                }
            }
            // Same enchantment test as for slot 0, now for slot 1 (the spider eye), whose stack
            // would go to slot 11.
            if ((((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck167 ? _mCldRangedItemCheck167.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck169 ? _mCldRangedItemCheck169.getSlots().get(1).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _plr171) {
                AbstractContainerMenu _menu171 = _plr171.containerMenu;
                if (_menu171 instanceof VeldeniaModMenus.MenuAccessor _mCldRangedAccess171) {
                    // Independent copy of slot 1's stack for slot 11.
                    ItemStack _setstack171 = (entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck176 ? _mCldRangedItemCheck176.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
                    // Count taken from slot 1, which is 1 under the gate.
                    _setstack171.setCount(getAmountInGUISlot(entity, 1));
                    ((Player) entity).getInventory().placeItemBackInInventory(_mCldRangedAccess171.getSlots().get(11).getItem().copy());
                    // Slot 11 gets the copy after its old contents have gone to the inventory on
                    // the line above.
                    _mCldRangedAccess171.getSlots().get(11).set(_setstack171);
                    _plr171.containerMenu.broadcastChanges();
                }
            }
            // Same enchantment test for slot 2 (the verdant froglight), whose stack would go to
            // slot 12.
            if ((((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck178 ? _mCldRangedItemCheck178.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck180 ? _mCldRangedItemCheck180.getSlots().get(2).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _plr182) {
                AbstractContainerMenu _menu182 = _plr182.containerMenu;
                if (_menu182 instanceof VeldeniaModMenus.MenuAccessor _mCldRangedAccess182) {
                    // Independent copy of slot 2's stack, with its count set on the next line.
                    ItemStack _setstack182 = (entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck187 ? _mCldRangedItemCheck187.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
                    _setstack182.setCount(getAmountInGUISlot(entity, 2));
                    ((Player) entity).getInventory().placeItemBackInInventory(_mCldRangedAccess182.getSlots().get(12).getItem().copy());
                    // Slot 12 takes the copy; its previous stack was moved to the player's
                    // inventory just before.
                    _mCldRangedAccess182.getSlots().get(12).set(_setstack182);
                    _plr182.containerMenu.broadcastChanges();
                }
            }
            // Same enchantment test for slot 3, whose stack would go to slot 13.
            if ((((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck189 ? _mCldRangedItemCheck189.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck191 ? _mCldRangedItemCheck191.getSlots().get(3).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _plr193) {
                AbstractContainerMenu _menu193 = _plr193.containerMenu;
                if (_menu193 instanceof VeldeniaModMenus.MenuAccessor _mCldRangedAccess193) {
                    // Copy of slot 3's stack with the count read from slot 3.
                    ItemStack _setstack193 = (entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck198 ? _mCldRangedItemCheck198.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                    _setstack193.setCount(getAmountInGUISlot(entity, 3));
                    ((Player) entity).getInventory().placeItemBackInInventory(_mCldRangedAccess193.getSlots().get(13).getItem().copy());
                    _mCldRangedAccess193.getSlots().get(13).set(_setstack193);
                    _plr193.containerMenu.broadcastChanges();
                }
            }
            // Same enchantment test for slot 4, whose stack would go to slot 14.
            if ((((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck200 ? _mCldRangedItemCheck200.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck202 ? _mCldRangedItemCheck202.getSlots().get(4).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _plr204) {
                AbstractContainerMenu _menu204 = _plr204.containerMenu;
                if (_menu204 instanceof VeldeniaModMenus.MenuAccessor _mCldRangedAccess204) {
                    // Copy of slot 4's stack with the count read from slot 4.
                    ItemStack _setstack204 = (entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck209 ? _mCldRangedItemCheck209.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                    _setstack204.setCount(getAmountInGUISlot(entity, 4));
                    ((Player) entity).getInventory().placeItemBackInInventory(_mCldRangedAccess204.getSlots().get(14).getItem().copy());
                    _mCldRangedAccess204.getSlots().get(14).set(_setstack204);
                    _plr204.containerMenu.broadcastChanges();
                }
            }
            // Same enchantment test for slot 5, whose stack would go to slot 15.
            if ((((entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck211 ? _mCldRangedItemCheck211.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck36 && _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck213 ? _mCldRangedItemCheck213.getSlots().get(5).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _plr215) {
                AbstractContainerMenu _menu215 = _plr215.containerMenu;
                if (_menu215 instanceof VeldeniaModMenus.MenuAccessor _mCldRangedAccess215) {
                    // Copy of slot 5's stack with the count read from slot 5.
                    ItemStack _setstack215 = (entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck220 ? _mCldRangedItemCheck220.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                    _setstack215.setCount(getAmountInGUISlot(entity, 5));
                    ((Player) entity).getInventory().placeItemBackInInventory(_mCldRangedAccess215.getSlots().get(15).getItem().copy());
                    _mCldRangedAccess215.getSlots().get(15).set(_setstack215);
                    _plr215.containerMenu.broadcastChanges();
                }
            }
            // Same enchantment test for slot 6, whose stack would go to slot 16.
            if ((((entity instanceof Player _plrCldCheck40 && _plrCldCheck40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck222 ? _mCldRangedItemCheck222.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck42 && _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck224 ? _mCldRangedItemCheck224.getSlots().get(6).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _plr226) {
                AbstractContainerMenu _menu226 = _plr226.containerMenu;
                if (_menu226 instanceof VeldeniaModMenus.MenuAccessor _mCldRangedAccess226) {
                    // Copy of slot 6's stack with the count read from slot 6.
                    ItemStack _setstack226 = (entity instanceof Player _plrCldCheck44 && _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck231 ? _mCldRangedItemCheck231.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                    _setstack226.setCount(getAmountInGUISlot(entity, 6));
                    ((Player) entity).getInventory().placeItemBackInInventory(_mCldRangedAccess226.getSlots().get(16).getItem().copy());
                    _mCldRangedAccess226.getSlots().get(16).set(_setstack226);
                    _plr226.containerMenu.broadcastChanges();
                }
            }
            // Same enchantment test for slot 7, whose stack would go to slot 17, the last of the
            // output slots.
            if ((((entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck233 ? _mCldRangedItemCheck233.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck48 && _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck235 ? _mCldRangedItemCheck235.getSlots().get(7).getItem() : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
                    && entity instanceof Player _plr237) {
                AbstractContainerMenu _menu237 = _plr237.containerMenu;
                if (_menu237 instanceof VeldeniaModMenus.MenuAccessor _mCldRangedAccess237) {
                    // Copy of slot 7's stack with the count read from slot 7.
                    ItemStack _setstack237 = (entity instanceof Player _plrCldCheck50 && _plrCldCheck50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRangedItemCheck242 ? _mCldRangedItemCheck242.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                    _setstack237.setCount(getAmountInGUISlot(entity, 7));
                    ((Player) entity).getInventory().placeItemBackInInventory(_mCldRangedAccess237.getSlots().get(17).getItem().copy());
                    // Slot 17 takes the copy after its old contents went back to the inventory.
                    _mCldRangedAccess237.getSlots().get(17).set(_setstack237);
                    _plr237.containerMenu.broadcastChanges();
                }
            }
            // Clearing must come after all the copies above, since they read from the still-filled
            // input slots. Reversing the order would copy empty stacks. The item in
            // slot 8 is not cleared here.
            if (entity instanceof Player _plr245) {
                AbstractContainerMenu _menu245 = _plr245.containerMenu;
                if (_menu245 instanceof VeldeniaModMenus.MenuAccessor _mCldRangedAccess245) {
                    // Setting ItemStack.EMPTY uses up the inputs: slots 0 to 2 each lose their
                    // single item whether or not it was copied up, so an unenchanted spider eye in
                    // slot 1 is simply consumed.
                    _mCldRangedAccess245.getSlots().get(0).set(ItemStack.EMPTY);
                    _mCldRangedAccess245.getSlots().get(1).set(ItemStack.EMPTY);
                    _mCldRangedAccess245.getSlots().get(2).set(ItemStack.EMPTY);
                    _mCldRangedAccess245.getSlots().get(3).set(ItemStack.EMPTY);
                    _mCldRangedAccess245.getSlots().get(4).set(ItemStack.EMPTY);
                    _mCldRangedAccess245.getSlots().get(5).set(ItemStack.EMPTY);
                    _mCldRangedAccess245.getSlots().get(6).set(ItemStack.EMPTY);
                    _mCldRangedAccess245.getSlots().get(7).set(ItemStack.EMPTY);
                    // One broadcast sends all eight emptied slots to the client.
                    _plr245.containerMenu.broadcastChanges();
                }
            }
            // The scoreboard is reached through the entity's own level, and its score is keyed by
            // the entity's scoreboard name.
            Entity ent = entity;
            // getObjective returns null when no objective of that name exists yet, e.g. on the
            // first run in a world.
            Objective _obj = ent.level().getScoreboard().getObjective("中途加材料");
            if (_obj == null) {
                // Created on demand with DUMMY criteria, so only commands or code change its
                // scores; it renders as an integer, auto-updates its display, and the final null
                // leaves the number format unset.
                _obj = ent.level().getScoreboard().addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
            }
            // The player's score is created if absent and set to 0 either way, so whatever reads
            // it next sees 0 rather than a value from an earlier run.
            ent.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), _obj).set(0);
            // The player variables are data attached to the entity; each write below is followed
            // by markSyncDirty so the new value is flagged for syncing. LianGu is read by the gate
            // but never written in this method.
            VeldeniaModVariables.PlayerVariables _vars252 = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
            // LianGuJinDu goes back to 0 on every successful run.
            _vars252.LianGuJinDu = 0;
            _vars252.markSyncDirty();
            // lg_ke is reset to 0 and flagged for sync on the next line, like LianGuJinDu.
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            // GuFang is set to 48 rather than to 0, unlike the other two values reset here.
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 48;
            entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
            // The effect is added only on the logical server; on the client isClientSide() is true
            // and nothing is applied. It lasts 2 ticks at amplifier 1 (level II), with the ambient
            // and visible flags both false.
            if (entity instanceof LivingEntity _livingEntity267 && !_livingEntity267.level().isClientSide())
                _livingEntity267.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
        }
    }

    /**
     * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu, e.g. 16
     * for a slot holding 16 items, and 0 for a non-player, a menu of another type or an empty
     * slot.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        // Both pattern checks must pass; if either fails, control falls through to return 0.
        if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            // sltid indexes getSlots() directly; execute passes only 0 to 7.
            ItemStack stack = _menu.getSlots().get(sltid).getItem();
            // A null stack falls through to return 0; an empty slot gives ItemStack.EMPTY, whose
            // count is 0, so the result is 0 either way.
            if (stack != null)
                return stack.getCount();
        }
        // Fallback for a non-player or a menu that is not a MenuAccessor.
        return 0;
    }
}
