/*
 * Binds a move to the fourth of four player slots. When the player's open menu holds ten specific
 * items and the player has more than 200 niantou, it spends 200 niantou, writes 31 into sanzhao4
 * and sends a fixed success message. If any item is out of place, nothing happens and no message
 * is sent. If the items match but niantou is too low, only a failure message appears.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Baibengsuijie4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots 0 to 9 of the open menu are each compared with one fixed item, and slots 6 and 9
		// both need YIJIEGU. A non-player entity, or a menu that is not a MenuAccessor, yields
		// ItemStack.EMPTY, which fails the comparison. The && chain stops at the first slot that
		// does not match.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess0 ? _mAccess0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.YUBENGGU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess1
						? _mAccess1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIELIGU_2.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess2
						? _mAccess2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEYUNGU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess3
						? _mAccess3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUGOUGU.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess4
						? _mAccess4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQIGU.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess5
						? _mAccess5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEDANGU.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess6
						? _mAccess6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIEGU.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess7
						? _mAccess7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIJIEGU.get()
				&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess8
						? _mAccess8.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.CHIKONGGU.get()
				&& (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess9
						? _mAccess9.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIEGU.get()) {
			// The test is strict: 250 niantou passes and leaves 50, while exactly 200 takes the
			// failure branch.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 200) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 200;
					_vars.sanzhao4 = (double) 31;
					// Called after both writes so the flag covers the new niantou and sanzhao4
					// values.
					_vars.markSyncDirty();
				}
				// The client-side check keeps the message from showing twice when the procedure
				// also runs on the client; false sends it to chat rather than the action bar.
				if ((entity instanceof Player _player && !_player.level().isClientSide()))
					_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D4:\u767E\u5D29\u788E\u754C"), (false));
			} else {
				// No data changes on this path, and the items are left in the menu.
				if ((entity instanceof Player _player && !_player.level().isClientSide()))
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), (false));
			}
		}
	}
}
