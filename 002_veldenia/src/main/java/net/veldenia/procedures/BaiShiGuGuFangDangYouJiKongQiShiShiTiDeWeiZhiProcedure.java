/*
 * Turns a completed arrangement in the player's open menu into a BAI_SHI_GU_GU_FANG item. It reads
 * slots 0 to 7 of the open container, requiring four specific item types in slots 0 to 3 and empty
 * slots 4 to 7. It then consumes one KONG_BAI_GU_FANG from the player's inventory, gives the
 * result and closes the menu. Only the inventory item is taken; the menu slots are not changed
 * here.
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

public class BaiShiGuGuFangDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot check falls back to ItemStack.EMPTY, whose item is air, when the entity is not
		// a player or the open menu is not a MenuAccessor. Slot 0 then fails against PORKCHOP, so
		// nothing happens. Only item types are compared, so any stack size passes.
		if ((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapCheck0
				? _mapCheck0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == Items.PORKCHOP
				&& (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapCheck1
						? _mapCheck1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapCheck2
						? _mapCheck2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == Items.WHITE_DYE
				&& (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapCheck3
						? _mapCheck3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHI_XIN_CAO_GEN.get()
				&& (entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapCheck4
						? _mapCheck4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapCheck5
						? _mapCheck5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapCheck6
						? _mapCheck6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapCheck7
						? _mapCheck7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG, also searching the crafting grid. A return
				// of 0 means none was found, and the method exits before giving anything or
				// closing the menu.
				if (player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_SHI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops whatever does not fit into the inventory into the world
				// near the player.
				ItemHandlerHelper.giveItemToPlayer(player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
