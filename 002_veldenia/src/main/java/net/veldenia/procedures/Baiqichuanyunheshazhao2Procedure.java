/*
 * Binds the same skill to sanzhao2, under the same slot-layout and niantou rules used for the
 * other slots. Slots 0 to 9 of the open menu must hold HU_GU_3, XI_GU_3, QICHONGGU, ZHAOQI_GU, an
 * empty slot, GONGBEIGU, QICHONGGU, HU_GU_2, an empty slot and XI_GU_2. A match with niantou above
 * 80 costs 80 niantou, writes 37 to sanzhao2 and sends a confirmation to chat. Otherwise it sends
 * a shortage message and leaves the variables alone.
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

public class Baiqichuanyunheshazhao2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When the entity is not a Player, or its menu does not implement MenuAccessor, every slot
		// reads as ItemStack.EMPTY, whose item is air. The Blocks.AIR.asItem() checks on slots 4
		// and 8 therefore require those slots to be empty. Evaluation stops at the first slot that
		// differs, and reading slot 9 assumes the menu has ten or more slots.
		if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get((0)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_3.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get((1)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XI_GU_3.get())
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get((2)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QICHONGGU.get())
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get((3)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZHAOQI_GU.get())
										&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get((4)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
												&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get((5)).getItem() : ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.GONGBEIGU.get())
														&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get((6)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QICHONGGU
																.get())
																&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get((7)).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_GU_2.get())
																		&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get((8)).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
																				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get((9)).getItem() : ItemStack.EMPTY)
																						.getItem() == VeldeniaModItems.XI_GU_2.get()))))))))))) {
			// Exactly 80 is not enough; with 120 the bind leaves 40, so niantou stays positive
			// after paying.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 80) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 80;
					_vars.sanzhao2 = 37;
					_vars.markSyncDirty();
				}
				// Only the server-side player sends the chat line, and the false flag keeps it out
				// of the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d2:\u767e\u6c14\u7a7f\u4e91\u9e64"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5ff5\u5934\u4e0d\u8db3"), false);
			}
		}
	}
}
