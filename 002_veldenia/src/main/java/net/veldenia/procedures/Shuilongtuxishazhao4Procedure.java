/*
 * Binds a fixed arrangement of ten menu slots to slot 4 of the sanzhao set. When the player's open
 * menu holds the expected items in slots 0, 1, 2, 4, 6 and 8 and air in slots 3, 5, 7 and 9, the
 * method spends 60 niantou, sets sanzhao4 to 6 and reports the result in chat. If niantou is too
 * low, no variable changes and a different message is sent.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class Shuilongtuxishazhao4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each test falls back to ItemStack.EMPTY, whose item is air, when the entity is not a
		// player or its open menu is not a MenuAccessor. In that case only the air slots can
		// match, so the condition fails at slot 0. Because && short-circuits, a later slot is read
		// only while every earlier slot matches.
		if ((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem0 ? _mSlotItem0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_LONG_GU.get()
				&& (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem1 ? _mSlotItem1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHUN_YU_GU.get()
				&& (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem2 ? _mSlotItem2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_BI_GU.get()
				&& (entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem3 ? _mSlotItem3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem4 ? _mSlotItem4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUO_XUAN_SHUI_JIAN_GU.get()
				&& (entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem5 ? _mSlotItem5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem6 ? _mSlotItem6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
				&& (entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem7 ? _mSlotItem7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrSlotItem8 && _plrSlotItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem8 ? _mSlotItem8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_LAO_GU.get()
				&& (entity instanceof Player _plrSlotItem9 && _plrSlotItem9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotItem9 ? _mSlotItem9.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// The test is strictly greater than, so exactly 60 niantou is rejected and a
			// successful bind always leaves a positive remainder. For example, 61 becomes 1 and
			// 100 becomes 40.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 60) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 60;
					// The value 6 is written whether or not sanzhao4 already held something, so a
					// previous binding in this slot is replaced.
					_vars.sanzhao4 = 6;
					_vars.markSyncDirty();
				}
				// Messages are sent only on the server side. The false argument puts them in chat
				// rather than in the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位4:水浪龙息"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
