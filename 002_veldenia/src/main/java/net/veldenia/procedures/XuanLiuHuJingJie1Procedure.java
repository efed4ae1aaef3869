/*
 * Binds a value into a player variable when the player's open menu holds a fixed layout of items,
 * and charges the player's niantou counter for it. execute reads slots 0 to 9 of the current menu.
 * Eight of those slots must hold specific mod items, and slots 2 and 8 must hold air. On a match
 * it needs niantou above 70, then takes 70 off, sets sanzhao1 to 15, flags the data for syncing
 * and sends a confirmation message. If niantou is too low it sends a different message and changes
 * nothing.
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

public class XuanLiuHuJingJie1Procedure {

	/**
	 * A null entity returns at once. Any other entity that is not a player with a MenuAccessor
	 * menu reads ItemStack.EMPTY, whose item is air, for every slot.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The && chain short-circuits, so the scan stops at the first slot whose item differs.
		// Only the item type is compared, so stack size and other stack data are ignored.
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
			// The test is strictly greater than 70. With niantou at 70 the player gets the
			// shortage message and keeps all 70, while 71 passes and leaves 1.
			if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 70)) {
				// Chat output happens only on the server side, but the early return below runs on
				// either side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5ff5\u5934\u4e0d\u8db3"), false);
				return;
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Example: niantou 100 becomes 30. The cost is always exactly 70, whatever the
				// balance.
				_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 70;
				// Overwrites sanzhao1 with 15 even if it already held that value, so binding again
				// charges another 70.
				_vars.sanzhao1 = 15;
				// Called after both writes, so the flag covers the lowered niantou and the new
				// sanzhao1 together.
				_vars.markSyncDirty();
			}
			// The confirmation is sent only after the deduction and the slot write have both
			// happened.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d1:\u60ac\u6d41\u62a4\u51c0\u754c"), false);
		}
	}
}
