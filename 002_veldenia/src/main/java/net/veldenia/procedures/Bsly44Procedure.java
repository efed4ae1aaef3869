/*
 * Checks the first ten slots of the player's open menu against one fixed layout and, on a match,
 * binds slot 4 by spending niantou. SHUANG_XI_GU must be in slot 0, LAN_NIAO_BING_GUAN_GU in slot
 * 1 and BING_ZHUI_GU in slot 9, with slots 2 through 8 empty. If niantou is above 40 on a match,
 * 40 is taken off and sanzhao4 is set to 5.0. If niantou is too low, the player only gets a
 * message, and any other layout changes nothing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class Bsly44Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
			// Each variable starts as ItemStack.EMPTY, whose item is air. A non-player, or a
			// player whose open menu is not a MenuAccessor, therefore fails the slot 0 test and
			// nothing happens.
			ItemStack slot0=ItemStack.EMPTY;
    	ItemStack slot1 = ItemStack.EMPTY;
    	ItemStack slot2 = ItemStack.EMPTY;
    	ItemStack slot3 = ItemStack.EMPTY;
    	ItemStack slot4 = ItemStack.EMPTY;
    	ItemStack slot5 = ItemStack.EMPTY;
    	ItemStack slot6 = ItemStack.EMPTY;
    	ItemStack slot7 = ItemStack.EMPTY;
    	ItemStack slot8 = ItemStack.EMPTY;
    	ItemStack slot9 = ItemStack.EMPTY;
		// Each read checks the menu type again and then indexes its slot list directly, so the
		// menu must expose at least ten slots for get(9) to succeed.
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot0 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(0).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot1 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(1).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot2 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(2).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot3 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(3).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot4 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(4).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot5 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(5).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot6 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(6).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot7 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(7).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot8 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(8).getItem();
        }
		if ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor) {
			slot9 = ((VeldeniaModMenus.MenuAccessor) (entity instanceof Player _plr ? _plr.containerMenu : null)).getSlots().get(9).getItem();
        }
		if (slot0.getItem() == VeldeniaModItems.SHUANG_XI_GU.get()) {
			if (slot1.getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get()) {
				// An empty stack's item equals Blocks.AIR.asItem(), so these tests pass only for
				// slots that hold nothing.
				if (slot2.getItem() == Blocks.AIR.asItem()) {
					if (slot3.getItem() == Blocks.AIR.asItem()) {
						if (slot4.getItem() == Blocks.AIR.asItem()) {
							if (slot5.getItem() == Blocks.AIR.asItem()) {
								if (slot6.getItem() == Blocks.AIR.asItem()) {
									if (slot7.getItem() == Blocks.AIR.asItem()) {
										if (slot8.getItem() == Blocks.AIR.asItem()) {
											if ((slot9.getItem() 
	    														)==VeldeniaModItems.BING_ZHUI_GU.get()) {
												        												// The test is strictly greater than 40, so a player
												        												// with exactly 40 niantou gets the shortage message,
												        												// while one with 100 is left with 60.
												        												if(((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou
														        	>40.0)) {
												        														        	entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou
												        												        	=(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou
												        														        	-40;
												        														        	// sanzhao4 is overwritten with 5.0 whatever it held,
												        														        	// so binding again costs another 40 and leaves the
												        														        	// same value.
												        														        	entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao4
												        														        	=5.0;
												        								// This is called after both fields are written, so
												        								// the flag covers niantou and sanzhao4 together.
												        								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
												        								// Messages are sent only when the player's level is
												        								// not client side, so a client-side call changes the
												        								// variables but shows nothing.
												        								if (entity instanceof Player _player && !_player.level().isClientSide())
												        									_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位4:冰霜领域"), false);
												        							}
												 else {
													// This branch is reached only when the layout
													// matches but niantou is 40 or less, and no variable
													// changes on it.
													if (entity instanceof Player _player && !_player.level().isClientSide())
														_player.displayClientMessage(Component.literal("念头不足"), false);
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
