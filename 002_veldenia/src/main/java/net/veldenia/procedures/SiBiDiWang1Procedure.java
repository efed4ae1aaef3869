/*
 * Checks the player's open menu for a fixed arrangement of items and, if niantou allows, writes
 * slot value 19 into sanzhao1. Menu slots 0 to 9 are compared item by item, and slots 4, 6 and 8
 * must be empty. On a match with niantou above 140, niantou drops by 140, sanzhao1 becomes 19, and
 * a chat message reports the result. Otherwise a different message reports the shortfall. The menu
 * items are only checked, never removed.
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

public class SiBiDiWang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity, or a menu that is not a MenuAccessor, yields ItemStack.EMPTY, whose
		// item is air, so slot 0 fails and nothing happens. An empty slot also reads as air, which
		// is how slots 4, 6 and 8 pass. The && chain stops at the first mismatch.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? ((_menu.getSlots()).get(0)).getItem() : ItemStack.EMPTY) ).getItem() == VeldeniaModItems.JIE_LI_GU.get()
				&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? ((_menu.getSlots()).get(1)).getItem() : ItemStack.EMPTY) ).getItem() == VeldeniaModItems.TU_BA_WANG_GU.get()
						&& (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? ((_menu.getSlots()).get(2)).getItem() : ItemStack.EMPTY) ).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()
								&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? ((_menu.getSlots()).get(3)).getItem() : ItemStack.EMPTY) ).getItem() == VeldeniaModItems.XU_LI_GU.get()
										&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? ((_menu.getSlots()).get(4)).getItem() : ItemStack.EMPTY) ).getItem() == Blocks.AIR.asItem()
												&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? ((_menu.getSlots()).get(5)).getItem() : ItemStack.EMPTY) ).getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGU.get()
														&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? ((_menu.getSlots()).get(6)).getItem() : ItemStack.EMPTY) ).getItem() == Blocks.AIR.asItem()
																&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? ((_menu.getSlots()).get(7)).getItem() : ItemStack.EMPTY) ).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()
																		&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? ((_menu.getSlots()).get(8)).getItem() : ItemStack.EMPTY) ).getItem() == Blocks.AIR.asItem()
																				&& (((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? ((_menu.getSlots()).get(9)).getItem() : ItemStack.EMPTY) ).getItem() == VeldeniaModItems.DALIGU.get()))))))))))) {
			// The test is strict: niantou of exactly 140 is refused, while 200 leaves 60 after the
			// subtraction.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 140) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 140;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = _setval;
					// Each field write is followed by its own markSyncDirty call; keep that
					// pairing when changing or adding writes.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					double _setval = 19;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao1 = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The message goes out only on the server side, but the variable changes above run
				// on whichever side calls this.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位1:四臂地王"), false);
			} else {
				// Reached only when every slot matches but niantou is 140 or below. No variables
				// change in this case.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
