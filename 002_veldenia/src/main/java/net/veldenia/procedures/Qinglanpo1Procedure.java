/*
 * Checks whether the player's open menu holds one fixed item arrangement in slots 0-9 and, if it
 * does, trades 50 niantou for setting sanzhao1 to 25. Only item types are compared, so stack
 * counts and item data are ignored. A match with too little niantou changes nothing and sends a
 * different fixed message. A mismatch ends the call silently.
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

public class Qinglanpo1Procedure {
	public static void execute(Entity entity) {
		// If the entity is not a Player or its menu is not a MenuAccessor, each read falls back to
		// ItemStack.EMPTY, whose item is air, so the slot 0 test fails and nothing happens. The
		// air tests on slots 3, 4, 5, 7 and 8 pass only for empty slots.
		if (entity == null)
			return;
		// the open menu's slots 0-9 must hold exactly this arrangement of Gu
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor
				? ((VeldeniaModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr4.containerMenu).getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.KUANGFENGGU.get()
				&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr8.containerMenu).getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANBUFENGGU.get()
				&& (entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr12.containerMenu).getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr16.containerMenu).getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr20.containerMenu).getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr24.containerMenu).getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FENGLIGU.get()
				&& (entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr28.containerMenu).getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr32.containerMenu).getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr36.containerMenu).getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHA_LEI_GU.get()) {
			// Strictly greater than 50: exactly 50 takes the else branch, while 51 passes and
			// leaves 1.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 50) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// For example, 80 niantou becomes 30; the check above keeps the result at 1 or
					// more.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 50;
					// Overwrites any earlier sanzhao1 value, and a repeated call charges another
					// 50.
					_vars.sanzhao1 = 25;
					// Called after both fields are written, so a single sync marking covers the
					// new niantou and sanzhao1.
					_vars.markSyncDirty();
				}
				// The message goes out only on the server side; false puts it in chat rather than
				// the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d1:\u9752\u5c9a\u7834")),
							false);
			} else {
				// Reached only when the slots match but niantou is 50 or less; no variable is
				// touched here.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u5ff5\u5934\u4e0d\u8db3")), false);
			}
		}
	}
}
