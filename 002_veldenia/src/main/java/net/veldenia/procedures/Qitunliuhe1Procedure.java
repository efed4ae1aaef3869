/*
 * Binds a fixed ten-slot arrangement from the player's open menu to sanzhao1. When slots 0 to 9
 * hold the expected items, with slots 2, 5 and 8 empty, and niantou exceeds 70, it spends 70
 * niantou, sets sanzhao1 to 38 and reports success in chat. The single static method reads the
 * slots first and only then the PLAYER_VARIABLES attachment. Slot contents are only compared and
 * are never removed.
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

public class Qitunliuhe1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A slot reads as the empty stack when the entity is not a player or the open menu is not
		// a MenuAccessor. The empty stack's item is air, so it can satisfy only slots 2, 5 and 8.
		// Indexes up to 9 are fetched directly, and the AND chain stops at the first mismatch.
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
			// The test is strictly greater than, so 70 is refused, while 71 pays and leaves 1; a
			// successful bind never takes niantou to zero. A wrong arrangement sends no message at
			// all.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 70) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 70;
					_vars.sanzhao1 = 38;
					_vars.markSyncDirty();
				}
				// The variables above change on either side, but the chat line is sent only from
				// the server level. The false argument sends it to chat rather than the action
				// bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D1:\u6C14\u541E\u516D\u5408"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
			}
		}
	}
}
