/*
 * Checks a fixed recipe in slots 0 to 8 of the player's open mod menu. When it matches and the
 * player's LianGu flag is still false, the method consumes the inputs and starts the LianGu state.
 * A match needs the CHOU_PI_GU_GU_FANG item in slot 8 at any count, exactly 1, 1, 10 and 5 of four
 * given items in slots 0 to 3, and slots 4 to 7 empty. Each input slot whose stack carries
 * ben_ming_gu or lian_gu_shi_bao_liu is copied into the slot ten places higher. Slots 0 to 7 are
 * then emptied, and four player variables are reset and marked for sync.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no state of its own. Everything it reads or writes lives in the player's open menu or the
 * PLAYER_VARIABLES attachment, so the caller alone decides when and how often execute runs.
 */
public class ChouPiGuZhiZuoProcedure {
    /**
     * Either the whole recipe matches or nothing happens; there is no partial consumption. For
     * example, a stack of 2 in slot 0, or 9 in slot 2, leaves every slot and every player variable
     * untouched.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // Needed before getData is called on the entity, which would throw on a null reference.
        if (entity == null) {
            return;
        }
        // The && chain short-circuits, so the LianGu flag is read first and a player who has it
        // set skips every slot read. Each slot test uses a ternary that yields ItemStack.EMPTY
        // when the entity is not a player or the menu is not a MenuAccessor. In that case
        // getAmountInGUISlot also returns 0, so the slot 0 count test fails. Counts must be equal,
        // not at least: slot 2 needs exactly 10 and slot 3 exactly 5. Slot 8 is compared by item
        // only, so any count passes there. An empty slot holds air with count 0, which is what the
        // checks on slots 4 to 7 require.
        if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && ((entity instanceof Player _plr2 && _plr2.containerMenu
                instanceof VeldeniaModMenus.MenuAccessor _mnu2
                        ? _mnu2.getSlots().get(8).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHOU_PI_GU_GU_FANG.get() && (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu3
                                ? _mnu3.getSlots().get(0).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.CHOU_YING_CAO.get().asItem() && getAmountInGUISlot(entity, 0) == 1
                && (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu4
                        ? _mnu4.getSlots().get(1).getItem()
                        : ItemStack.EMPTY).getItem() == Items.FERMENTED_SPIDER_EYE && getAmountInGUISlot(entity, 1) == 1 && (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu5
                                ? _mnu5.getSlots().get(2).getItem()
                                : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 10
                && (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu6
                        ? _mnu6.getSlots().get(3).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.LAN_DU_CAO.get().asItem() && getAmountInGUISlot(entity, 3) == 5 && (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu7
                                ? _mnu7.getSlots().get(4).getItem()
                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0 && (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu8
                                        ? _mnu8.getSlots().get(5).getItem()
                                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0 && (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu9
                                                ? _mnu9.getSlots().get(6).getItem()
                                                : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0 && (entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu10
                                                        ? _mnu10.getSlots().get(7).getItem()
                                                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
            // Any nonzero level of either enchantment keeps the slot 0 stack. getOrThrow throws if
            // either key is missing from the enchantment registry. That happens before the
            // clearing step, so the inputs would stay in their slots.
            if ((((entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu11 ? _mnu11.getSlots().get(0).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
                    || ((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu12 ? _mnu12.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                                    && entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
                // copy() gives the output its own ItemStack instance, so slot 0 and slot 10 never
                // share one object whose later changes would show in both.
                ItemStack _setstack = (entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu13 ? _mnu13.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
                // The count is read fresh from slot 0, which the recipe check fixed at 1, so the
                // kept stack holds exactly one item.
                _setstack.setCount(getAmountInGUISlot(entity, 0));
                // set replaces whatever already sits in the output slot, not merged; an existing
                // stack there goes to the player's inventory first. Example: 10 marked stones in
                // slot 2 put a stack of 10 into slot 12.
                _plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(10).getItem().copy());
                _mnu.getSlots().get(10).set(_setstack);
                // Sends the changed slot contents to the client right after each copy, rather than
                // waiting for the menu's next regular sync.
                _plr.containerMenu.broadcastChanges();
            }
            // Same keep rule, applied to slot 1 with slot 11 as the target. Example: a fermented
            // spider eye carrying ben_ming_gu at level 1 passes, since 1 != 0.
            if ((((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu14 ? _mnu14.getSlots().get(1).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
                    || ((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu15 ? _mnu15.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                                    && entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
                // Independent copy of the slot 1 stack, for the same reason as for slot 0.
                ItemStack _setstack = (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu16 ? _mnu16.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
                // Slot 1 was required to hold exactly 1, so this sets a count of 1.
                _setstack.setCount(getAmountInGUISlot(entity, 1));
                // Whatever already sits in slot 11 returns to the player's inventory as a copy
                // before set overwrites it.
                _plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(11).getItem().copy());
                _mnu.getSlots().get(11).set(_setstack);
                _plr.containerMenu.broadcastChanges();
            }
            // Keep rule for slot 2, whose target is slot 12.
            if ((((entity instanceof Player _plr17 && _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu17 ? _mnu17.getSlots().get(2).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
                    || ((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu18 ? _mnu18.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                                    && entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
                // Copy taken before the clearing step empties slot 2.
                ItemStack _setstack = (entity instanceof Player _plr19 && _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu19 ? _mnu19.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
                // The recipe check fixed slot 2 at exactly 10, so the kept stack holds 10 items.
                _setstack.setCount(getAmountInGUISlot(entity, 2));
                // Slot 12's previous contents go back to the inventory first.
                _plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(12).getItem().copy());
                _mnu.getSlots().get(12).set(_setstack);
                _plr.containerMenu.broadcastChanges();
            }
            // Keep rule for slot 3, whose target is slot 13.
            if ((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu20 ? _mnu20.getSlots().get(3).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
                    || ((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu21 ? _mnu21.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                                    && entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
                ItemStack _setstack = (entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu22 ? _mnu22.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
                // Slot 3 was required to hold exactly 5, so the copy in slot 13 has a count of 5.
                _setstack.setCount(getAmountInGUISlot(entity, 3));
                // Returns slot 13's old stack to the inventory before set replaces it.
                _plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(13).getItem().copy());
                _mnu.getSlots().get(13).set(_setstack);
                _plr.containerMenu.broadcastChanges();
            }
            // Keep rule for slot 4, whose target is slot 14. The pairing stays source index plus
            // ten, like the blocks above.
            if ((((entity instanceof Player _plr23 && _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu23 ? _mnu23.getSlots().get(4).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
                    || ((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu24 ? _mnu24.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                                    && entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
                ItemStack _setstack = (entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu25 ? _mnu25.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
                // The count comes from getAmountInGUISlot for slot 4, read at this moment rather
                // than from the earlier check.
                _setstack.setCount(getAmountInGUISlot(entity, 4));
                _plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(14).getItem().copy());
                _mnu.getSlots().get(14).set(_setstack);
                _plr.containerMenu.broadcastChanges();
            }
            // Keep rule for slot 5, whose target is slot 15.
            if ((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu26 ? _mnu26.getSlots().get(5).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
                    || ((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu27 ? _mnu27.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                                    && entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
                ItemStack _setstack = (entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu28 ? _mnu28.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
                // The count is read from slot 5 at this moment.
                _setstack.setCount(getAmountInGUISlot(entity, 5));
                _plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(15).getItem().copy());
                _mnu.getSlots().get(15).set(_setstack);
                _plr.containerMenu.broadcastChanges();
            }
            // Keep rule for slot 6, whose target is slot 16.
            if ((((entity instanceof Player _plr29 && _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu29 ? _mnu29.getSlots().get(6).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
                    || ((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu30 ? _mnu30.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                                    && entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
                ItemStack _setstack = (entity instanceof Player _plr31 && _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu31 ? _mnu31.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
                // The count is read from slot 6 at this moment.
                _setstack.setCount(getAmountInGUISlot(entity, 6));
                _plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(16).getItem().copy());
                _mnu.getSlots().get(16).set(_setstack);
                _plr.containerMenu.broadcastChanges();
            }
            // Keep rule for slot 7, whose target is slot 17. This is the last of the eight copy
            // steps, all of which must finish before the inputs are cleared.
            if ((((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu32 ? _mnu32.getSlots().get(7).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
                    || ((entity instanceof Player _plr33 && _plr33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu33 ? _mnu33.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
                            .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0))
                                    && entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
                ItemStack _setstack = (entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu34 ? _mnu34.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
                // The count is read from slot 7 at this moment.
                _setstack.setCount(getAmountInGUISlot(entity, 7));
                _plr.getInventory().placeItemBackInInventory(_mnu.getSlots().get(17).getItem().copy());
                _mnu.getSlots().get(17).set(_setstack);
                _plr.containerMenu.broadcastChanges();
            }
            // The inputs are cleared only after all eight copy steps. In the reverse order, each
            // copy would read an empty stack and carry nothing into slots 10 to 17. Slot 8 is not
            // cleared, so its CHOU_PI_GU_GU_FANG stack stays in place.
            if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu) {
                // set replaces the slot's stack with ItemStack.EMPTY rather than shrinking it, so
                // the whole input is consumed whatever its count.
                _mnu.getSlots().get(0).set(ItemStack.EMPTY);
                _mnu.getSlots().get(1).set(ItemStack.EMPTY);
                _mnu.getSlots().get(2).set(ItemStack.EMPTY);
                _mnu.getSlots().get(3).set(ItemStack.EMPTY);
                _mnu.getSlots().get(4).set(ItemStack.EMPTY);
                _mnu.getSlots().get(5).set(ItemStack.EMPTY);
                _mnu.getSlots().get(6).set(ItemStack.EMPTY);
                _mnu.getSlots().get(7).set(ItemStack.EMPTY);
                // A single broadcast pushes all eight cleared slots to the client at once.
                _plr.containerMenu.broadcastChanges();
            }
            {
                // Reached only after a full recipe match, so the variable changes always come with
                // a consumed recipe. The fields are written on the object getData returns.
                VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // LianGuJinDu and lg_ke restart from 0 on every successful run.
                vars.LianGuJinDu = 0d;
                vars.lg_ke = 0d;
                // GuFang is set to 50 regardless of its earlier value.
                vars.GuFang = 50d;
                // Once LianGu is true, the first test in execute fails, so later calls change
                // nothing until LianGu is set false again.
                vars.LianGu = true;
                // Flags the attachment as changed so the new values are synced; without it the
                // client-side copy could keep the old numbers.
                vars.markSyncDirty();
            }
        }
    }

    /**
     * Returns the count of the stack at index sltid in the player's open menu, or 0 when the
     * entity is not a player or the menu is not a MenuAccessor. An empty slot also gives 0, since
     * ItemStack.EMPTY reports a count of 0. That is how execute tells an empty slot from one
     * holding a single item.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
            ItemStack stack = accessor.getSlots().get(sltid).getItem();
            // A null stack is mapped to 0, the same as an empty slot.
            return stack != null ? stack.getCount() : 0;
        }
        // Non-player entities and menus of other types fall through to 0, which makes every
        // exact-count test in execute fail except the zero-count checks on slots 4 to 7.
        return 0;
    }
}
