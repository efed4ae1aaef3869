/*
 * Reads ten slots of the player's open mod menu. When slots 0–3 and 9 hold particular mod items
 * and slots 4–8 are empty, it trades 40 niantou for setting sanzhao4 to 4. Item types are the only
 * thing compared, so stack sizes do not matter and nothing is taken from the menu. Each call with
 * a matching layout charges the cost again.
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

public class BingRenFengBao44Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots are read by index through MenuAccessor.getSlots(), and the && chain stops at the
		// first mismatch. Unless the entity is a player holding a MenuAccessor menu, every read
		// yields ItemStack.EMPTY, so the first comparison fails.
		if (((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc0
				? acc0.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BING_REN_GU.get() && ((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc2
				? acc2.getSlots().get(1).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.LONG_JUAN_FENG_GU.get()
				&& ((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc4
						? acc4.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUANG_XI_GU.get()
				&& ((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc6
						? acc6.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
				&& ((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc8
						? acc8.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc10
						? acc10.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc12
						? acc12.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc14
						? acc14.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc16
						? acc16.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc18
						? acc18.getSlots().get(9).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BING_ZHUI_GU.get()) {
			// The comparison is strict: niantou of 40 is refused, while 41 passes and drops to 1.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 40) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 40;
					// Only sanzhao4 is written here; other slot fields such as sanzhao3 are
					// untouched.
					_vars.sanzhao4 = 4;
					// Called after both fields change, so the sync mark covers the new niantou and
					// sanzhao4.
					_vars.markSyncDirty();
				}
				// Messages go out only when running on the server; the variable changes happen
				// regardless of side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d4:\u51b0\u5203\u98ce\u66b4"), false);
			} else {
				// No cost is taken on this path.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5ff5\u5934\u4e0d\u8db3"), false);
			}
		}
	}
}
