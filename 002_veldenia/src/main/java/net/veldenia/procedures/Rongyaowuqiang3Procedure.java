/*
 * Checks the player's open mod menu for a fixed arrangement of items and, on a match, spends
 * niantou to set sanzhao3. Slots 0–9 must each hold a listed mod item, except slots 4, 6 and 8,
 * which must be empty. Any other entity or menu reads ItemStack.EMPTY for every slot, so slot 0
 * fails and nothing happens. On a match, niantou above 140 pays 140 and sanzhao3 becomes 18;
 * otherwise only a message is sent.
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

public class Rongyaowuqiang3Procedure {
	/**
	 * Takes the entity whose open container is read and whose stored variables are changed; there
	 * is no return value.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each clause checks again that the entity is a Player with a MenuAccessor menu, because a
		// failed check falls back to ItemStack.EMPTY. The && chain stops at the first slot that
		// doesn't match, so later slots are not read.
		if ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck2 ? _mCheck2.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.XUN_DIAN_LIU_GUANG_GU.get()
				&& ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck4 ? _mCheck4.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TAIGUANGGU
						.get())
				&& ((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck6 ? _mCheck6.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU.get())
				&& ((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck8 ? _mCheck8.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUANG_ZHA_GU
						.get())
				&& ((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck10 ? _mCheck10.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck12 ? _mCheck12.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HONGBIANGU.get())
				&& ((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck14 ? _mCheck14.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck16 ? _mCheck16.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUANG_HONG_GU.get())
				&& ((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck18 ? _mCheck18.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCheck20 ? _mCheck20.getSlots().get(9).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.WO_YI_GU.get())) {
			// The test is strict: niantou of exactly 140 goes to the else branch, while 200 passes
			// and leaves 60.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 140) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 140;
					// Overwrites sanzhao3 with 18 whatever it held before, so binding the same
					// arrangement again still charges 140.
					_vars.sanzhao3 = 18;
					// Marks the variables for syncing only after both fields are written.
					_vars.markSyncDirty();
				}
				// Both messages are sent only when the level is not client-side, so each shows
				// once.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D3:\u8363\u8000\u543E\u67AA")), false);
			} else {
				// Reached when the slots matched but niantou was 140 or less; nothing is deducted.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u5FF5\u5934\u4E0D\u8DB3")), false);
			}
		}
	}
}
