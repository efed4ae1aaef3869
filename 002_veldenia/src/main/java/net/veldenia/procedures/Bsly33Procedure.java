/*
 * Uses the same slot test as Bsly22Procedure: SHUANG_XI_GU in slot 0, LAN_NIAO_BING_GUAN_GU in
 * slot 1, BING_ZHUI_GU in slot 9, and slots 2-8 empty. If niantou exceeds 40, it spends 40 and
 * writes 5 into sanzhao3; otherwise it only shows a message. Menu items are not consumed in either
 * case, so a repeated call with the same arrangement spends another 40.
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

public class Bsly33Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Reads fall back to ItemStack.EMPTY unless a player holds a MenuAccessor menu. That
		// passes the Blocks.AIR.asItem() checks for slots 2-8 but fails slots 0, 1 and 9, so the
		// method then does nothing.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_XI_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LAN_NIAO_BING_GUAN_GU.get() && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get()) {
			// The comparison is strict: 40 niantou is not enough, while 41 leaves 1 after the 40
			// is taken.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 40) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 40;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// sanzhao3 is set to the fixed value 5 whatever it held, so rebinding simply
					// overwrites it.
					_vars.sanzhao3 = 5;
					_vars.markSyncDirty();
				}
				// Both chat messages go out only from the server side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D3:\u51B0\u971C\u9886\u57DF"), false);
			} else if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
		}
	}
}
