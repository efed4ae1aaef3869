/*
 * Turns one KONG_BAI_GU_FANG from the player's inventory into one YUJUNGUGUFANG when the open
 * MenuAccessor menu holds the expected pattern. Slots 0 and 1 must hold bones, slot 2 GUCAIYUANSHI
 * and slot 3 GUCAIXIANXUE, and slots 4 to 7 must be empty. Only item types are compared, never
 * counts, and the menu slots themselves are not changed. On success the item is given and the
 * container is closed.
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

public class YujungugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the entity is not a player, or the open menu is not a MenuAccessor, every slot reads
		// as EMPTY. An empty stack's item is AIR, so the bone check on slot 0 fails and nothing
		// happens. An empty slot also reports AIR, which is why slots 4 to 7 pass only when they
		// are empty.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY))
				.getItem() == Items.BONE
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getItem() == Items.BONE
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem())) {
			// clearOrCountMatchingItems removes at most one matching item, checking the crafting
			// grid too, and returns how many it removed. A result of 0 means the player has no
			// KONG_BAI_GU_FANG, so the method returns before anything is given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YUJUNGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The container is closed only after the item has been handed over.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
