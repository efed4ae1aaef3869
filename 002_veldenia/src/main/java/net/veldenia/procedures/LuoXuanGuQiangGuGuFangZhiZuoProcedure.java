/*
 * Checks the item types in the first eight slots of the player's open mod menu against a fixed
 * pattern. On a match, it trades one KONG_BAI_GU_FANG from the player's inventory for one
 * LUO_XUAN_GU_QIANG_GU_GU_FANG and closes the menu. The checked slots are only read, never
 * emptied.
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

public class LuoXuanGuQiangGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared, never counts. An empty slot reports Items.AIR, which
		// equals Blocks.AIR.asItem(), so slots 5 to 7 must be empty. If the entity is not a player
		// or the open menu is not a MenuAccessor, every slot reads as ItemStack.EMPTY and the slot
		// 0 comparison already fails.
		if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar ? _mar.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_QIANG_GU.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar ? _mar.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_QIANG_GU.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar ? _mar.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar ? _mar.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar ? _mar.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.BONE)
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar ? _mar.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar ? _mar.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mar ? _mar.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a count of 1 this removes at most one KONG_BAI_GU_FANG, searching the
				// crafting grid as well, and returns how many it took. A result of 0 means the
				// player has none, so nothing is given and the menu stays open.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LUO_XUAN_GU_QIANG_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
