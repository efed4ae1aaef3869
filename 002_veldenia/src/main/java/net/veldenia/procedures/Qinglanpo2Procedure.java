/*
 * Validates a fixed item layout in the first ten slots of the player's open menu, then spends 50
 * niantou to store 25 in sanzhao2. Slots are compared by item type only, with slots 3, 4, 5, 7 and
 * 8 required to be empty. If the layout matches but niantou is not above 50, only a fixed chat
 * message is sent. If the layout does not match, there is no effect.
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

public class Qinglanpo2Procedure {
	public static void execute(Entity entity) {
		// When the entity is not a Player, or its container menu is not a MenuAccessor, every slot
		// read yields ItemStack.EMPTY, whose item is air, so the first comparison fails and the
		// method returns without a message.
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
			// Needs at least 51: a player with exactly 50 niantou is refused.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 50) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Deducts the fixed cost; 120 niantou leaves 70.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 50;
					// Replaces whatever sanzhao2 held before; calling again costs another 50.
					_vars.sanzhao2 = 25;
					// Both fields are written before this mark, so one sync picks up both.
					_vars.markSyncDirty();
				}
				// Sent only from the server side, to chat rather than the action bar because of
				// false.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d2:\u9752\u5c9a\u7834")),
							false);
			} else {
				// The slots matched but niantou was 50 or lower, so nothing is deducted and only
				// this message is shown.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u5ff5\u5934\u4e0d\u8db3")), false);
			}
		}
	}
}
