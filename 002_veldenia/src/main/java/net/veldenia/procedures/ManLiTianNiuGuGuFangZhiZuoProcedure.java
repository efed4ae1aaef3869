/*
 * Crafts MAN_LI_TIAN_NIU_GU_GU_FANG from the player's open menu. It needs menu slots 0 to 4 to
 * hold beef, GUCAIYUANSHI, leather, MA_TI_CAO and XIAO_QIU_CAO, and slots 5 to 7 to be empty. When
 * they do, one KONG_BAI_GU_FANG is taken from the player, one MAN_LI_TIAN_NIU_GU_GU_FANG is given,
 * and the menu is closed.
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

public class ManLiTianNiuGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-Player entity, or a player whose open menu is not a MenuAccessor, reads
		// ItemStack.EMPTY for every slot, so the beef test fails and nothing happens. Slots 5 to 7
		// pass when empty, because an empty slot's item is air.
		if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.BEEF)
				&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Items.LEATHER)
				&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModBlocks.MA_TI_CAO.get()).asItem())
				&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == (VeldeniaModBlocks.XIAO_QIU_CAO.get()).asItem())
				&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// At most one KONG_BAI_GU_FANG is removed, searching the inventory and the
				// player's crafting grid. A result of 0 means none was found, and the method
				// returns before giving or closing anything.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.MAN_LI_TIAN_NIU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops the stack in the world at the player's position if the
				// inventory cannot take it.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				_player.closeContainer();
			}
		}
	}
}
