/*
 * Checks the eight slots of the player's open menu. Slots 0–5 must hold SUIYIGU, SUIYIGU,
 * SHEXINGU, GUCAIYUANSHI, paper and the LIU_SHEN_CAO block item, and slots 6–7 must be empty. On a
 * match it swaps one KONG_BAI_GU_FANG from the inventory for one ERZHUANENIANGUGUFANG, then closes
 * the menu. Only item types are compared, so slot counts do not matter, and the menu slots are
 * left as they are.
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

public class ErzhuaneniangugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY, whose item is air, when the entity is not
		// a player or its open menu is not a MenuAccessor, which fails the slot 0 test. Empty
		// slots 6–7 pass because they also read as air.
		if (((entity instanceof Player _plrCldCheck0 && _plrCldCheck0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck0 ? _mCldCheck0.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SUIYIGU.get()
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck1 ? _mCldCheck1.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.SUIYIGU.get()
				&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck2 ? _mCldCheck2.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.SHEXINGU.get()
				&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck3 ? _mCldCheck3.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck4 ? _mCldCheck4.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getItem() == Items.PAPER
				&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck5 ? _mCldCheck5.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModBlocks.LIU_SHEN_CAO.get().asItem()
				&& ((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck6 ? _mCldCheck6.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldCheck7 ? _mCldCheck7.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// A zero return means no KONG_BAI_GU_FANG was found in the inventory or crafting
				// grid, so the player gets nothing and the menu stays open.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANENIANGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// If the inventory is full, giveItemToPlayer drops whatever does not fit at the
				// player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
