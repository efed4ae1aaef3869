/*
 * Validates a fixed ten-slot item layout in the player's open mod menu. When it matches and
 * niantou exceeds 140, 140 niantou is deducted and sanzhao4 is set to 22. Slots 0 to 9 are each
 * fetched through VeldeniaModMenus.MenuAccessor and matched on item type alone. A match with
 * enough niantou updates the player variables, calls markSyncDirty and then shows a confirmation
 * message; a match without enough niantou shows only a warning. The slot contents are not removed,
 * and a layout that does not match changes nothing.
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

public class Chanafanghuazhou4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity, or a player whose open menu is not a MenuAccessor, sees
		// ItemStack.EMPTY in every clause and fails at slot 0. Slots 4, 6 and 8 must hold nothing,
		// since an empty stack reports Blocks.AIR.asItem(). Stack sizes and components play no
		// part.
		if (((entity instanceof Player _plrCldSlt9 && _plrCldSlt9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccSlt9
				? _mnAccSlt9.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.QINGFENGCHENGYUANGU.get())
				&& ((entity instanceof Player _plrCldSlt10 && _plrCldSlt10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccSlt10
						? _mnAccSlt10.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get())
				&& ((entity instanceof Player _plrCldSlt11 && _plrCldSlt11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccSlt11
						? _mnAccSlt11.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.QINGTENGJIANYIGU.get())
				&& ((entity instanceof Player _plrCldSlt12 && _plrCldSlt12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccSlt12
						? _mnAccSlt12.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.CHANGQINGGU.get())
				&& ((entity instanceof Player _plrCldSlt13 && _plrCldSlt13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccSlt13
						? _mnAccSlt13.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plrCldSlt14 && _plrCldSlt14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccSlt14
						? _mnAccSlt14.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.KURONGYOU.get())
				&& ((entity instanceof Player _plrCldSlt15 && _plrCldSlt15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccSlt15
						? _mnAccSlt15.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plrCldSlt16 && _plrCldSlt16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccSlt16
						? _mnAccSlt16.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHANGYANGU.get())
				&& ((entity instanceof Player _plrCldSlt17 && _plrCldSlt17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccSlt17
						? _mnAccSlt17.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plrCldSlt18 && _plrCldSlt18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnAccSlt18
						? _mnAccSlt18.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIMUYI.get())) {
			// Strictly above 140 is needed: exactly 140 triggers the warning, while 300 passes and
			// drops to 160.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 140) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// niantou is reduced in the same block as the sanzhao4 write, so a single
					// markSyncDirty call follows both writes.
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 140;
					_vars.sanzhao4 = 22;
					_vars.markSyncDirty();
				}
				// Messages are limited to the server, while the variable update above runs on
				// either side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D1:\u5239\u90A3\u82B3\u534E\u5492"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
			}
		}
	}
}
