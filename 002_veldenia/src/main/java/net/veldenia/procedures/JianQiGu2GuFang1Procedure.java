/*
 * Turns a blank KONG_BAI_GU_FANG from the player's inventory into a JIAN_QI_GU_2_GU_FANG. It does
 * so only when the open MenuAccessor menu holds a required set of items. Slots 0-4 must hold
 * JIAN_QI_GU_1, GU_CAI_CHI_LIAN_JIN, an iron ingot, GUCAIYUANSHI and a stone sword, in that order.
 * Slots 5-7 must be empty. Only item types are compared, not counts, and the menu slots are read
 * but never changed.
 */
package net.veldenia.procedures;


import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JianQiGu2GuFang1Procedure {
	/**
	 * The eight nested checks run in slot order and stop at the first mismatch, so nothing is
	 * consumed or given unless all eight match.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player, or any other kind of menu, the ternary gives ItemStack.EMPTY. Its item
		// is air, so the first check fails.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt0
				? (_mt0.getSlots().get(0)).getItem()
				: ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.JIAN_QI_GU_1.get()) {
			if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt1
					? (_mt1.getSlots().get(1)).getItem()
					: ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.GU_CAI_CHI_LIAN_JIN.get()) {
				if ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt2
						? (_mt2.getSlots().get(2)).getItem()
						: ItemStack.EMPTY)
						.getItem() == Items.IRON_INGOT) {
					if ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt3
							? (_mt3.getSlots().get(3)).getItem()
							: ItemStack.EMPTY)
							.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
						if ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt4
								? (_mt4.getSlots().get(4)).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.STONE_SWORD) {
							// An empty slot reports the air item, so these three checks require
							// slots 5, 6 and 7 to be empty.
							if ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt5
									? (_mt5.getSlots().get(5)).getItem()
									: ItemStack.EMPTY)
									.getItem() == Blocks.AIR.asItem()) {
								if ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt6
										? (_mt6.getSlots().get(6)).getItem()
										: ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem()) {
									if ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt7
											? (_mt7.getSlots().get(7)).getItem()
											: ItemStack.EMPTY)
											.getItem() == Blocks.AIR.asItem()) {
										if (entity instanceof Player _player) {
											Item _removestack = VeldeniaModItems.KONG_BAI_GU_FANG.get();
											// Removes at most one blank from the inventory,
											// including the player's crafting-grid slots. If none
											// was found the count is 0 and the method returns
											// before anything is given.
											if (_player.getInventory().clearOrCountMatchingItems(p -> _removestack == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
												return;
										}
										if (entity instanceof Player _player) {
											// One result is given. giveItemToPlayer adds it to the
											// inventory and drops whatever does not fit.
											ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QI_GU_2_GU_FANG.get()).copy();
											_setstack.setCount(1);
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										// Closing the container ends the interaction right after
										// the exchange.
										if (entity instanceof Player _player)
											_player.closeContainer();
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
