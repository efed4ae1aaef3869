/*
 * Checks whether the player's open menu holds one exact item in each of its first ten slots and,
 * if so, spends 200 niantou to set the player's sanzhao3 field to 39. Only the item type is
 * compared, so stack size is ignored and the items stay in the slots. A mismatch in any slot ends
 * the call with no message and no change.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Mingsishajieliucheng3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Every operand re-resolves the player and the menu; when the entity is not a Player or
		// its menu is not a MenuAccessor, the test reads ItemStack.EMPTY instead. The && chain
		// stops at the first slot that fails, so later slots are not read.
		if (((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma
				? ma.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.SIQIGU.get())
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma
						? ma.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_5.get())
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma
						? ma.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQIGU_5.get())
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma
						? ma.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TUN_QIGU.get())
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma
						? ma.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_5.get())
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma
						? ma.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_4.get())
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma
						? ma.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_4.get())
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma
						? ma.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQI_GU_4.get())
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma
						? ma.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QICHONGGU.get())
				&& ((entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor ma
						? ma.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_3.get())) {
			// The test is strict: exactly 200 niantou is refused, while 201 passes and leaves 1.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 200) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Subtracts from the value just read, so 250 becomes 50; the write lands on
					// the same attachment object _vars holds.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 200;
					_vars.sanzhao3 = 39;
					// Flags the attachment as changed so both the lowered niantou and sanzhao3 get
					// synced; it has to come after both writes.
					_vars.markSyncDirty();
				}
				// Sends only from the logical server, so the client side shows nothing; false puts
				// the message in chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位3:命死煞劫"), false);
			} else {
				// Refusal path: niantou and sanzhao3 keep their old values.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
