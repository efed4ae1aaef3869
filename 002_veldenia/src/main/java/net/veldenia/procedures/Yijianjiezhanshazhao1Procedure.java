/*
 * Checks whether a player's open menu holds one fixed arrangement of ten items. If it does and the
 * player's niantou is above 200, it takes 200 niantou and stores 43 in sanzhao1. The execute
 * method tests slots 0 to 9 as nested conditions, so the first mismatch ends the call with no cost
 * and no message. Only the niantou test has a failure branch with its own message. All state is
 * read from and written to the PLAYER_VARIABLES attachment.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Yijianjiezhanshazhao1Procedure {
	/**
	 * Accepts any entity, but only a Player whose containerMenu implements
	 * VeldeniaModMenus.MenuAccessor can get past the slot checks.
	 */
	public static void execute(Entity entity) {
		// A null entity returns before any menu or attachment is touched.
		if (entity == null)
			return;
		// Each slot test falls back to ItemStack.EMPTY when the entity is not a player or the menu
		// is not a MenuAccessor. The empty stack's item matches none of the required items, so
		// such a call stops here. Only the item type is compared, never the stack count.
		if ((entity instanceof Player _plrCldSlot9 && _plrCldSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot9
				? (_menuSlot9.getSlots().get(0)).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIFENXING_GU.get()) {
			if ((entity instanceof Player _plrCldSlot9 && _plrCldSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot9
					? (_menuSlot9.getSlots().get(1)).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUO_ZHONG_JIAN_YING_GU.get()) {
				if ((entity instanceof Player _plrCldSlot9 && _plrCldSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot9
						? (_menuSlot9.getSlots().get(2)).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANZHEN_GU_4.get()) {
					if ((entity instanceof Player _plrCldSlot9 && _plrCldSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot9
							? (_menuSlot9.getSlots().get(3)).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUOCHONGJIANYING.get()) {
						if ((entity instanceof Player _plrCldSlot9 && _plrCldSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot9
								? (_menuSlot9.getSlots().get(4)).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIGU_5.get()) {
							if ((entity instanceof Player _plrCldSlot9 && _plrCldSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot9
									? (_menuSlot9.getSlots().get(5)).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.ANJIANGU_5.get()) {
								// Slots 6 to 9 require the same four items, in the same order, as
								// slots 2 to 5.
								if ((entity instanceof Player _plrCldSlot9 && _plrCldSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot9
										? (_menuSlot9.getSlots().get(6)).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANZHEN_GU_4.get()) {
									if ((entity instanceof Player _plrCldSlot9 && _plrCldSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot9
											? (_menuSlot9.getSlots().get(7)).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUOCHONGJIANYING.get()) {
										if ((entity instanceof Player _plrCldSlot9 && _plrCldSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot9
												? (_menuSlot9.getSlots().get(8)).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIGU_5.get()) {
											// Indexes 0 through 9 are read with no presence check,
											// so the menu is expected to supply all ten.
											if ((entity instanceof Player _plrCldSlot9 && _plrCldSlot9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot9
													? (_menuSlot9.getSlots().get(9)).getItem()
													: ItemStack.EMPTY).getItem() == VeldeniaModItems.ANJIANGU_5.get()) {
												// The comparison is strict: 201 passes, while
												// exactly 200 goes to the else branch.
												if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 200) {
													{
														VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														// Worked example: niantou 350 becomes 150. Only
														// values above 200 reach this line, so the result
														// always stays above zero.
														_vars.niantou = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - 200));
														// The earlier value of sanzhao1 is discarded; the
														// sibling procedures write the same 43 to sanzhao2
														// through sanzhao4.
														_vars.sanzhao1 = 43;
														// Called after both fields are written, so the one
														// call flags the whole change for syncing.
														_vars.markSyncDirty();
													}
													// The variable change runs on either side, but the
													// chat message is only sent from the server. Passing
													// false puts it in chat rather than the action bar.
													if (entity instanceof Player _player && !_player.level().isClientSide())
														_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d1:\u4e00\u5251\u7686\u65a9"), false);
												} else {
													// Reached only when all ten slots matched. Nothing
													// is deducted, sanzhao1 keeps its old value, and a
													// different fixed message is sent, again only from
													// the server.
													if (entity instanceof Player _player && !_player.level().isClientSide())
														_player.displayClientMessage(Component.literal("\u5ff5\u5934\u4e0d\u8db3"), false);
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
		}
	}
}
