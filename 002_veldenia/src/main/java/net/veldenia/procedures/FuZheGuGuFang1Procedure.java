/*
 * Checks eight slots of the player's open menu against a fixed pattern and, on a match, trades one
 * KONG_BAI_GU_FANG from the inventory for one FU_ZHE_GU_GU_FANG, then closes the menu. Slots are
 * read through VeldeniaModMenus.MenuAccessor. When the entity is not a player or the open menu is
 * not that type, each read gives ItemStack.EMPTY, whose item is air, so only slot 7 could match
 * and the whole check fails. Only the item type is compared, not counts or components, and the
 * items in the eight slots stay where they are.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class FuZheGuGuFang1Procedure {

  public static void execute(Entity entity) {
    if (entity == null) return;
    // 只有在所有检测到的物品都符合配方时才触发
    if ((entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu0
      ? _menu0.getSlots().get(0).getItem()
      : ItemStack.EMPTY).getItem() == (net.veldenia.init.VeldeniaModItems.JISHIGU.get())
      && (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu1
        ? _menu1.getSlots().get(1).getItem()
        : ItemStack.EMPTY).getItem() == (net.veldenia.init.VeldeniaModItems.SUTAIGU.get())
      && (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu2
        ? _menu2.getSlots().get(2).getItem()
        : ItemStack.EMPTY).getItem() == (net.veldenia.init.VeldeniaModItems.SUTAIGU.get())
      && (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu3
        ? _menu3.getSlots().get(3).getItem()
        : ItemStack.EMPTY).getItem() == (net.veldenia.init.VeldeniaModBlocks.SHIKEJUN.get().asItem())
      && (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu4
        ? _menu4.getSlots().get(4).getItem()
        : ItemStack.EMPTY).getItem() == (net.veldenia.init.VeldeniaModItems.SHE_DU_3.get())
      && (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu5
        ? _menu5.getSlots().get(5).getItem()
        : ItemStack.EMPTY).getItem() == (net.veldenia.init.VeldeniaModBlocks.SHIKEJUN.get().asItem())
      && (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu6
        ? _menu6.getSlots().get(6).getItem()
        : ItemStack.EMPTY).getItem() == (net.veldenia.init.VeldeniaModItems.SHE_DU_3.get())
      && (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _menu7
        ? _menu7.getSlots().get(7).getItem()
        : ItemStack.EMPTY).getItem() == (Blocks.AIR.asItem())) {
      // 消耗空白谷方
      if (entity instanceof Player _player) {
        ItemStack _setstackX = new ItemStack((net.veldenia.init.VeldeniaModItems.KONG_BAI_GU_FANG.get()));
        // clearOrCountMatchingItems returns how many items it removed, here at most 1. A result of
        // 0 means no KONG_BAI_GU_FANG was found, and returning here skips the reward and leaves
        // the menu open.
        if (_player.getInventory().clearOrCountMatchingItems(p -> _setstackX.getItem() == p.getItem(),
                1,
                _player.inventoryMenu.getCraftSlots()) == 0)
            return;
      }
      // 给予玩家 FU_ZHE_GU_GU_FANG
      if (entity instanceof Player _player) {
        ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.FU_ZHE_GU_GU_FANG.get())).copy();
        _setstack.setCount(1);
        // The reward is given only after the removal above succeeded, so each matching call trades
        // one blank item for one FU_ZHE_GU_GU_FANG before the menu closes.
        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
      }
      // 关闭玩家当前打开的容器界面
      if (entity instanceof Player _player)
        _player.closeContainer();
    }
  }
}
