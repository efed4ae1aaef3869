/*
 * Reads the ten slots of the player's open menu and compares them to a fixed pattern. When every
 * slot matches and niantou is above 70, it deducts 70 and stores 13 in sanzhao3. A failed pattern
 * leaves the variables untouched and sends no message. Menu contents are never removed.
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

public class Shijiezhanyue3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A slot reads as ItemStack.EMPTY whenever the entity is not a Player or its container is
		// not a MenuAccessor. Slots 0–5 and 7 need specific items and slots 6, 8 and 9 need to be
		// empty, since empty compares equal to air. Only the item type is compared, so counts
		// don't matter, and evaluation stops at the first failing slot.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu0)
				? menu0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUEYINGGU.get()
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu1)
						? menu1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_DU_GU.get()
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu2)
						? menu2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUAN_YING_YUE_GU.get()
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu3)
						? menu3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_HEN_GU.get()
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu4)
						? menu4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get()
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu5)
						? menu5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIE_YUE_GU.get()
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu6)
						? menu6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu7)
						? menu7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_JIN_YUE_GU.get()
				&& ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu8)
						? menu8.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu9)
						? menu9.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// The comparison is strictly greater than 70, so a player with exactly 70 is refused,
			// and one with 100 is left with 30.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 70) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 70;
					// The write replaces any earlier sanzhao3 value unconditionally once the cost
					// is paid.
					_vars.sanzhao3 = 13;
					_vars.markSyncDirty();
				}
				// The isClientSide check keeps the confirmation from being shown by client-side
				// calls, and false sends it to chat.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位3:十劫斩月"), false);
			} else {
				// This branch is reached only after a full slot match with too little niantou, so
				// nothing is deducted or bound.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
