/*
 * Checks the open menu for one fixed item layout and, if it matches and niantou exceeds 60, spends
 * 60 niantou, sets sanzhao2 to 3 and reports in chat. A layout mismatch ends the call silently.
 * Too little niantou leaves the variables untouched and sends a different chat line. The three
 * sibling procedures differ only in which sanzhao field they set and in their success message.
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

public class YeHuo22Procedure {
	public static void execute(Entity entity) {
		// In the check below, only each stack's item type is compared, never its count or
		// components, and the && chain stops at the first mismatch. For a non-player, or a menu
		// that is not a MenuAccessor, every lookup yields ItemStack.EMPTY, whose item is air, so
		// only the slots that require air could match. Index 9 is read, so the menu needs at least
		// ten slots.
		if (entity == null)
			return;
		// slots 0-9 of the open menu must hold exactly this arrangement
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam0 ? _mam0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam1
						? _mam1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_SHEN_GU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam2
						? _mam2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_ZHUA_GU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam3
						? _mam3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam4
						? _mam4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam5
						? _mam5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam6
						? _mam6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_YAN_GU.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam7
						? _mam7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam8
						? _mam8.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get()
				&& (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam9
						? _mam9.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			// This test is strict: niantou of exactly 60 takes the else branch, so a successful
			// bind always leaves niantou above 0.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 60) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// For example, niantou of 75 becomes 15.
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 60;
					// The field is overwritten with 3 whatever it held, so binding again just
					// costs another 60.
					_vars.sanzhao2 = (double) 3;
					// Called after both writes, so it covers the new niantou and the new sanzhao2
					// together.
					_vars.markSyncDirty();
				}
				// The server-side guard sends the line once, and false routes it to chat rather
				// than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d2:\u4e1a\u706b")), false);
			} else {
				// Reached only after a full layout match with niantou of 60 or less.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u5ff5\u5934\u4e0d\u8db3")), false);
			}
		}
	}
}
