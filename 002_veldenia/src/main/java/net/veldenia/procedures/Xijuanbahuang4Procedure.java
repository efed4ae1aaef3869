/*
 * Grants 26 to sanzhao4 in exchange for 120 niantou, but only when the player's open mod menu
 * shows one exact pattern across slots 0 to 9. The player must hold more than 120 niantou,
 * otherwise only a chat notice is sent. Any other pattern, a non-player entity or a menu that is
 * not a MenuAccessor leaves everything untouched and silent.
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

public class Xijuanbahuang4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The guard inside each operand yields ItemStack.EMPTY unless the entity is a Player with
		// a MenuAccessor menu open. EMPTY's item is air, so the slot 0 comparison fails. The chain
		// of && stops at the first slot that does not match, and matching through slot 9 requires
		// the menu to list at least ten slots. Slots 4, 5, 7 and 8 are required to be empty,
		// because an empty stack reports air as its item.
		if ((entity instanceof Player _plrCldGudaofu0 && _plrCldGudaofu0.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldGudaofu0.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.DALONGJUANFENGGU.get()
				&& (entity instanceof Player _plrCldGudaofu1 && _plrCldGudaofu1.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldGudaofu1.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JUCHIFENGRENGU.get()
				&& (entity instanceof Player _plrCldGudaofu2 && _plrCldGudaofu2.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldGudaofu2.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.KUANGFENGGU.get()
				&& (entity instanceof Player _plrCldGudaofu3 && _plrCldGudaofu3.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldGudaofu3.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FENGRENGU.get()
				&& (entity instanceof Player _plrCldGudaofu4 && _plrCldGudaofu4.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldGudaofu4.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldGudaofu5 && _plrCldGudaofu5.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldGudaofu5.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldGudaofu6 && _plrCldGudaofu6.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldGudaofu6.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FENGLIGU.get()
				&& (entity instanceof Player _plrCldGudaofu7 && _plrCldGudaofu7.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldGudaofu7.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldGudaofu8 && _plrCldGudaofu8.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldGudaofu8.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldGudaofu9 && _plrCldGudaofu9.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldGudaofu9.containerMenu).getSlots().get(9).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.FENGSHANGGU.get()) {
			// The test uses greater-than, so 120 niantou is rejected and 121 is accepted.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 120) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// For instance, 300 drops to 180. The slot items themselves are not taken from
					// the menu.
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 120;
					_vars.sanzhao4 = 26;
					// This call comes after both writes, so it covers niantou and sanzhao4
					// together.
					_vars.markSyncDirty();
				}
				// Only the logical server posts the line, and false keeps it out of the action
				// bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位4:席卷八荒"), false);
			} else {
				// This branch runs when the slots match but niantou is 120 or lower. Nothing is
				// charged or bound.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
