/*
 * Checks the player's open menu for a fixed ten-slot item arrangement. If it matches and niantou
 * allows, the procedure spends niantou and sets sanzhao1 to 34. Slots 0 to 6 must hold KEYUGU,
 * SHIYUNGU, FUZHEGU, FUZHEGU_4, GUANYINYUEGU, SHIXUGU and YANSHANGGU in that order, and slots 7 to
 * 9 must each hold SHIBIGU. Only the item type is compared, never the count, and this code takes
 * no items out of the slots. Feedback reaches the player as a chat message, sent only on the
 * server side.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ZhouJinTuJie1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If the entity is not a player, or its open menu is not a MenuAccessor, every slot reads
		// as empty, so the match fails and nothing happens.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.KEYUGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIYUNGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FUZHEGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FUZHEGU_4.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUANYINYUEGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIXUGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YANSHANGGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIBIGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIBIGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIBIGU.get())) {
			// Niantou must be strictly above 200: at exactly 200 the binding is refused, while at
			// 250 it goes through and leaves 50.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 200) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 200;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// 34 is the value stored for this binding; it overwrites whatever sanzhao1
					// held before.
					_vars.sanzhao1 = (double) 34;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(
							"\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D1:\u5B99\u7981\u5C60\u754C"), false);
			} else {
				// When niantou is too low, no variable changes and only the message is sent.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
			}
		}
	}
}
