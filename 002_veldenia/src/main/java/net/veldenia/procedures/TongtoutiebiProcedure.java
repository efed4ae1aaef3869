/*
 * Checks a player's open mod menu for a fixed recipe of ten slots and, if it matches, spends 80
 * niantou to set sanzhao1 to 12. All slot reads go through the player's current containerMenu.
 * Only the outcome of the niantou check is messaged to the player, and only on the server side.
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

public class TongtoutiebiProcedure {
	/**
	 * Any entity that is not a player, or a player whose open menu is not a MenuAccessor, reads as
	 * ItemStack.EMPTY for every slot. The slot 0 check then fails, so nothing happens and no
	 * message is sent.
	 */
	public static void execute(Entity entity) {
		// A null entity exits before any slot or data access.
		if (entity == null)
			return;
		// slots 0-7 must hold the required items in order, slots 8 and 9 must be empty
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
				? _menu0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JINGTIEPIGU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
						? _menu1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUTONGPIGU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
						? _menu2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3
						? _menu3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
						? _menu4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
						? _menu5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
						? _menu6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.T_TIE_PI_GU.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
						? _menu7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU.get()
				&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8
						? _menu8.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9
						? _menu9.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Slots match by item type alone, so stack size is ignored. An empty stack reports the
			// air item, which is how slots 8 and 9 pass.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 80) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts from the value read fresh from the attachment. For example, 100
					// niantou leaves 20.
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 80;
					_vars.sanzhao1 = 12;
					// Called after both fields change, so one dirty mark covers the cost and the
					// new sanzhao1 value.
					_vars.markSyncDirty();
				}
				// The success message is sent only from the server, so it appears once per run.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d1:\u94dc\u5934\u94c1\u81c2"), false);
			} else {
				// Reached when the recipe matches but niantou is 80 or less. No player data is
				// changed.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5ff5\u5934\u4e0d\u8db3"), false);
			}
		}
	}
}
