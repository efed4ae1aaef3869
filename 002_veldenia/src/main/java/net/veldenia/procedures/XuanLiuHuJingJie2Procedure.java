/*
 * Binds a value into a player variable when the player's open menu holds a fixed layout of items,
 * paying with the player's niantou counter. execute checks slots 0 to 9 of the current menu: slots
 * 2 and 8 must hold air and the other eight must hold specific mod items. If the layout matches
 * and niantou is above 70, it subtracts 70, sets sanzhao2 to 15, flags the player data for syncing
 * and confirms in chat. With too little niantou it only sends a shortage message. If the layout
 * does not match, nothing happens.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class XuanLiuHuJingJie2Procedure {

	/**
	 * Returns on null. A non-player, or a player whose menu is not a MenuAccessor, reads
	 * ItemStack.EMPTY (item air) for all ten slots.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The checks are evaluated left to right and stop at the first mismatch. Each compares
		// item type only, not count or other stack data.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHONG_SHUI_GU.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_HU_GU.get())
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUIPUGU.get())
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get())
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_BI_GU.get())
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FAN_SHUI_GU.get())
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHUN_YU_GU.get())
				&& ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9 ? _menu9.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem()
						== VeldeniaModItems.SHUI_ZHAO_GU.get())) {
			// The comparison is strict: niantou 70 fails and nothing is deducted, while 71
			// succeeds and drops to 1.
			if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 70)) {
				// The message is limited to the server-side level. The return after it runs on
				// either side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5ff5\u5934\u4e0d\u8db3"), false);
				return;
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Example: niantou 150 drops to 80. The deduction is a fixed 70.
				_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 70;
				// Sets sanzhao2 to 15 unconditionally, so a repeat bind still costs 70 even though
				// nothing new is stored.
				_vars.sanzhao2 = 15;
				// Runs after both field writes, so one flag covers the new niantou and sanzhao2.
				_vars.markSyncDirty();
			}
			// This message is reached only once the cost has been paid and sanzhao2 has been
			// written.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d2:\u60ac\u6d41\u62a4\u51c0\u754c"), false);
		}
	}
}
