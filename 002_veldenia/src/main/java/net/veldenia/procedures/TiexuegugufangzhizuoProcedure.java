/*
 * Checks a fixed eight-slot layout in the player's open mod menu and, when it matches, swaps one
 * KONG_BAI_GU_FANG from the player's inventory for one TIEXUEGUGUFANG, then closes the menu. Slots
 * 0–3 must hold GUCAIXIANXUE, an iron ingot, GUCAIYUANSHI and the XIE_DU_TANG block item, in that
 * order, and slots 4–7 must be empty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class TiexuegugufangzhizuoProcedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
        // Each slot is read through its own pattern match, and a non-player or a menu that is not
        // a MenuAccessor reads as ItemStack.EMPTY. Empty slots pass the slot 4–7 tests because an
        // empty stack reports the air item, which is what Blocks.AIR.asItem() returns.
        if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots0 ? (_slots0.getSlots().get(0)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
                && (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots1 ? (_slots1.getSlots().get(1)).getItem() : ItemStack.EMPTY).getItem() == Items.IRON_INGOT && (entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots2 ? (_slots2.getSlots().get(2)).getItem() : ItemStack.EMPTY).getItem()
                        == VeldeniaModItems.GUCAIYUANSHI.get() && (entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots3 ? (_slots3.getSlots().get(3)).getItem() : ItemStack.EMPTY).getItem()
                        == VeldeniaModBlocks.XIE_DU_TANG.get().asItem() && (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots4 ? (_slots4.getSlots().get(4)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && (entity instanceof Player _player10 && _player10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots5 ? (_slots5.getSlots().get(5)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (entity instanceof Player _player12 && _player12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots6 ? (_slots6.getSlots().get(6)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
                        && (entity instanceof Player _player14 && _player14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots7 ? (_slots7.getSlots().get(7)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
                // Removes at most one KONG_BAI_GU_FANG, searching the inventory and the passed
                // craft-grid slots, and returns how many were removed. A result of 0 means the
                // player has none, so nothing is handed out.
                if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
                    return;
            }
            // Reached only after one item was removed, so the exchange is one-for-one.
            // giveItemToPlayer puts the stack in the inventory or drops it near the player when
            // there is no room.
            if (entity instanceof Player _player)
                ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.TIEXUEGUGUFANG.get()).copy());
            if (entity instanceof Player _player)
                _player.closeContainer();
        }
    }
}
