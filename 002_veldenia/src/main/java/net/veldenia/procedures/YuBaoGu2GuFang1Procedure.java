/*
 * Checks the player's open menu against a fixed pattern in slots 0–7. Slots 0–4 must hold
 * YU_BAO_GU, GUCAIXIANXUE, GUCAIYUANSHI, BAOSHAOWANGBAOZHUA and BAISHOUBAOYAN, and slots 5–7 must
 * be empty. On a match it removes one KONG_BAI_GU_FANG from the player, gives one
 * YU_YING_GU_2_GU_FANG and closes the container. If no KONG_BAI_GU_FANG is found, it returns
 * before giving anything.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YuBaoGu2GuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a player or the menu
		// is not a MenuAccessor. EMPTY's item is air, so such a caller fails the slot 0 test,
		// while empty slots 5–7 pass.
		if (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_BAO_GU.get())
				&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
				&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAOSHAOWANGBAOZHUA.get())
				&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUBAOYAN.get())
				&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mr ? _mr.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			// clearOrCountMatchingItems removes at most one matching item, also searching the
			// inventory menu's craft slots, and returns how many it removed. A result of 0 means
			// the player had none to use up.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> (new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get())).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_YING_GU_2_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The container is closed only after the reward has been given. The menu items
			// themselves are checked but not removed here.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
