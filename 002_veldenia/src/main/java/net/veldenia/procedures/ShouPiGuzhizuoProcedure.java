/*
 * Consumes a fixed recipe arrangement from the player's open mod menu and records the outcome in
 * the player's attached variables. One guard, using getAmountInGUISlot for every count, requires
 * LianGu to be false, slot 8 to hold SHOU_PI_GU_GU_FANG, slots 0-4 to hold leather, GUCAIYUANSHI,
 * brown dye, XIAO_QIU_CAO and beef in counts 5, 15, 1, 1 and 5, and slots 5-7 to be empty. Once it
 * passes, each slot 0-7 whose stack carries either of two mod enchantments is copied into the slot
 * ten places higher, after that slot's old stack has gone back to the player's inventory. Slots
 * 0-7 are then emptied and slot 8 is left alone. Last, the player variables are reset and LianGu
 * is set true, so the guard refuses a second pass.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Has only static members and keeps no state of its own; everything it reads or writes lives on
 * the entity's open menu and its attached player variables.
 */
public class ShouPiGuzhizuoProcedure {

    /**
     * The entity must be the player whose menu is open. world is used only for the enchantment
     * registry lookups, and those run only after the guard passes; lookupOrThrow and getOrThrow
     * throw rather than skip if either enchantment key is missing.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity ends the call at once. For a non-player, or a player whose open menu is
        // not a MenuAccessor, every slot read below yields ItemStack.EMPTY, so the slot 8 test
        // fails and nothing changes.
        if (entity == null)
            return;
        // Recipe: the gu recipe in slot 8 plus exact ingredient counts in slots 0-4, slots 5-7 empty
        if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
                && (entity instanceof Player _plrCldCheck1
                && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor0
                        ? _menuAccessor0.getSlots().get(8).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHOU_PI_GU_GU_FANG.get()
                && (entity instanceof Player _plrCldCheck5
                && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor11
                        ? _menuAccessor11.getSlots().get(0).getItem()
                        : ItemStack.EMPTY).getItem() == Items.LEATHER
                && getAmountInGUISlot(entity, 0) == 5
                && (entity instanceof Player _plrCldCheck9
                && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor23
                        ? _menuAccessor23.getSlots().get(1).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
                && getAmountInGUISlot(entity, 1) == 15
                && (entity instanceof Player _plrCldCheck12
                && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor38
                        ? _menuAccessor38.getSlots().get(2).getItem()
                        : ItemStack.EMPTY).getItem() == Items.BROWN_DYE
                && getAmountInGUISlot(entity, 2) == 1
                && (entity instanceof Player _plrCldCheck15
                && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor47
                        ? _menuAccessor47.getSlots().get(3).getItem()
                        : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.XIAO_QIU_CAO.get().asItem()
                && getAmountInGUISlot(entity, 3) == 1
                && (entity instanceof Player _plrCldCheck18
                && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor56
                        ? _menuAccessor56.getSlots().get(4).getItem()
                        : ItemStack.EMPTY).getItem() == Items.BEEF
                && getAmountInGUISlot(entity, 4) == 5
                && (entity instanceof Player _plrCldCheck21
                && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor66
                        ? _menuAccessor66.getSlots().get(5).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 5) == 0
                && (entity instanceof Player _plrCldCheck24
                && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor75
                        ? _menuAccessor75.getSlots().get(6).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 6) == 0
                && (entity instanceof Player _plrCldCheck27
                && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor80
                        ? _menuAccessor80.getSlots().get(7).getItem()
                        : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                && getAmountInGUISlot(entity, 7) == 0) {
            // Ingredients enchanted with ben_ming_gu or lian_gu_shi_bao_liu are kept by moving them to slots 10-17
            if ((((entity instanceof Player _plrCldCheck30
                    && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor87
                            ? _menuAccessor87.getSlots().get(0).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                            ResourceKey.create(Registries.ENCHANTMENT,
                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck31
                            && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor92
                                    ? _menuAccessor92.getSlots().get(0).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                            : 0) == 1)
                    && entity instanceof Player _player
                    && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
                // Slot 0 passed the enchantment test. getEnchantmentLevel gives 0 when the
                // enchantment is absent, so the "? 1 : 0) == 1" form is just a non-zero test. The
                // copy is taken here, before the clearing step below empties slot 0, and so it
                // does not depend on that slot.
                ItemStack copiedStack = (entity instanceof Player _plrCldCheck32
                        && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor100
                                ? _menuAccessor100.getSlots().get(0).getItem()
                                : ItemStack.EMPTY).copy();
                // getAmountInGUISlot reads the same slot 0, so the copy keeps the slot's count,
                // which the guard fixed at 5 leather.
                copiedStack.setCount(getAmountInGUISlot(entity, 0));
                // Slot 10's old stack goes to the inventory before the slot is overwritten;
                // swapping these two lines would lose it. Example: slot 10 held 2 beef and slot 0
                // held 5 leather with ben_ming_gu; the 2 beef move to the inventory and slot 10
                // then holds the 5 leather. A copy is passed, so the stack handed over is not the
                // object still in slot 10.
                _player.getInventory().placeItemBackInInventory(_menuAccessor.getSlots().get(10).getItem().copy());
                // set replaces the slot's stack outright with no merging, which is why the line
                // above hands the previous stack to the inventory first.
                _menuAccessor.getSlots().get(10).set(copiedStack);
                // Pushes the changed slots out to the menu's listeners, so the client sees slot 10
                // update.
                _player.containerMenu.broadcastChanges();
            }
            // The same enchantment test for slot 1; a match is kept in slot 11.
            if ((((entity instanceof Player _plrCldCheck34
                    && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor110
                            ? _menuAccessor110.getSlots().get(1).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                            ResourceKey.create(Registries.ENCHANTMENT,
                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck35
                            && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor115
                                    ? _menuAccessor115.getSlots().get(1).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                            : 0) == 1)
                    && entity instanceof Player _player1
                    && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor1) {
                // Copy of the slot 1 stack, taken before the ingredient slots are cleared.
                ItemStack copiedStack = (entity instanceof Player _plrCldCheck36
                        && _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor123
                                ? _menuAccessor123.getSlots().get(1).getItem()
                                : ItemStack.EMPTY).copy();
                // The count comes from slot 1, which the guard fixed at 15 GUCAIYUANSHI.
                copiedStack.setCount(getAmountInGUISlot(entity, 1));
                // Slot 11's previous stack is returned to the inventory first, so the set below
                // does not destroy it.
                _player1.getInventory().placeItemBackInInventory(_menuAccessor1.getSlots().get(11).getItem().copy());
                // Slot 11 now holds the kept ingredient stack.
                _menuAccessor1.getSlots().get(11).set(copiedStack);
                _player1.containerMenu.broadcastChanges();
            }
            // Slot 2 test; a match is kept in slot 12.
            if ((((entity instanceof Player _plrCldCheck38
                    && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor133
                            ? _menuAccessor133.getSlots().get(2).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                            ResourceKey.create(Registries.ENCHANTMENT,
                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck39
                            && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor138
                                    ? _menuAccessor138.getSlots().get(2).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                            : 0) == 1)
                    && entity instanceof Player _player2
                    && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor3) {
                ItemStack copiedStack = (entity instanceof Player _plrCldCheck40
                        && _plrCldCheck40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor146
                                ? _menuAccessor146.getSlots().get(2).getItem()
                                : ItemStack.EMPTY).copy();
                // The guard fixed this count at 1 brown dye.
                copiedStack.setCount(getAmountInGUISlot(entity, 2));
                // Slot 12's old stack goes back to the inventory before it is replaced.
                _player2.getInventory().placeItemBackInInventory(_menuAccessor3.getSlots().get(12).getItem().copy());
                _menuAccessor3.getSlots().get(12).set(copiedStack);
                _player2.containerMenu.broadcastChanges();
            }
            // Slot 3 test; a match is kept in slot 13.
            if ((((entity instanceof Player _plrCldCheck42
                    && _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor156
                            ? _menuAccessor156.getSlots().get(3).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                            ResourceKey.create(Registries.ENCHANTMENT,
                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck43
                            && _plrCldCheck43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor161
                                    ? _menuAccessor161.getSlots().get(3).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                            : 0) == 1)
                    && entity instanceof Player _player3
                    && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor4) {
                ItemStack copiedStack = (entity instanceof Player _plrCldCheck44
                        && _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor169
                                ? _menuAccessor169.getSlots().get(3).getItem()
                                : ItemStack.EMPTY).copy();
                // A kept XIAO_QIU_CAO stack has count 1 here, as the guard required.
                copiedStack.setCount(getAmountInGUISlot(entity, 3));
                // Old slot 13 content is handed back first, the same order as for slot 10.
                _player3.getInventory().placeItemBackInInventory(_menuAccessor4.getSlots().get(13).getItem().copy());
                _menuAccessor4.getSlots().get(13).set(copiedStack);
                _player3.containerMenu.broadcastChanges();
            }
            // Slot 4 test; a match is kept in slot 14.
            if ((((entity instanceof Player _plrCldCheck46
                    && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor179
                            ? _menuAccessor179.getSlots().get(4).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                            ResourceKey.create(Registries.ENCHANTMENT,
                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck47
                            && _plrCldCheck47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor184
                                    ? _menuAccessor184.getSlots().get(4).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                            : 0) == 1)
                    && entity instanceof Player _player4
                    && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor6) {
                ItemStack copiedStack = (entity instanceof Player _plrCldCheck48
                        && _plrCldCheck48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor192
                                ? _menuAccessor192.getSlots().get(4).getItem()
                                : ItemStack.EMPTY).copy();
                // The guard fixed this count at 5 beef.
                copiedStack.setCount(getAmountInGUISlot(entity, 4));
                // Slot 14's previous stack is returned to the inventory before the overwrite.
                _player4.getInventory().placeItemBackInInventory(_menuAccessor6.getSlots().get(14).getItem().copy());
                _menuAccessor6.getSlots().get(14).set(copiedStack);
                _player4.containerMenu.broadcastChanges();
            }
            // Slots 5-7 get the same test, with targets 15, 16 and 17; the offset of 10 holds for
            // every slot.
            if ((((entity instanceof Player _plrCldCheck50
                    && _plrCldCheck50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor202
                            ? _menuAccessor202.getSlots().get(5).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                            ResourceKey.create(Registries.ENCHANTMENT,
                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck51
                            && _plrCldCheck51.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor207
                                    ? _menuAccessor207.getSlots().get(5).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                            : 0) == 1)
                    && entity instanceof Player _player5
                    && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor7) {
                ItemStack copiedStack = (entity instanceof Player _plrCldCheck52
                        && _plrCldCheck52.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor215
                                ? _menuAccessor215.getSlots().get(5).getItem()
                                : ItemStack.EMPTY).copy();
                copiedStack.setCount(getAmountInGUISlot(entity, 5));
                // Slot 15's previous stack is returned to the inventory before it is replaced.
                _player5.getInventory().placeItemBackInInventory(_menuAccessor7.getSlots().get(15).getItem().copy());
                _menuAccessor7.getSlots().get(15).set(copiedStack);
                _player5.containerMenu.broadcastChanges();
            }
            // Slot 6 maps to slot 16.
            if ((((entity instanceof Player _plrCldCheck54
                    && _plrCldCheck54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor225
                            ? _menuAccessor225.getSlots().get(6).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                            ResourceKey.create(Registries.ENCHANTMENT,
                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck55
                            && _plrCldCheck55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor230
                                    ? _menuAccessor230.getSlots().get(6).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                            : 0) == 1)
                    && entity instanceof Player _player6
                    && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor9) {
                ItemStack copiedStack = (entity instanceof Player _plrCldCheck56
                        && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor238
                                ? _menuAccessor238.getSlots().get(6).getItem()
                                : ItemStack.EMPTY).copy();
                copiedStack.setCount(getAmountInGUISlot(entity, 6));
                // Slot 16's old content is handed back before the overwrite.
                _player6.getInventory().placeItemBackInInventory(_menuAccessor9.getSlots().get(16).getItem().copy());
                _menuAccessor9.getSlots().get(16).set(copiedStack);
                _player6.containerMenu.broadcastChanges();
            }
            // Slot 7 maps to slot 17, the last of the keep targets.
            if ((((entity instanceof Player _plrCldCheck58
                    && _plrCldCheck58.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor248
                            ? _menuAccessor248.getSlots().get(7).getItem()
                            : ItemStack.EMPTY).getEnchantmentLevel(
                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                            ResourceKey.create(Registries.ENCHANTMENT,
                                ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
                    || ((entity instanceof Player _plrCldCheck59
                            && _plrCldCheck59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor253
                                    ? _menuAccessor253.getSlots().get(7).getItem()
                                    : ItemStack.EMPTY).getEnchantmentLevel(
                                    world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
                                            ResourceKey.create(Registries.ENCHANTMENT,
                                                    ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
                                            : 0) == 1)
                    && entity instanceof Player _player7
                    && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor10) {
                ItemStack copiedStack = (entity instanceof Player _plrCldCheck60
                        && _plrCldCheck60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor261
                                ? _menuAccessor261.getSlots().get(7).getItem()
                                : ItemStack.EMPTY).copy();
                copiedStack.setCount(getAmountInGUISlot(entity, 7));
                // Slot 17's previous content is handed back before it is replaced.
                _player7.getInventory().placeItemBackInInventory(_menuAccessor10.getSlots().get(17).getItem().copy());
                _menuAccessor10.getSlots().get(17).set(copiedStack);
                _player7.containerMenu.broadcastChanges();
            }
            // The ingredient slots are emptied only after all eight keep steps have read them;
            // done earlier, each keep step would copy an empty stack.
            if (entity instanceof Player _player
                    && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor12) {
                // Enchanted ingredients survive only as the copies now in slots 10-17; the stacks
                // here are discarded like the rest.
                _menuAccessor12.getSlots().get(0).set(ItemStack.EMPTY);
                _menuAccessor12.getSlots().get(1).set(ItemStack.EMPTY);
                _menuAccessor12.getSlots().get(2).set(ItemStack.EMPTY);
                _menuAccessor12.getSlots().get(3).set(ItemStack.EMPTY);
                _menuAccessor12.getSlots().get(4).set(ItemStack.EMPTY);
                _menuAccessor12.getSlots().get(5).set(ItemStack.EMPTY);
                _menuAccessor12.getSlots().get(6).set(ItemStack.EMPTY);
                // Slot 8 is not cleared, so the SHOU_PI_GU_GU_FANG item stays in place.
                _menuAccessor12.getSlots().get(7).set(ItemStack.EMPTY);
                // One sync covers all eight cleared slots.
                _player.containerMenu.broadcastChanges();
            }
            {
                // The writes go to the same variables object the guard read. Setting LianGu true
                // makes the guard's first test fail on later calls, so the ingredients cannot be
                // consumed twice until other code sets it back to false.
                VeldeniaModVariables.PlayerVariables _vars = entity
                        .getData(VeldeniaModVariables.PLAYER_VARIABLES);
                // LianGuJinDu and lg_ke restart from 0 on each successful pass.
                _vars.LianGuJinDu = 0;
                _vars.lg_ke = 0;
                // GuFang takes the fixed value 3 on this path, whatever the slots held.
                _vars.GuFang = 3;
                _vars.LianGu = true;
                // Called once, after all four writes, so the changes are flagged together.
                _vars.markSyncDirty();
            }
        }
    }

    /**
     * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 for a
     * non-player, another menu type or a null stack. An empty slot holds ItemStack.EMPTY with
     * count 0, and the guard's == 0 tests on slots 5-7 depend on that.
     */
    private static int getAmountInGUISlot(Entity entity, int sltid) {
        if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
            // sltid must be a valid index into the menu's slot list; no range check happens here,
            // so an out-of-range id is not turned into 0.
            ItemStack stack = _menu.getSlots().get(sltid).getItem();
            if (stack != null)
                return stack.getCount();
        }
        // This 0 is the same value an empty slot gives, so callers cannot tell a missing menu from
        // an empty slot.
        return 0;
    }
}
