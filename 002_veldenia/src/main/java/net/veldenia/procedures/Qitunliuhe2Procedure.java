/*
 * Runs the same slot check and niantou cost as the other Qitunliuhe procedures, but a success
 * writes 38 into sanzhao2, and its success message differs from theirs. The ten menu slots are
 * tested first. Only a full match reaches the PLAYER_VARIABLES attachment, and only enough niantou
 * changes it.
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

public class Qitunliuhe2Procedure {
	public static void execute(Entity entity) {
		// A null entity returns before any slot or attachment access. A non-player entity still
		// runs the check but sees only empty stacks.
		if (entity == null)
			return;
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
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 70) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The new value is a second read of the attachment minus 70; for example,
					// niantou 150 becomes 80.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 70;
					// sanzhao2 is overwritten with 38 whatever it held, so binding again replaces
					// the value rather than adding to it. sanzhao1, sanzhao3 and sanzhao4 are left
					// untouched.
					_vars.sanzhao2 = 38;
					// This comes after both writes, so the dirty mark covers the reduced niantou
					// and the new sanzhao2 together.
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D2:\u6C14\u541E\u516D\u5408"), false);
			} else {
				// With too little niantou, only this server-side message is sent and nothing in
				// the variables changes.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
			}
		}
	}
}
