/*
 * Tests the first ten slots of the player's open menu against a single fixed item pattern and, on
 * a match, swaps 50 niantou for setting sanzhao4 to 25. Matching is by item type alone; slots 3,
 * 4, 5, 7 and 8 must be empty. With the pattern present but niantou at 50 or less, the player gets
 * a fixed message and nothing else changes. Without the pattern, nothing happens.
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

public class Qinglanpo4Procedure {
	public static void execute(Entity entity) {
		// Non-player entities, or players whose menu is not a MenuAccessor, get ItemStack.EMPTY
		// for every slot; its air item fails the slot 0 comparison, so the method exits with no
		// message.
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
			// Strictly above 50 is required: 50 is refused, 51 is accepted and drops to 1.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 50) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Takes the fixed cost; for instance 100 niantou becomes 50.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 50;
					// Any earlier sanzhao4 value is overwritten, and repeating the call charges 50
					// more.
					_vars.sanzhao4 = 25;
					// Runs after both writes so a single sync marking carries niantou and sanzhao4
					// together.
					_vars.markSyncDirty();
				}
				// Shown only when running on the server side; false routes it to chat, not the
				// action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d4:\u9752\u5c9a\u7834")),
							false);
			} else {
				// Reached when the slot pattern matches but niantou is at most 50; only this
				// message is sent.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u5ff5\u5934\u4e0d\u8db3")), false);
			}
		}
	}
}
