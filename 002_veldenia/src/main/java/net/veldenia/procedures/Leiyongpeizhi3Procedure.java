/*
 * Binds kill-move slot 3 after the same menu check as the other two binders: six specific items in
 * slots 0–4 and 7, and slots 5, 6, 8 and 9 empty. When niantou is over 60, it deducts 60, stores
 * 7.0 in sanzhao3, marks the variables for syncing and confirms in chat. Otherwise it only reports
 * the shortage. Any other layout, or an entity that is not a player with a MenuAccessor menu, does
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

public class Leiyongpeizhi3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player or a foreign menu gives the empty stack at slot 0, which cannot equal
		// ZHA_LEI_GU, so the chain fails at once. Empty slots pass the air checks.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHA_LEI_GU.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHUN_YU_GU.get())
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIANJIANGGU.get())
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get())
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_LAO_GU.get())
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LEI_YI_GU.get())
				&& ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9 ? _menu9.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			// The comparison is strict: 61 niantou leaves 1, while 60 or less leaves the variables
			// unchanged.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 60) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 60;
					// Writing sanzhao3 replaces whatever was bound there before, while the other
					// sanzhao fields keep their values.
					_vars.sanzhao3 = 7.0;
					_vars.markSyncDirty();
				}
				// Messages are limited to the server side; a client-side call updates the
				// variables silently.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d3:\u96f7\u6d8c"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5ff5\u5934\u4e0d\u8db3"), false);
			}
		}
	}
}
