/*
 * Checks that a player's open mod menu holds a fixed arrangement of items in its first ten slots
 * and, if niantou exceeds 70, spends 70 of it and sets sanzhao4 to 44. Either outcome sends a
 * fixed chat message from the server side only. The slot items are read but never removed, and all
 * changed state lives in the entity's PLAYER_VARIABLES attachment.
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

public class JianDuanShanHe4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot goes through the same nested ternary, which gives ItemStack.EMPTY for a
		// non-player or for a player whose open menu is not a MenuAccessor. The pattern is
		// JIANQIGU, FEN_JIAN_GU_2 and two JIAN_YING_GU in slots 0 to 3, FEN_JIAN_GU in slots 5 and
		// 6, and slots 4, 7, 8 and 9 empty, because an empty stack's item is the air item. Counts
		// are not checked. On any mismatch the method returns silently.
		if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIANQIGU
				.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.FEN_JIAN_GU_2
						.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_YING_GU
						.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIAN_YING_GU
						.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.FEN_JIAN_GU
						.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.FEN_JIAN_GU
						.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(9).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem()) {
			// The test is strict. At niantou 70 the else branch sends the shortage message, and at
			// 100 the value drops to 30.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 70) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 70;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.sanzhao4 = 44;
					_vars.markSyncDirty();
				}
				// The client-side check sends the message only from the server instance. Passing
				// false puts it in chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D4:\u5251\u65AD\u5C71\u6CB3"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
			}
		}
	}
}
