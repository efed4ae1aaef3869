/*
 * Crafts one ERZHUANYULINGGUGUFANG for a player whose open menu, read through
 * VeldeniaModMenus.MenuAccessor, shows the expected items in slots 0 to 7. On a match it takes one
 * KONG_BAI_GU_FANG from the player, hands over the result and closes the menu, in that order. The
 * reward is given only after the blank has actually been removed, and the menu closes only when
 * crafting succeeds.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ErzhuanyulinggugufangzhizuoProcedure {
	/**
	 * Each slot read in the condition falls back to ItemStack.EMPTY when the entity is not a
	 * player or its open menu is not a MenuAccessor. An empty stack reports air, so the first
	 * check fails and nothing happens. Matching compares item types only, so any stack size
	 * passes.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The open menu must hold the recipe ingredients in slots 0-5 and leave slots 6-7 empty
		if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_LING_GU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGLINGROU.get()
				&& (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGLINGPI.get()
				&& (entity instanceof Player _plr11 && _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGLINGYAN.get()
				&& (entity instanceof Player _plr13 && _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, this removes at most one blank from the inventory or the 2x2
				// crafting grid and returns how many it removed. A result of 0 means the player
				// had none, so the method returns before giving any reward.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _entity) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANYULINGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the result into the inventory, or drops it at the player
				// when it does not fit. This method does not change the contents of the menu
				// slots.
				ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
