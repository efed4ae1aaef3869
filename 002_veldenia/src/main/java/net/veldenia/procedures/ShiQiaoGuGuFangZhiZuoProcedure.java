/*
 * Crafts the SHI_QIAO_GU recipe item. When the player's open menu is a MenuAccessor whose slots 0
 * to 7 hold the expected materials, one blank recipe is removed from the inventory, the finished
 * recipe item is given and the menu is closed. The order matters: the product is given only after
 * a blank was taken, and the menu is closed last.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * 这个过程处理“蚀窍蛊蛊方”的制作逻辑。
 * 它检查玩家当前打开的菜单中的材料，匹配时完成制作。
 */
public class ShiQiaoGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		// A null entity returns here. For a non-player, or a menu that is not a MenuAccessor,
		// every slot read falls back to ItemStack.EMPTY, whose item is air, so the first
		// comparison fails. Only item types are compared, so any count passes, and the materials
		// in slots 0 to 7 are left in place by this method.
		if (entity == null)
			return;

		// 确认菜单中特定格子（格子0到7）的物品是否完全匹配预设的8种材料。
		// 只有当所有8个检查都通过（合取 `&&` 逻辑）时，条件才成立。
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _answer ? _answer.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _answer ? _answer.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _answer ? _answer.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.PAN_SHI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _answer ? _answer.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _answer ? _answer.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.WEI_LIAN_HUA_QING_TONG_SHE_LI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _answer ? _answer.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.WEI_LIAN_HUA_QING_TONG_SHE_LI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _answer ? _answer.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHI_PI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _answer ? _answer.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			// 如果上述所有检查都通过，说明玩家提供了正确的材料。
			// 接下来，从他们的背包中消耗一个“空白蛊方”。
			// `clearOrCountMatchingItems` 会找到一个匹配的物品并移除它。
			if (entity instanceof Player _player) {
				// This removes at most one blank recipe, and the crafting grid is searched too.
				// The result below is given only if a blank was found.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// When nothing is removed the method returns before the product is given, so the
				// menu also stays open.
				if (_player.getInventory().clearOrCountMatchingItems(
						p -> _setstack.getItem() == p.getItem(),
						1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}

			// 给予玩家最终的产物：“蚀窍蛊蛊方”。
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_QIAO_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer adds the stack to the inventory and drops whatever does not fit
				// near the player, so the product is not lost when the inventory is full.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// 制作完成后，关闭当前界面。
			if (entity instanceof Player _player) {
				// The menu is closed only on success; a failed check or a missing blank leaves it
				// open.
				_player.closeContainer();
			}
		}
	}
}
