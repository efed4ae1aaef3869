/*
 * Swaps one blank item for a finished one when the open mod menu holds an exact ingredient layout.
 * execute reads slots 0 to 7 of the player's MenuAccessor menu, requiring specific items in slots
 * 0 to 4 and nothing in slots 5 to 7. A non-player or another menu type reads as empty stacks, so
 * the check fails. On a match it removes one KONG_BAI_GU_FANG from the inventory, gives one
 * XING_BAN_DIAN_GU_GU_FANG and closes the menu, while the slots are only checked, never consumed.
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

// XingBanDianGuGuFangZhiZuoProcedure 行办点蛊：蛊方制作工艺/执行逻辑
public class XingBanDianGuGuFangZhiZuoProcedure {
	// ========== execute：执行蛊方制作工艺 ==========
	public static void execute(Entity entity) {
		// 若执行者为空，直接返回
		if (entity == null)
			return;
		// 若第0格物品为烟花之星、第1格为蛊材原石、第2格为荧石粉、第3格为星星石、第4格为流神草、第5格第6格第7格为空气
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
				? _menu0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == Items.FIREWORK_STAR
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
						? _menu1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
						? _menu2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == Items.GLOWSTONE_DUST
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3
						? _menu3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
						? _menu4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.LIU_SHEN_CAO.get().asItem()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
						? _menu5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
						? _menu6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
						? _menu7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// 消耗一张空白蛊方
			if (entity instanceof Player _player) {
				// This stack only supplies the item to match against, so its count plays no part.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, clearOrCountMatchingItems removes at most one matching item
				// from the inventory and the 2x2 crafting grid and returns how many it removed. A
				// result of 0 means no blank was held, so the method returns before any product is
				// given and leaves the menu open.
				if (_player.getInventory().clearOrCountMatchingItems(
						_p -> _setstack.getItem() == _p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			// 给予一张制成的蛊方
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XING_BAN_DIAN_GU_GU_FANG.get())
						.copy();
				// The count is forced to 1, so one successful call hands out exactly one product.
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack in the inventory and drops it near the player if
				// it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu closes only after the blank is taken and the product given; the ingredient
			// slots keep their contents.
			if (entity instanceof Player _player2)
				_player2.closeContainer();
		}
	}
}
