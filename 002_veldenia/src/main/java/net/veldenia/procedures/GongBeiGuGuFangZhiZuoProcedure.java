/*
 * Crafts one GONG_BEI_GU_GU_FANG for a player whose open menu exposes slots through
 * VeldeniaModMenus.MenuAccessor. Menu slots 0–7 must hold, by item type only, QING_TONG_SHE_LI_GU,
 * CHI_TIE_SHE_LI_GU, netherite scrap, GUCAIYUANSHI, a ghast tear, an ender eye, a diamond block
 * and nothing. On a match, one KONG_BAI_GU_FANG is taken from the player's inventory, the result
 * is given, and the menu is closed.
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

public class GongBeiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player or another menu type, each ternary yields ItemStack.EMPTY, whose item
		// is air, so slot 0 fails at once. The last test passes only for an empty slot 7. Counts
		// are ignored, so one item per slot is enough.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0
				? _ma0.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.QING_TONG_SHE_LI_GU.get()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
						? _ma1.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2
						? _ma2.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == Items.NETHERITE_SCRAP
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3
						? _ma3.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4
						? _ma4.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == Items.GHAST_TEAR
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma5
						? _ma5.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == Items.ENDER_EYE
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6
						? _ma6.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.DIAMOND_BLOCK.asItem()
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7
						? _ma7.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())) {
			// The return value is the number removed, at most 1 here. A result of 0 means no
			// KONG_BAI_GU_FANG was found in the inventory or crafting slots, and the method stops
			// before giving anything or closing the menu.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			// giveItemToPlayer adds the stack to the inventory, and whatever does not fit is
			// dropped at the player.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new Object() {
					public ItemStack setCount(ItemStack stack, int count) {
						stack.setCount(count);
						return stack;
					}
				}.setCount(new ItemStack(VeldeniaModItems.GONG_BEI_GU_GU_FANG.get()).copy(), 1));
			// The container is closed only after a successful craft, since a failed match or a
			// missing KONG_BAI_GU_FANG exits earlier.
			if (entity instanceof Player _player) {
				_player.closeContainer();
			}
		}
	}
}
