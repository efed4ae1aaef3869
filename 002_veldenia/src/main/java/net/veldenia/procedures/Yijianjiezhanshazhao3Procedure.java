/*
 * Checks whether a player's open menu holds a fixed arrangement of ten items. If it does and
 * niantou exceeds 200, it deducts 200 niantou and stores 43 in sanzhao3. Slots 0 to 9 are tested
 * as nested conditions, so any mismatch ends the call with no cost and no message. Only the
 * niantou test reports failure, with its own message. Player state comes from the PLAYER_VARIABLES
 * attachment.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Yijianjiezhanshazhao3Procedure {
	/**
	 * Takes any entity; passing the slot checks needs a Player whose containerMenu implements
	 * VeldeniaModMenus.MenuAccessor.
	 */
	public static void execute(Entity entity) {
		// A null entity ends the call before any menu or attachment access.
		if (entity == null)
			return;
		// A non-player entity or a menu that is not a MenuAccessor makes the test read
		// ItemStack.EMPTY, which matches no required item, so the call stops here. Stack counts
		// are not checked, only item types.
		if ((entity instanceof Player _plrCldSlot11 && _plrCldSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot11
				? (_menuSlot11.getSlots().get(0)).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIFENXING_GU.get()) {
			if ((entity instanceof Player _plrCldSlot11 && _plrCldSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot11
					? (_menuSlot11.getSlots().get(1)).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUO_ZHONG_JIAN_YING_GU.get()) {
				if ((entity instanceof Player _plrCldSlot11 && _plrCldSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot11
						? (_menuSlot11.getSlots().get(2)).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANZHEN_GU_4.get()) {
					if ((entity instanceof Player _plrCldSlot11 && _plrCldSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot11
							? (_menuSlot11.getSlots().get(3)).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUOCHONGJIANYING.get()) {
						if ((entity instanceof Player _plrCldSlot11 && _plrCldSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot11
								? (_menuSlot11.getSlots().get(4)).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIGU_5.get()) {
							if ((entity instanceof Player _plrCldSlot11 && _plrCldSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot11
									? (_menuSlot11.getSlots().get(5)).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.ANJIANGU_5.get()) {
								// Slots 6 to 9 need the same four items, in the same order, as
								// slots 2 to 5.
								if ((entity instanceof Player _plrCldSlot11 && _plrCldSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot11
										? (_menuSlot11.getSlots().get(6)).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANZHEN_GU_4.get()) {
									if ((entity instanceof Player _plrCldSlot11 && _plrCldSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot11
											? (_menuSlot11.getSlots().get(7)).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUOCHONGJIANYING.get()) {
										if ((entity instanceof Player _plrCldSlot11 && _plrCldSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot11
												? (_menuSlot11.getSlots().get(8)).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIGU_5.get()) {
											// Indexes 0 through 9 are read with no presence check,
											// so the menu is expected to expose all ten.
											if ((entity instanceof Player _plrCldSlot11 && _plrCldSlot11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot11
													? (_menuSlot11.getSlots().get(9)).getItem()
													: ItemStack.EMPTY).getItem() == VeldeniaModItems.ANJIANGU_5.get()) {
												// The comparison is strict: 201 passes, while
												// exactly 200 falls to the else branch.
												if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 200) {
													{
														VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														// Worked example: niantou 420 becomes 220. Only
														// values above 200 reach this line, so the result is
														// always above zero.
														_vars.niantou = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - 200));
														// The previous sanzhao3 value is replaced by 43; the
														// sibling procedures store the same number in
														// sanzhao1, sanzhao2 and sanzhao4.
														_vars.sanzhao3 = 43;
														// Comes after both writes, so one call flags the
														// whole change for syncing.
														_vars.markSyncDirty();
													}
													// The field updates run on either side, but only the
													// server sends the message, and false shows it in
													// chat rather than the action bar.
													if (entity instanceof Player _player && !_player.level().isClientSide())
														_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d3:\u4e00\u5251\u7686\u65a9"), false);
												} else {
													// Reached only when all ten slots matched. No
													// niantou is taken, sanzhao3 keeps its value, and a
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
