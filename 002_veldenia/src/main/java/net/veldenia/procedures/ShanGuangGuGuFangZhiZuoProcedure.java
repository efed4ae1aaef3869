/*
 * Crafts a SHAN_GUANG_GU_GU_FANG from the player's open mod menu. The recipe needs a firework
 * star, a GUCAIYUANSHI and a XINGXINGSHI in menu slots 0 to 2, with slots 3 to 7 empty. When it
 * matches, one KONG_BAI_GU_FANG is taken from the inventory, the result is given and the menu is
 * closed. Only item types are compared, not stack sizes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShanGuangGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity, or a menu that is not a MenuAccessor, reads every slot as
		// ItemStack.EMPTY, whose item is air, so the slot 0 test fails. Empty slots also read as
		// air, which is how slots 3 to 7 pass.
		if ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem().equals(Items.FIREWORK_STAR)
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()
						.equals(VeldeniaModItems.GUCAIYUANSHI.get())
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()
						.equals(VeldeniaModItems.XINGXINGSHI.get())
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()
						.equals(Blocks.AIR.asItem())
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()
						.equals(Blocks.AIR.asItem())
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()
						.equals(Blocks.AIR.asItem())
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()
						.equals(Blocks.AIR.asItem())
				&& (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem()
						.equals(Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				final ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, clearOrCountMatchingItems removes at most one
				// KONG_BAI_GU_FANG from the inventory and the 2x2 crafting grid, and returns how
				// many it took. A result of 0 returns early, before any item is granted.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHAN_GUANG_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts the stack and drops any leftover at the player, so a
				// full inventory still yields the item.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
