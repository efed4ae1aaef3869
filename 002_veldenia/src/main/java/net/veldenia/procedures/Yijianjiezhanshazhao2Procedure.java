/*
 * Checks whether a player's open menu holds one fixed arrangement of ten items. When it does and
 * niantou is above 200, it takes 200 niantou and stores 43 in sanzhao2. The slot tests are nested
 * in index order, so the first wrong item ends the call with no cost and no message. Only a
 * shortage of niantou produces failure feedback. Reads and writes go through the PLAYER_VARIABLES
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

public class Yijianjiezhanshazhao2Procedure {
	/**
	 * Any entity may be passed, but only a Player whose containerMenu implements
	 * VeldeniaModMenus.MenuAccessor can satisfy the slot checks.
	 */
	public static void execute(Entity entity) {
		// Returning early on null keeps the later getData and instanceof chains from running.
		if (entity == null)
			return;
		// When the entity is not a player or its menu is not a MenuAccessor, the test reads
		// ItemStack.EMPTY, whose item never equals a required one, so the call stops here. The
		// item type is compared, not the count.
		if ((entity instanceof Player _plrCldSlot10 && _plrCldSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot10
				? (_menuSlot10.getSlots().get(0)).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIFENXING_GU.get()) {
			if ((entity instanceof Player _plrCldSlot10 && _plrCldSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot10
					? (_menuSlot10.getSlots().get(1)).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUO_ZHONG_JIAN_YING_GU.get()) {
				if ((entity instanceof Player _plrCldSlot10 && _plrCldSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot10
						? (_menuSlot10.getSlots().get(2)).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANZHEN_GU_4.get()) {
					if ((entity instanceof Player _plrCldSlot10 && _plrCldSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot10
							? (_menuSlot10.getSlots().get(3)).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUOCHONGJIANYING.get()) {
						if ((entity instanceof Player _plrCldSlot10 && _plrCldSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot10
								? (_menuSlot10.getSlots().get(4)).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIGU_5.get()) {
							if ((entity instanceof Player _plrCldSlot10 && _plrCldSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot10
									? (_menuSlot10.getSlots().get(5)).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.ANJIANGU_5.get()) {
								// Slots 6 to 9 repeat the four items required in slots 2 to 5, in
								// the same order.
								if ((entity instanceof Player _plrCldSlot10 && _plrCldSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot10
										? (_menuSlot10.getSlots().get(6)).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANZHEN_GU_4.get()) {
									if ((entity instanceof Player _plrCldSlot10 && _plrCldSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot10
											? (_menuSlot10.getSlots().get(7)).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.DUOCHONGJIANYING.get()) {
										if ((entity instanceof Player _plrCldSlot10 && _plrCldSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot10
												? (_menuSlot10.getSlots().get(8)).getItem()
												: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIGU_5.get()) {
											// Indexes 0 through 9 are looked up with no presence
											// check, so the menu must supply all ten.
											if ((entity instanceof Player _plrCldSlot10 && _plrCldSlot10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot10
													? (_menuSlot10.getSlots().get(9)).getItem()
													: ItemStack.EMPTY).getItem() == VeldeniaModItems.ANJIANGU_5.get()) {
												// The test is strict: 201 passes, while exactly 200
												// takes the else branch.
												if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 200) {
													{
														VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
														// Worked example: niantou 260 becomes 60. Because
														// only values above 200 get here, the result stays
														// above zero.
														_vars.niantou = (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) - 200));
														// sanzhao2 is overwritten with 43 whatever it held
														// before. The other three slot procedures write the
														// same value to their own field.
														_vars.sanzhao2 = 43;
														// Runs after both fields change, so a single call
														// flags the full update for syncing.
														_vars.markSyncDirty();
													}
													// The data change happens on either side; the
													// message is sent only from the server, and false
													// routes it to chat rather than the action bar.
													if (entity instanceof Player _player && !_player.level().isClientSide())
														_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d2:\u4e00\u5251\u7686\u65a9"), false);
												} else {
													// Reached only after all ten slots matched. niantou
													// and sanzhao2 stay unchanged, and a different fixed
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
