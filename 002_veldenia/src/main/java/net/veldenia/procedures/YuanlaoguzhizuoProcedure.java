/*
 * Runs one crafting step in a custom container menu. It fires when the player's LianGu flag is
 * false, slot 8 holds the YUNLAOGUGUFANG item, slots 0 and 1 hold exactly 10 GUCAIYUANSHI and 10
 * chests, and slots 2 to 7 are empty. It then moves each input stack carrying either of two
 * enchantments into the paired output slot, empties slots 0 to 7 and writes four player variables.
 * Every slot access goes through the player's open containerMenu cast to
 * VeldeniaModMenus.MenuAccessor, and getAmountInGUISlot reads stack sizes the same way. Copying
 * into slots 10 to 17 must come before the clearing, because the copies are taken from the slots
 * being cleared.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static members: execute does the work and calls getAmountInGUISlot for every slot
 * count it needs.
 */
public class YuanlaoguzhizuoProcedure {
    /**
     * The recipe test is one chain of && conditions, so it stops at the first check that fails.
     * Each slot read falls back to ItemStack.EMPTY when no MenuAccessor menu is open, and that
     * stack's item is air, so a non-player entity fails at the slot 8 check. world is used only
     * for registryAccess when the two enchantment keys are resolved; all slot and variable access
     * goes through entity.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity stops here before getData is reached, because the first recipe check reads
        // the entity's player variables.
        if (entity == null)
            return;
        // Recipe: formula in slot 8, 10 ingredients in slot 0, 10 chests in slot 1, slots 2-7 empty
        if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == false)
                && (((entity instanceof Player _plrCldRem20
                        && _plrCldRem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem20)
                                ? _mRem20.getSlots().get(8).getItem()
                                : ItemStack.EMPTY)
                        .getItem() == VeldeniaModItems.YUNLAOGUGUFANG.get())
                && ((((entity instanceof Player _plrCldRem21
                        && _plrCldRem21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem21)
                                ? _mRem21.getSlots().get(0).getItem()
                                : ItemStack.EMPTY)
                        .getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 0) == 10))
                && ((((entity instanceof Player _plrCldRem22
                        && _plrCldRem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem22)
                                ? _mRem22.getSlots().get(1).getItem()
                                : ItemStack.EMPTY)
                        .getItem() == Blocks.CHEST.asItem()) && (getAmountInGUISlot(entity, 1) == 10))
                && ((((entity instanceof Player _plrCldRem23
                        && _plrCldRem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem23)
                                ? _mRem23.getSlots().get(2).getItem()
                                : ItemStack.EMPTY)
                        .getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 2) == 0))
                && ((((entity instanceof Player _plrCldRem24
                        && _plrCldRem24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem24)
                                ? _mRem24.getSlots().get(3).getItem()
                                : ItemStack.EMPTY)
                        .getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))
                && ((((entity instanceof Player _plrCldRem25
                        && _plrCldRem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem25)
                                ? _mRem25.getSlots().get(4).getItem()
                                : ItemStack.EMPTY)
                        .getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
                && ((((entity instanceof Player _plrCldRem26
                        && _plrCldRem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem26)
                                ? _mRem26.getSlots().get(5).getItem()
                                : ItemStack.EMPTY)
                        .getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
                && ((((entity instanceof Player _plrCldRem27
                        && _plrCldRem27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem27)
                                ? _mRem27.getSlots().get(6).getItem()
                                : ItemStack.EMPTY)
                        .getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0))
                && ((((entity instanceof Player _plrCldRem28
                        && _plrCldRem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem28)
                                ? _mRem28.getSlots().get(7).getItem()
                                : ItemStack.EMPTY)
                        .getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))) {
            // Input stacks carrying either enchantment are copied into the matching slot 10-17
            if ((((((entity instanceof Player _plrCldRem29
                    && _plrCldRem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem29)
                            ? _mRem29.getSlots().get(0).getItem()
                            : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow((ResourceKey) (ResourceKey
                                    .create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
                    || (((((entity instanceof Player _plrCldRem30
                            && _plrCldRem30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem30)
                                    ? _mRem30.getSlots().get(0).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess()
                                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                                    .getOrThrow((ResourceKey) (ResourceKey.create(Registries.ENCHANTMENT,
                                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1
                                                                    : 0) == 1)) {
                // The player and menu are bound again here so the write below has typed handles;
                // if the open menu is not a MenuAccessor at this point, the slot is left
                // untouched.
                if (entity instanceof Player _plrCldCA267
                        && _plrCldCA267.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCA267) {
                    // copy() gives a separate stack, so output slot 10 does not share an object
                    // with slot 0, and clearing slot 0 later leaves the moved stack intact.
                    ItemStack _setstack267 = (((entity instanceof Player _plrCldRem31
                            && _plrCldRem31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem31)
                                    ? _mRem31.getSlots().get(0).getItem()
                                    : ItemStack.EMPTY)).copy();
                    // The count is read again from slot 0 through getAmountInGUISlot. The copy was
                    // just taken from that slot, so the value is the same: 10 ingredients stay 10.
                    _setstack267.setCount(getAmountInGUISlot(entity, 0));
                    // Whatever sits in slot 10 goes to the player's inventory first, so the set on
                    // the next line does not destroy it. Example: slot 10 holds 3 items and slot 0
                    // holds 10 enchanted ingredients; the 3 go to the inventory and slot 10 ends
                    // up with the 10.
                    _plrCldCA267.getInventory().placeItemBackInInventory(_mCA267.getSlots().get(10).getItem().copy());
                    // Slot 10 is the output paired with input slot 0; every input slot N from 0 to
                    // 7 maps to slot N plus 10, and slot 9 is never touched.
                    _mCA267.getSlots().get(10).set(_setstack267);
                    // Pushes the changed slots to the menu's listeners right after this move, not
                    // only at the end of the run.
                    _plrCldCA267.containerMenu.broadcastChanges();
                }
            }
            // This is the same test as for slot 0, applied to slot 1. Each enchantment lookup here
            // and above goes through lookupOrThrow and getOrThrow. A world whose registry lacks
            // veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu throws at this point instead
            // of treating the level as 0. The lookups only run once the recipe check has passed.
            if ((((((entity instanceof Player _plrCldRem32
                    && _plrCldRem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem32)
                            ? _mRem32.getSlots().get(1).getItem()
                            : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow((ResourceKey) (ResourceKey
                                    .create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
                    || (((((entity instanceof Player _plrCldRem33
                            && _plrCldRem33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem33)
                                    ? _mRem33.getSlots().get(1).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess()
                                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                                    .getOrThrow((ResourceKey) (ResourceKey.create(Registries.ENCHANTMENT,
                                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1
                                                                    : 0) == 1)) {
                // Input slot 1, which the recipe requires to hold 10 chests, pairs with output
                // slot 11.
                if (entity instanceof Player _plrCldCA271
                        && _plrCldCA271.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCA271) {
                    // Copied so that emptying slot 1 later does not change what lands in slot 11.
                    ItemStack _setstack271 = (((entity instanceof Player _plrCldRem34
                            && _plrCldRem34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem34)
                                    ? _mRem34.getSlots().get(1).getItem()
                                    : ItemStack.EMPTY)).copy();
                    // The count comes from the live slot and matches the count the copy already
                    // carries.
                    _setstack271.setCount(getAmountInGUISlot(entity, 1));
                    // The old contents of slot 11 go to the player's inventory before they are
                    // overwritten.
                    _plrCldCA271.getInventory().placeItemBackInInventory(_mCA271.getSlots().get(11).getItem().copy());
                    // Slot 11 now holds the moved stack, and the copy keeps the enchantments that
                    // made it qualify.
                    _mCA271.getSlots().get(11).set(_setstack271);
                    _plrCldCA271.containerMenu.broadcastChanges();
                }
            }
            // Input slot 2 pairs with output slot 12. The second key is looked up only when the
            // first gives level 0, because || stops at the first true operand.
            if ((((((entity instanceof Player _plrCldRem35
                    && _plrCldRem35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem35)
                            ? _mRem35.getSlots().get(2).getItem()
                            : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow((ResourceKey) (ResourceKey
                                    .create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
                    || (((((entity instanceof Player _plrCldRem36
                            && _plrCldRem36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem36)
                                    ? _mRem36.getSlots().get(2).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess()
                                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                                    .getOrThrow((ResourceKey) (ResourceKey.create(Registries.ENCHANTMENT,
                                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1
                                                                    : 0) == 1)) {
                if (entity instanceof Player _plrCldCA275
                        && _plrCldCA275.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCA275) {
                    ItemStack _setstack275 = (((entity instanceof Player _plrCldRem37
                            && _plrCldRem37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem37)
                                    ? _mRem37.getSlots().get(2).getItem()
                                    : ItemStack.EMPTY)).copy();
                    _setstack275.setCount(getAmountInGUISlot(entity, 2));
                    // Slot 12 is handed back first; if it was already empty, the hand-back is
                    // passed an empty stack.
                    _plrCldCA275.getInventory().placeItemBackInInventory(_mCA275.getSlots().get(12).getItem().copy());
                    _mCA275.getSlots().get(12).set(_setstack275);
                    // Each block broadcasts on its own, after its single slot write.
                    _plrCldCA275.containerMenu.broadcastChanges();
                }
            }
            // Input slot 3 pairs with output slot 13. The ? 1 : 0 == 1 wrapper around the second
            // test has the same result as the test alone, so the condition is simply whether
            // either level is non-zero.
            if ((((((entity instanceof Player _plrCldRem38
                    && _plrCldRem38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem38)
                            ? _mRem38.getSlots().get(3).getItem()
                            : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow((ResourceKey) (ResourceKey
                                    .create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
                    || (((((entity instanceof Player _plrCldRem39
                            && _plrCldRem39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem39)
                                    ? _mRem39.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess()
                                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                                    .getOrThrow((ResourceKey) (ResourceKey.create(Registries.ENCHANTMENT,
                                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1
                                                                    : 0) == 1)) {
                if (entity instanceof Player _plrCldCA279
                        && _plrCldCA279.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCA279) {
                    ItemStack _setstack279 = (((entity instanceof Player _plrCldRem40
                            && _plrCldRem40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem40)
                                    ? _mRem40.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY)).copy();
                    // As in the other blocks, the new slot-13 stack has exactly as many items as
                    // input slot 3 holds.
                    _setstack279.setCount(getAmountInGUISlot(entity, 3));
                    _plrCldCA279.getInventory().placeItemBackInInventory(_mCA279.getSlots().get(13).getItem().copy());
                    _mCA279.getSlots().get(13).set(_setstack279);
                    _plrCldCA279.containerMenu.broadcastChanges();
                }
            }
            // Input slot 4 pairs with output slot 14. getEnchantmentLevel gives 0 for a stack that
            // lacks the enchantment, including an empty stack, so only a non-zero level on either
            // key triggers the move.
            if ((((((entity instanceof Player _plrCldRem41
                    && _plrCldRem41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem41)
                            ? _mRem41.getSlots().get(4).getItem()
                            : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow((ResourceKey) (ResourceKey
                                    .create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
                    || (((((entity instanceof Player _plrCldRem42
                            && _plrCldRem42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem42)
                                    ? _mRem42.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess()
                                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                                    .getOrThrow((ResourceKey) (ResourceKey.create(Registries.ENCHANTMENT,
                                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1
                                                                    : 0) == 1)) {
                if (entity instanceof Player _plrCldCA283
                        && _plrCldCA283.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCA283) {
                    ItemStack _setstack283 = (((entity instanceof Player _plrCldRem43
                            && _plrCldRem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem43)
                                    ? _mRem43.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY)).copy();
                    _setstack283.setCount(getAmountInGUISlot(entity, 4));
                    // The hand-back comes before the set in every block; swapping the two lines
                    // would lose the old slot-14 stack.
                    _plrCldCA283.getInventory().placeItemBackInInventory(_mCA283.getSlots().get(14).getItem().copy());
                    _mCA283.getSlots().get(14).set(_setstack283);
                    _plrCldCA283.containerMenu.broadcastChanges();
                }
            }
            // Input slot 5 pairs with output slot 15. The decision depends only on this slot's own
            // stack, not on whether earlier blocks moved anything.
            if ((((((entity instanceof Player _plrCldRem44
                    && _plrCldRem44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem44)
                            ? _mRem44.getSlots().get(5).getItem()
                            : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow((ResourceKey) (ResourceKey
                                    .create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
                    || (((((entity instanceof Player _plrCldRem45
                            && _plrCldRem45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem45)
                                    ? _mRem45.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess()
                                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                                    .getOrThrow((ResourceKey) (ResourceKey.create(Registries.ENCHANTMENT,
                                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1
                                                                    : 0) == 1)) {
                if (entity instanceof Player _plrCldCA287
                        && _plrCldCA287.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCA287) {
                    ItemStack _setstack287 = (((entity instanceof Player _plrCldRem46
                            && _plrCldRem46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem46)
                                    ? _mRem46.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY)).copy();
                    _setstack287.setCount(getAmountInGUISlot(entity, 5));
                    _plrCldCA287.getInventory().placeItemBackInInventory(_mCA287.getSlots().get(15).getItem().copy());
                    _mCA287.getSlots().get(15).set(_setstack287);
                    // Broadcasts the slot-15 change before the next slot is examined.
                    _plrCldCA287.containerMenu.broadcastChanges();
                }
            }
            // Input slot 6 pairs with output slot 16; the same two registry keys are resolved
            // again for this slot.
            if ((((((entity instanceof Player _plrCldRem47
                    && _plrCldRem47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem47)
                            ? _mRem47.getSlots().get(6).getItem()
                            : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow((ResourceKey) (ResourceKey
                                    .create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
                    || (((((entity instanceof Player _plrCldRem48
                            && _plrCldRem48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem48)
                                    ? _mRem48.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess()
                                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                                    .getOrThrow((ResourceKey) (ResourceKey.create(Registries.ENCHANTMENT,
                                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1
                                                                    : 0) == 1)) {
                if (entity instanceof Player _plrCldCA291
                        && _plrCldCA291.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCA291) {
                    ItemStack _setstack291 = (((entity instanceof Player _plrCldRem49
                            && _plrCldRem49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem49)
                                    ? _mRem49.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY)).copy();
                    _setstack291.setCount(getAmountInGUISlot(entity, 6));
                    _plrCldCA291.getInventory().placeItemBackInInventory(_mCA291.getSlots().get(16).getItem().copy());
                    _mCA291.getSlots().get(16).set(_setstack291);
                    // With every block broadcasting on its own, up to eight broadcasts can come
                    // before the one after clearing.
                    _plrCldCA291.containerMenu.broadcastChanges();
                }
            }
            // Input slot 7 pairs with output slot 17, the last of the eight independent checks.
            // Any subset of the eight moves can happen in one run.
            if ((((((entity instanceof Player _plrCldRem50
                    && _plrCldRem50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem50)
                            ? _mRem50.getSlots().get(7).getItem()
                            : ItemStack.EMPTY)
                    .getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow((ResourceKey) (ResourceKey
                                    .create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0)
                    || (((((entity instanceof Player _plrCldRem51
                            && _plrCldRem51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem51)
                                    ? _mRem51.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY)
                                    .getEnchantmentLevel(
                                            world.registryAccess()
                                                    .lookupOrThrow(Registries.ENCHANTMENT)
                                                    .getOrThrow((ResourceKey) (ResourceKey.create(Registries.ENCHANTMENT,
                                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) ? 1
                                                                    : 0) == 1)) {
                if (entity instanceof Player _plrCldCA295
                        && _plrCldCA295.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCA295) {
                    ItemStack _setstack295 = (((entity instanceof Player _plrCldRem52
                            && _plrCldRem52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mRem52)
                                    ? _mRem52.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY)).copy();
                    _setstack295.setCount(getAmountInGUISlot(entity, 7));
                    _plrCldCA295.getInventory().placeItemBackInInventory(_mCA295.getSlots().get(17).getItem().copy());
                    // Slot 17 is the last output written; clearing starts right after this block.
                    _mCA295.getSlots().get(17).set(_setstack295);
                    _plrCldCA295.containerMenu.broadcastChanges();
                }
            }
            // Consume the inputs in slots 0-7
            if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
                // Every slot from 0 to 7 is emptied whether or not its stack was copied above, so
                // inputs without either enchantment are used up and nothing is moved for them.
                _menu.getSlots().get(0).set(ItemStack.EMPTY);
                _menu.getSlots().get(1).set(ItemStack.EMPTY);
                _menu.getSlots().get(2).set(ItemStack.EMPTY);
                _menu.getSlots().get(3).set(ItemStack.EMPTY);
                _menu.getSlots().get(4).set(ItemStack.EMPTY);
                _menu.getSlots().get(5).set(ItemStack.EMPTY);
                _menu.getSlots().get(6).set(ItemStack.EMPTY);
                // Clearing stops at slot 7, so slot 8 keeps the formula item that the recipe test
                // read.
                _menu.getSlots().get(7).set(ItemStack.EMPTY);
                // One broadcast after all eight writes sends the cleared slots to the menu's
                // listeners.
                _player.containerMenu.broadcastChanges();
            }
            {
                // Each variable is written in its own block: the attachment is fetched again, one
                // field is set, and markSyncDirty flags the change for syncing.
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // LianGuJinDu starts again at 0 after each successful run.
                _vars.LianGuJinDu = (double) 0;
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // lg_ke is reset to 0 together with LianGuJinDu.
                _vars.lg_ke = (double) 0;
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // GuFang gets the fixed value 145.0 on every successful run, whatever it held
                // before.
                _vars.GuFang = 145.0;
                _vars.markSyncDirty();
            }
            {
                VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // Setting LianGu to true closes the entry test at the top of execute, so later
                // calls with the same slots do nothing while it stays true. It is written last, so
                // a throw in the enchantment lookups leaves it false and slots 0 to 7 uncleared,
                // keeping any moves made before the throw.
                _vars.LianGu = true;
                _vars.markSyncDirty();
            }
        }
    }

    /**
     * Returns the stack size of slot sltid in the player's open MenuAccessor menu, or 0 when the
     * entity is not a Player or the menu is of another type. An empty slot also gives 0 through
     * getCount. sltid goes straight to get on the slot list.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mbs) {
            ItemStack stack = _mbs.getSlots().get(sltid).getItem();
            // When the slot gives null, control falls through to the 0 return below.
            if (stack != null)
                return stack.getCount();
        }
        // A non-player entity also gets 0 here, so it could never meet the recipe's count of 10
        // for slots 0 and 1.
        return 0;
    }
}
