/*
 * Checks whether a player's open menu holds one fixed arrangement of ten items. When it does and
 * the player has more than 200 niantou, it subtracts 200 and stores 43 in sanzhao4. The nested
 * tests walk slots 0 to 9 in order, and the first mismatch ends the call with no cost and no
 * message. A lack of niantou is the only failure that sends a message. State lives in the
 * PLAYER_VARIABLES attachment.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Yijianjiezhanshazhao4Procedure {
	/**
	 * Accepts any entity, but only a Player whose containerMenu implements
	 * VeldeniaModMenus.MenuAccessor can pass the slot tests.
	 */
	public static void execute(Entity entity) {
		// Null input returns at once, before any menu lookup or attachment read.
		if (entity == null)
			return;
		// If the entity is not a player or its menu is not a MenuAccessor, the test sees
		// ItemStack.EMPTY, which never equals a required item, so the call ends here. Only item
		// types are compared, not counts.
		if ((entity instanceof Player _plrCldSlot12 && _plrCldSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot12
				? (_menuSlot12.getSlots().get(0)).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIFENXING_GU.get()) {
			if ((entity instanceof Player _plrCldSlot12 && _plrCldSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot12
					? (_menuSlot12.getSlots().get(1)).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUO_ZHONG_JIAN_YING_GU.get()) {
				if ((entity instanceof Player _plrCldSlot12 && _plrCldSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot12
						? (_menuSlot12.getSlots().get(2)).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANZHEN_GU_4.get()) {
					if ((entity instanceof Player _plrCldSlot12 && _plrCldSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot12
							? (_menuSlot12.getSlots().get(3)).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUOCHONGJIANYING.get()) {
						if ((entity instanceof Player _plrCldSlot12 && _plrCldSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot12
								? (_menuSlot12.getSlots().get(4)).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIGU_5.get()) {
							if ((entity instanceof Player _plrCldSlot12 && _plrCldSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot12
									? (_menuSlot12.getSlots().get(5)).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.ANJIANGU_5.get()) {
								// Slots 6 to 9 repeat the requirements of slots 2 to 5, item for
								// item and in the same order.
								if ((entity instanceof Player _plrCldSlot12 && _plrCldSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot12
										? (_menuSlot12.getSlots().get(6)).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANZHEN_GU_4.get()) {
									if ((entity instanceof Player _plrCldSlot12 && _plrCldSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot12
											? (_menuSlot12.getSlots().get(7)).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUOCHONGJIANYING.get()) {
										if ((entity instanceof Player _plrCldSlot12 && _plrCldSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot12
												? (_menuSlot12.getSlots().get(8)).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIGU_5.get()) {
											// Indexes 0 through 9 are read without a presence
											// check, so all ten must be supplied by the menu.
											if ((entity instanceof Player _plrCldSlot12 && _plrCldSlot12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot12
													? (_menuSlot12.getSlots().get(9)).getItem()
													: ItemStack.EMPTY).getItem() == VeldeniaModItems.ANJIANGU_5.get()) {
												// The test is strict: 201 qualifies, while exactly
												// 200 goes to the else branch.
												if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 200) {
													{
														VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														// Worked example: niantou 205 becomes 5. Because
														// only values above 200 arrive here, the result
														// cannot drop to zero or below.
														_vars.niantou = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - 200));
														// sanzhao4 is set to 43 whatever it held; the other
														// slot procedures write the same number to their own
														// fields.
														_vars.sanzhao4 = 43;
														// Placed after both fields change, so the single
														// call flags the complete update for syncing.
														_vars.markSyncDirty();
													}
													// The data change runs on either side; only the
													// server sends the message, and false directs it to
													// chat rather than the action bar.
													if (entity instanceof Player _player && !_player.level().isClientSide())
														_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d4:\u4e00\u5251\u7686\u65a9"), false);
												} else {
													// Reached only after all ten slots matched. niantou
													// and sanzhao4 stay unchanged, and a different fixed
													// message is sent, again only from the server.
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
