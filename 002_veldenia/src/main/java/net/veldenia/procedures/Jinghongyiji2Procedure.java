/*
 * Checks a fixed ten-slot layout in the player's open menu. If the layout matches and niantou
 * exceeds 60, it spends 60 niantou and sets sanzhao2 to 11. Slots are read through
 * VeldeniaModMenus.MenuAccessor, and the cost test and the writes go through the entity's
 * PLAYER_VARIABLES data. A mismatch ends the call silently; otherwise a chat message reports the
 * binding or too little niantou.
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

public class Jinghongyiji2Procedure {
	/**
	 * A non-player entity, or a menu that is not a MenuAccessor, falls back to ItemStack.EMPTY,
	 * whose air item never equals HONGBIANGU, so the check fails at slot 0. A matching menu needs
	 * at least ten slots, since get(9) is reached once slots 0-8 match.
	 */
	public static void execute(Entity entity) {
		// A null entity returns before any slot or variable is read.
		if (entity == null)
			return;
		// Slots 0-9 of the open menu must hold exactly this combination of Gu
		if ((((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac
				? _mac.getSlots().get((0)).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.HONGBIANGU.get())
				&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac
						? _mac.getSlots().get((1)).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JINXIAGU.get())
				&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac
						? _mac.getSlots().get((2)).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YANCHIGU.get())
				&& ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac
						? _mac.getSlots().get((3)).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
						&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac
								? _mac.getSlots().get((4)).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& (((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac
										? _mac.getSlots().get((5)).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHAN_GUANG_GU.get())
										&& ((entity instanceof Player _plrCldCheck7
												&& _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac
														? _mac.getSlots().get((6)).getItem()
														: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
												&& (((entity instanceof Player _plrCldCheck8
														&& _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac
																? _mac.getSlots().get((7)).getItem()
																: ItemStack.EMPTY)
														.getItem() == VeldeniaModItems.JINLVYIGU.get())
														&& ((entity instanceof Player _plrCldCheck9
																&& _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac ? _mac.getSlots().get((8)).getItem()
																		: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
																&& ((entity instanceof Player _plrCldCheck10
																		&& _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mac
																				? _mac.getSlots().get((9)).getItem()
																				: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()))))))))) {
			// Reached only when slots 0, 1, 2, 3, 5 and 7 hold the listed items and slots 4, 6, 8
			// and 9 are empty. The test is strict: 61 passes and leaves 1, while exactly 60 takes
			// the else branch.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 60) {
				{
					VeldeniaModVariables.PlayerVariables _vars = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					// Example: 100 niantou becomes 40.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 60;
					// The other procedures in this set write the same 11 into sanzhao1, sanzhao3
					// or sanzhao4 instead.
					_vars.sanzhao2 = 11;
					// Runs after both writes, so the cost and the new value are flagged together.
					_vars.markSyncDirty();
				}
				// Sent only from the logical server; false puts the text in chat rather than the
				// action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位2:惊鸿一击"), false);
			} else {
				// The layout matched but niantou was 60 or less, so no variables change.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
