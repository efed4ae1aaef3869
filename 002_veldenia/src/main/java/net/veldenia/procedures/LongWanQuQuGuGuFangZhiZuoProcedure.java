/*
 * Turns a matching set of ingredients in the player's open menu into one
 * LONG_WAN_QU_QU_GU_GU_FANG. Menu slots 0 to 4 must hold beef, GUCAIYUANSHI, leather, MA_TI_CAO
 * and porkchop, and slots 5 to 7 must be empty. Then one KONG_BAI_GU_FANG is taken from the
 * player, the product is handed over and the menu is closed. Only item types are compared, never
 * stack counts.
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

public class LongWanQuQuGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a player or its open
		// menu isn't a MenuAccessor. An empty stack reports the air item, so slot 0 then fails the
		// beef test and nothing happens. For the same reason, slots 5 to 7 pass only when they are
		// empty. The && chain stops at the first mismatch.
		if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
				.getItem() == Items.BEEF)
				&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getItem() == Items.LEATHER)
								&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
										.getItem() == VeldeniaModBlocks.MA_TI_CAO.get().asItem())
										&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
												.getItem() == Items.PORKCHOP)
												&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem())
														&& (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																.getItem() == Blocks.AIR.asItem())
																&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mA ? _mA.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
																		.getItem() == Blocks.AIR.asItem()))))))))) {
			// The blank item is consumed before anything is given, so a player without one gets no
			// product and the menu stays open.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG from the inventory and the player's
				// crafting slots. Nothing is given if none was found.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer puts the stack into the inventory and drops whatever doesn't
				// fit at the player, so the product isn't lost when the inventory is full.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LONG_WAN_QU_QU_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after a successful craft, because the early return above
			// skips this step.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
