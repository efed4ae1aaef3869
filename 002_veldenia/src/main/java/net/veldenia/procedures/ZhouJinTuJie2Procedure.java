/*
 * Binds a skill into the second slot when a player's open menu holds one exact arrangement of ten
 * items and the player has more than 200 niantou. The ten slot checks run first. The niantou
 * balance is tested only if every slot matches. On success 200 niantou is deducted, sanzhao2 is
 * set and a chat line is sent. If the balance is too low, a different chat line is sent and
 * nothing is changed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ZhouJinTuJie2Procedure {
	public static void execute(Entity entity) {
		// A null entity ends the call before any slot or variable is touched.
		if (entity == null)
			return;
		// Each operand reads one menu slot, 0 through 9, and compares its item with one fixed
		// registered item; slots 7, 8 and 9 all need SHIBIGU. If the entity is not a Player or its
		// open menu is not a MenuAccessor, ItemStack.EMPTY is used instead, its item matches none
		// of these, and the method does nothing. The && chain stops at the first mismatch, so a
		// wrong item in slot 3 leaves slots 4 to 9 unread.
		if ((entity instanceof Player player0 && player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0 ? menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.KEYUGU.get()
				&& (entity instanceof Player player1 && player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1 ? menu1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIYUNGU.get()
				&& (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2 ? menu2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FUZHEGU.get()
				&& (entity instanceof Player player3 && player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3 ? menu3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FUZHEGU_4.get()
				&& (entity instanceof Player player4 && player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4 ? menu4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUANYINYUEGU.get()
				&& (entity instanceof Player player5 && player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5 ? menu5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIXUGU.get()
				&& (entity instanceof Player player6 && player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6 ? menu6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YANSHANGGU.get()
				&& (entity instanceof Player player7 && player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7 ? menu7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIBIGU.get()
				&& (entity instanceof Player player8 && player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu8 ? menu8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIBIGU.get()
				&& (entity instanceof Player player9 && player9.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu9 ? menu9.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIBIGU.get()) {
			// The test is strict: a balance of 250 passes and leaves 50, while exactly 200 goes to
			// the else branch. A successful bind therefore always leaves a positive balance.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 200) {
				{
					// Both writes go to this one attachment object; the subtraction rereads the
					// current niantou value.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 200.0;
					// This overwrites any earlier sanzhao2 value. The menu slots are only read, so
					// a second call with the same items charges another 200.
					_vars.sanzhao2 = 34.0;
					// This is called after both writes, so the two changes are marked for syncing
					// together.
					_vars.markSyncDirty();
				}
				// The message is sent only on the logical server, so the player gets a single chat
				// line; false selects chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D2:\u5B99\u7981\u5C60\u754C"), false);
			} else {
				// Below the threshold no variable changes, and only the fixed low-balance message
				// is sent.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
			}
		}
	}
}
