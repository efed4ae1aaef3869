/*
 * Turns a blank recipe item into a HUO_YOU_GU_GU_FANG. This happens when the player's open menu
 * holds blaze rod, gunpowder, GUCAIYUANSHI and CHI_FU_HUA in slots 0 to 3, with slots 4 to 7
 * empty. It then takes one KONG_BAI_GU_FANG from the player, gives the new item and closes the
 * menu, and without a blank it does nothing.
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

public class HuoYouGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a menu that is not a MenuAccessor, yields ItemStack.EMPTY, whose item
		// is air, so the blaze rod test fails first. Only item types are compared, never counts.
		if (((entity instanceof Player _plr59 && _plr59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appgCont59 ? _appgCont59.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.BLAZE_ROD
				&& (entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appgCont60 ? _appgCont60.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Items.GUNPOWDER
				&& (entity instanceof Player _plr61 && _plr61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appgCont61 ? _appgCont61.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr62 && _plr62.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appgCont62 ? _appgCont62.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.CHI_FU_HUA.get().asItem()
				&& (entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appgCont63 ? _appgCont63.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr64 && _plr64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appgCont64 ? _appgCont64.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appgCont65 ? _appgCont65.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr66 && _plr66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _appgCont66 ? _appgCont66.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			// Removes at most one blank from the inventory or its crafting grid. A result of 0
			// means none was found, so nothing is given. The menu ingredients are only read, not
			// taken.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUO_YOU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer adds the stack to the inventory and drops it at the player when
				// there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
