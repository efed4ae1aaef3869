/*
 * Binds kill-move slot 2 using the same ten-slot layout check as the slot 1 binder: the six listed
 * items in slots 0–4 and 7, with slots 5, 6, 8 and 9 left empty. If niantou exceeds 60, it takes
 * 60, writes 7.0 into sanzhao2 and sends a confirmation. Otherwise it only sends a shortage
 * message. A wrong layout, a non-player or a menu that is not a MenuAccessor ends the call
 * silently.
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

public class Leiyongpeizhi2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The && chain stops at the first slot that does not match. Empty slots compare equal to
		// Blocks.AIR.asItem() because an empty stack reports the air item.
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
			// At exactly 60 niantou this fails, and the player keeps all 60; at 75 the player is
			// left with 15.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 60) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 60;
					// Only sanzhao2 is written, so bindings already held in the other sanzhao
					// slots are left as they are.
					_vars.sanzhao2 = 7.0;
					// Marks the variables dirty so the deduction and the new binding are synced.
					_vars.markSyncDirty();
				}
				// The player is messaged only when not on the client side, but the variable update
				// above runs on either side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d2:\u96f7\u6d8c"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5ff5\u5934\u4e0d\u8db3"), false);
			}
		}
	}
}
