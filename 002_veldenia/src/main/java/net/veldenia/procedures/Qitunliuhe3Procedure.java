/*
 * Validates the open menu's ten slots against the same item pattern. On a match with niantou above
 * 70, it deducts 70 niantou, stores 38 in sanzhao3 and messages the player; with too little
 * niantou it sends a different message. Control runs from the slot chain to the attachment read,
 * then to the writes and sync mark, and last to the chat line.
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

public class Qitunliuhe3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each of the ten tests resolves a slot the same way, falling back to the empty stack when
		// there is no player or no MenuAccessor menu. Air is required in slots 2, 5 and 8. The
		// menu must expose at least ten slots once the chain gets that far.
		if ((entity instanceof Player _plrCldGet0 && _plrCldGet0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet0 ? _mnCldGet0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XI_GU_4.get()
				&& (entity instanceof Player _plrCldGet1 && _plrCldGet1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet1 ? _mnCldGet1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HU_GU_4.get()
				&& (entity instanceof Player _plrCldGet2 && _plrCldGet2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet2 ? _mnCldGet2.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldGet3 && _plrCldGet3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet3 ? _mnCldGet3.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XI_GU_3.get()
				&& (entity instanceof Player _plrCldGet4 && _plrCldGet4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet4 ? _mnCldGet4.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QICHONGGU.get()
				&& (entity instanceof Player _plrCldGet5 && _plrCldGet5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet5 ? _mnCldGet5.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldGet6 && _plrCldGet6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet6 ? _mnCldGet6.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XI_GU_2.get()
				&& (entity instanceof Player _plrCldGet7 && _plrCldGet7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet7 ? _mnCldGet7.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YUANQI_GU_4.get()
				&& (entity instanceof Player _plrCldGet8 && _plrCldGet8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet8 ? _mnCldGet8.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldGet9 && _plrCldGet9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnCldGet9 ? _mnCldGet9.getSlots().get(9).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XI_GU.get()) {
			// The cost is checked before any write, so a failed attempt leaves niantou and
			// sanzhao3 as they were. Exactly 70 fails, because the test is strict.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 70) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 70;
					_vars.sanzhao3 = 38;
					// This is placed after both writes, so the mark reflects the updated niantou
					// and sanzhao3 rather than only one of them.
					_vars.markSyncDirty();
				}
				// Only the server-side level sends the message, so a client-side call changes the
				// variables without showing anything.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D3:\u6C14\u541E\u516D\u5408"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
			}
		}
	}
}
