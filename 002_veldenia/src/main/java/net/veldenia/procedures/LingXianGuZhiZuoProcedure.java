/*
 * Runs one crafting step for a slot-based menu. It fires when the player's open menu holds an
 * exact set of inputs in slots 0 to 8 and the player's LianGu flag is off. Then it consumes inputs
 * 0 to 7 and writes new values into the player's attached variables. execute reads every slot
 * through the menu's MenuAccessor view, and getAmountInGUISlot supplies stack counts, reporting 0
 * when the entity is not a player with such a menu. Inputs carrying either of two enchantments are
 * copied into matching slots 10 to 17 before slots 0 to 7 are cleared, and slot 8 is checked but
 * never cleared.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Has only static members and keeps no fields, so all state it touches lives in the player's open
 * menu and the player's attached variables.
 */
public class LingXianGuZhiZuoProcedure {
    /**
     * world is used only to reach registry access for the enchantment lookups. entity must be a
     * player whose containerMenu implements MenuAccessor with at least 18 slots, because indexes
     * up to 17 are read with List.get, which throws when the list is shorter.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // Stops before getData is called on a null entity, since the gate below reads the LianGu
        // flag first.
        if (entity == null)
            return;
        // The gate needs LianGu off and exact stacks. Slot 8 must hold LING_XIAN_GU_GU_FANG (type
        // only, no count). Slots 0 and 1 need one golden apple and one water bucket, slots 2 and 3
        // need exactly 10 of their items, and slots 4 to 7 must read as air with count 0. Counts
        // are compared with ==, so for example 2 golden apples or 11 in slot 2 fail the whole
        // check and nothing changes.
        if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu && (((entity instanceof Player _plrCldCM11 && _plrCldCM11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCM11) ? _mCldCM11.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LING_XIAN_GU_GU_FANG.get()
                && ((((entity instanceof Player _plrCldCM12 && _plrCldCM12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCM12) ? _mCldCM12.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == Items.GOLDEN_APPLE
                && getAmountInGUISlot(entity, 0) == 1)
                && ((((entity instanceof Player _plrCldCM13 && _plrCldCM13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCM13) ? _mCldCM13.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Items.WATER_BUCKET
                && getAmountInGUISlot(entity, 1) == 1)
                && ((((entity instanceof Player _plrCldCM14 && _plrCldCM14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCM14) ? _mCldCM14.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                && getAmountInGUISlot(entity, 2) == 10)
                && ((((entity instanceof Player _plrCldCM15 && _plrCldCM15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCM15) ? _mCldCM15.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem()
                && getAmountInGUISlot(entity, 3) == 10)
                && ((((entity instanceof Player _plrCldCM16 && _plrCldCM16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCM16) ? _mCldCM16.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 4) == 0)
                && ((((entity instanceof Player _plrCldCM17 && _plrCldCM17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCM17) ? _mCldCM17.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 5) == 0)
                && ((((entity instanceof Player _plrCldCM18 && _plrCldCM18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCM18) ? _mCldCM18.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 6) == 0)
                && ((((entity instanceof Player _plrCldCM19 && _plrCldCM19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCM19) ? _mCldCM19.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 7) == 0)) {
            // The enchantment level is compared with != 0, so any level of veldenia:ben_ming_gu or
            // veldenia:lian_gu_shi_bao_liu on the slot 0 stack marks it to be kept. lookupOrThrow
            // and getOrThrow throw if the registry or key is absent. The raw Holder cast only
            // adapts the generic type.
            if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                            net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
                    || ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                                    net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
                // The pattern match binds the player and menu again for the move; if it fails,
                // slot 0 is still cleared below, and nothing is kept.
                if (entity instanceof Player _plrCldCS20 && _plrCldCS20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCS20) {
                    // A copy is taken because slot 0 is emptied later in this method, and the
                    // output slot must not share that stack.
                    ItemStack _copyStackCldCS20 = ((((entity instanceof Player _plrSlSlot$0 && _plrSlSlot$0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) ? _m.getSlots().get(0).getItem()
                            : ItemStack.EMPTY))).copy();
                    // Sets the copy's count to the count the helper reads from slot 0. After the
                    // gate this is 1 for slot 0.
                    _copyStackCldCS20.setCount(getAmountInGUISlot(entity, 0));
                    // Whatever already sits in slot 10 goes back to the player's inventory first,
                    // with what does not fit dropped as usual for placeItemBackInInventory.
                    // Otherwise the set on the next line would overwrite it.
                    _plrCldCS20.getInventory().placeItemBackInInventory(_mCldCS20.getSlots().get(10).getItem().copy());
                    // Slot index is input index plus 10, so input 0 maps to output 10; the same
                    // offset holds for every pair below.
                    _mCldCS20.getSlots().get(10).set(_copyStackCldCS20);
                    // Sends the changed slots to the menu's listeners so the client sees the moved
                    // stack.
                    _plrCldCS20.containerMenu.broadcastChanges();
                }
            }
            // Same enchantment test for slot 1, which the gate required to hold one water bucket.
            if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                            net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
                    || ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                                    net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
                // Moves an enchanted slot 1 stack to slot 11 in the same order as for slot 0:
                // copy, return old output, set, broadcast.
                if (entity instanceof Player _plrCldCS21 && _plrCldCS21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCS21) {
                    // Copied before slot 1 is emptied below.
                    ItemStack _copyStackCldCS21 = ((((entity instanceof Player _plrSlSlot$1 && _plrSlSlot$1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) ? _m.getSlots().get(1).getItem()
                            : ItemStack.EMPTY))).copy();
                    // After the gate this count is 1.
                    _copyStackCldCS21.setCount(getAmountInGUISlot(entity, 1));
                    // Returns the old slot 11 contents so they are not overwritten.
                    _plrCldCS21.getInventory().placeItemBackInInventory(_mCldCS21.getSlots().get(11).getItem().copy());
                    // Input 1 lands in output 11.
                    _mCldCS21.getSlots().get(11).set(_copyStackCldCS21);
                    // Pushes the slot 11 change to listeners.
                    _plrCldCS21.containerMenu.broadcastChanges();
                }
            }
            // Same test for slot 2, which passed the gate with exactly 10 items.
            if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                            net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
                    || ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                                    net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
                // Moves an enchanted slot 2 stack to slot 12.
                if (entity instanceof Player _plrCldCS22 && _plrCldCS22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCS22) {
                    // The copy keeps the item and its components, including the enchantment that
                    // triggered the move.
                    ItemStack _copyStackCldCS22 = ((((entity instanceof Player _plrSlSlot$2 && _plrSlSlot$2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) ? _m.getSlots().get(2).getItem()
                            : ItemStack.EMPTY))).copy();
                    // After the gate this is 10, so the whole stack of 10 is kept.
                    _copyStackCldCS22.setCount(getAmountInGUISlot(entity, 2));
                    // Old slot 12 contents go back to the player first.
                    _plrCldCS22.getInventory().placeItemBackInInventory(_mCldCS22.getSlots().get(12).getItem().copy());
                    // Input 2 lands in output 12.
                    _mCldCS22.getSlots().get(12).set(_copyStackCldCS22);
                    // Pushes the slot 12 change to listeners.
                    _plrCldCS22.containerMenu.broadcastChanges();
                }
            }
            // Same test for slot 3, which passed the gate with exactly 10 of the SHANGYOUHUA block
            // item.
            if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                            net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
                    || ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                                    net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
                // Moves an enchanted slot 3 stack to slot 13.
                if (entity instanceof Player _plrCldCS23 && _plrCldCS23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCS23) {
                    // Copied before slot 3 is emptied below.
                    ItemStack _copyStackCldCS23 = ((((entity instanceof Player _plrSlSlot$3 && _plrSlSlot$3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) ? _m.getSlots().get(3).getItem()
                            : ItemStack.EMPTY))).copy();
                    // After the gate this is 10.
                    _copyStackCldCS23.setCount(getAmountInGUISlot(entity, 3));
                    // Old slot 13 contents go back to the player first.
                    _plrCldCS23.getInventory().placeItemBackInInventory(_mCldCS23.getSlots().get(13).getItem().copy());
                    // Input 3 lands in output 13.
                    _mCldCS23.getSlots().get(13).set(_copyStackCldCS23);
                    // Pushes the slot 13 change to listeners.
                    _plrCldCS23.containerMenu.broadcastChanges();
                }
            }
            // Same test for slot 4. The gate required this slot to read as air with count 0.
            if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                            net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
                    || ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                                    net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
                // Moves a slot 4 stack to slot 14 when the test above passes.
                if (entity instanceof Player _plrCldCS24 && _plrCldCS24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCS24) {
                    // Copied before slot 4 is emptied below.
                    ItemStack _copyStackCldCS24 = ((((entity instanceof Player _plrSlSlot$4 && _plrSlSlot$4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) ? _m.getSlots().get(4).getItem()
                            : ItemStack.EMPTY))).copy();
                    // Count comes from the helper, which read 0 for this slot at the gate.
                    _copyStackCldCS24.setCount(getAmountInGUISlot(entity, 4));
                    // Old slot 14 contents go back to the player first.
                    _plrCldCS24.getInventory().placeItemBackInInventory(_mCldCS24.getSlots().get(14).getItem().copy());
                    // Input 4 lands in output 14.
                    _mCldCS24.getSlots().get(14).set(_copyStackCldCS24);
                    // Pushes the slot 14 change to listeners.
                    _plrCldCS24.containerMenu.broadcastChanges();
                }
            }
            // Same test for slot 5, which the gate required to be air with count 0.
            if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                            net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
                    || ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                                    net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
                // Moves a slot 5 stack to slot 15 when the test passes.
                if (entity instanceof Player _plrCldCS25 && _plrCldCS25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCS25) {
                    // Copied before slot 5 is emptied below.
                    ItemStack _copyStackCldCS25 = ((((entity instanceof Player _plrSlSlot$5 && _plrSlSlot$5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) ? _m.getSlots().get(5).getItem()
                            : ItemStack.EMPTY))).copy();
                    // Count comes from the helper, which read 0 for this slot at the gate.
                    _copyStackCldCS25.setCount(getAmountInGUISlot(entity, 5));
                    // Old slot 15 contents go back to the player first.
                    _plrCldCS25.getInventory().placeItemBackInInventory(_mCldCS25.getSlots().get(15).getItem().copy());
                    // Input 5 lands in output 15.
                    _mCldCS25.getSlots().get(15).set(_copyStackCldCS25);
                    // Pushes the slot 15 change to listeners.
                    _plrCldCS25.containerMenu.broadcastChanges();
                }
            }
            // Same test for slot 6, which the gate required to be air with count 0.
            if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                            net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
                    || ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                                    net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
                // Moves a slot 6 stack to slot 16 when the test passes.
                if (entity instanceof Player _plrCldCS26 && _plrCldCS26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCS26) {
                    // Copied before slot 6 is emptied below.
                    ItemStack _copyStackCldCS26 = ((((entity instanceof Player _plrSlSlot$6 && _plrSlSlot$6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) ? _m.getSlots().get(6).getItem()
                            : ItemStack.EMPTY))).copy();
                    // Count comes from the helper, which read 0 for this slot at the gate.
                    _copyStackCldCS26.setCount(getAmountInGUISlot(entity, 6));
                    // Old slot 16 contents go back to the player first.
                    _plrCldCS26.getInventory().placeItemBackInInventory(_mCldCS26.getSlots().get(16).getItem().copy());
                    // Input 6 lands in output 16.
                    _mCldCS26.getSlots().get(16).set(_copyStackCldCS26);
                    // Pushes the slot 16 change to listeners.
                    _plrCldCS26.containerMenu.broadcastChanges();
                }
            }
            // Same test for slot 7, the last input, which the gate required to be air with count
            // 0.
            if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
                    .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                            net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                    ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1 : 0) == 1
                    || ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
                            .getEnchantmentLevel((net.minecraft.core.Holder<Enchantment>) (net.minecraft.core.Holder) world.registryAccess().lookupOrThrow(
                                    net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT,
                                            ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 ? 1 : 0) == 1) {
                // Moves a slot 7 stack to slot 17, the highest index this method touches.
                if (entity instanceof Player _plrCldCS27 && _plrCldCS27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCS27) {
                    // Copied before slot 7 is emptied below.
                    ItemStack _copyStackCldCS27 = ((((entity instanceof Player _plrSlSlot$7 && _plrSlSlot$7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m) ? _m.getSlots().get(7).getItem()
                            : ItemStack.EMPTY))).copy();
                    // Count comes from the helper, which read 0 for this slot at the gate.
                    _copyStackCldCS27.setCount(getAmountInGUISlot(entity, 7));
                    // Old slot 17 contents go back to the player first.
                    _plrCldCS27.getInventory().placeItemBackInInventory(_mCldCS27.getSlots().get(17).getItem().copy());
                    // Input 7 lands in output 17.
                    _mCldCS27.getSlots().get(17).set(_copyStackCldCS27);
                    // Pushes the slot 17 change to listeners.
                    _plrCldCS27.containerMenu.broadcastChanges();
                }
            }
            // Clearing must come after all eight copy steps, since each copy reads its input slot.
            // Slot 8 is left as it is, so the item checked there is not consumed.
            if (entity instanceof Player _plrCldCS28 && _plrCldCS28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCS28) {
                _mCldCS28.getSlots().get(0).set(ItemStack.EMPTY);
                _mCldCS28.getSlots().get(1).set(ItemStack.EMPTY);
                _mCldCS28.getSlots().get(2).set(ItemStack.EMPTY);
                _mCldCS28.getSlots().get(3).set(ItemStack.EMPTY);
                _mCldCS28.getSlots().get(4).set(ItemStack.EMPTY);
                _mCldCS28.getSlots().get(5).set(ItemStack.EMPTY);
                _mCldCS28.getSlots().get(6).set(ItemStack.EMPTY);
                _mCldCS28.getSlots().get(7).set(ItemStack.EMPTY);
                // One broadcast covers all eight cleared slots.
                _plrCldCS28.containerMenu.broadcastChanges();
            }
            {
                // getData returns the player's attached variables object, and the writes below
                // change that object directly.
                VeldeniaModVariables.PlayerVariables _vars = (entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES));
                // Resets LianGuJinDu to 0 each time the step succeeds.
                _vars.LianGuJinDu = (double) 0;
                // lg_ke is also reset to 0.
                _vars.lg_ke = (double) 0;
                // GuFang is set to 55 on success.
                _vars.GuFang = (double) 55;
                // With LianGu true, the gate's first test fails on later calls, so the step cannot
                // repeat until the flag is false again.
                _vars.LianGu = true;
                // Called once after all four writes, so they are flagged together.
                _vars.markSyncDirty();
            }
        }
    }

    /**
     * Returns the stack count in menu slot sltid, or 0 when the entity is not a player or the open
     * menu does not implement MenuAccessor. An index past the slot list throws rather than
     * returning 0.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            ItemStack item = (_menu.getSlots().get(sltid).getItem());
            // Guards against a null stack from the slot, which also yields 0 through the
            // fall-through below.
            if (item != null) {
                return item.getCount();
            }
        }
        // Covers both a non-matching entity or menu and a null stack, so callers compare against 0
        // without null checks.
        return 0;

    }

}
