/*
 * Reads slots 0 to 9 of the player's open mod menu and requires ten specific items in that exact
 * order. If they match and niantou exceeds 100, it deducts 100, writes 42 into sanzhao2, marks the
 * data for syncing and posts a fixed chat message. With matching items but niantou at or below
 * 100, a second fixed message is sent instead. Nothing happens when any slot differs.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Canlianshazhao2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The comparisons look only at item type, never at count or components, and the items stay
		// in the menu. Without a MenuAccessor menu every slot reads as EMPTY, so the first
		// comparison fails.
		if ((entity instanceof Player _plrCldCraft5 && _plrCldCraft5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU_5.get()
				&& (entity instanceof Player _plrCldCraft15 && _plrCldCraft15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()
				&& (entity instanceof Player _plrCldCraft25 && _plrCldCraft25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUILIAN_GU_4.get()
				&& (entity instanceof Player _plrCldCraft35 && _plrCldCraft35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU_5.get()
				&& (entity instanceof Player _plrCldCraft45 && _plrCldCraft45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANGLIAN_GU_4.get()
				&& (entity instanceof Player _plrCldCraft55 && _plrCldCraft55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_5.get()
				&& (entity instanceof Player _plrCldCraft65 && _plrCldCraft65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_4.get()
				&& (entity instanceof Player _plrCldCraft75 && _plrCldCraft75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_3.get()
				&& (entity instanceof Player _plrCldCraft85 && _plrCldCraft85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_2.get()
				&& (entity instanceof Player _plrCldCraft95 && _plrCldCraft95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU.get()) {
			// Strictly greater than: 100 fails, and 101 passes, leaving 1.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 100) {
				{
					var _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The deduction and the write to sanzhao2 are not guarded by side; only the
					// messages check for the server.
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 100;
					_vars.sanzhao2 = 42;
					_vars.markSyncDirty();
				}
				// The false flag places the message in chat instead of the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D2:\u6B8B\u70BC"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
			}
		}
	}
}
