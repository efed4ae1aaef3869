/*
 * Crafts one SHOU_PI_GU_GU_FANG when the player's open menu holds leather, GUCAIYUANSHI, brown
 * dye, XIAO_QIU_CAO and beef in slots 0 to 4, with slots 5 to 7 empty. The player pays one
 * KONG_BAI_GU_FANG, receives the result, and the menu is closed.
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

public class ShouPiGuGuFangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a menu that is not a MenuAccessor, reads as ItemStack.EMPTY, whose item
		// is air, so the leather test fails. Because an empty slot also reports air, slots 5 to 7
		// pass only when empty. Counts are not compared, and the menu stacks are not removed here.
		if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mndp ? _mndp.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.LEATHER) && (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mndp ? _mndp.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mndp ? _mndp.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getItem() == Items.BROWN_DYE) && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mndp ? _mndp.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getItem() == VeldeniaModBlocks.XIAO_QIU_CAO.get().asItem()) && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mndp ? _mndp.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getItem() == Items.BEEF) && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mndp ? _mndp.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mndp ? _mndp.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()) && ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mndp ? _mndp.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getItem() == Blocks.AIR.asItem()))) {
			// Removes at most one KONG_BAI_GU_FANG from the inventory and 2x2 crafting grid; a
			// return of 0 means none was found, so the craft stops before any reward.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHOU_PI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// The stack goes into the inventory, or is dropped near the player when there is
				// no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
