/*
 * When the player's open menu holds a fixed ten-slot item layout, execute spends 80 niantou,
 * writes 32 into sanzhao1, flags the variables for syncing and sends a chat message from the
 * server side. If the layout matches but niantou is too low, only a different message is sent. If
 * the layout does not match, nothing happens.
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

public class Guishibaomingyin1Procedure {
	/**
	 * Each slot read derives the menu from the entity again. A non-Player entity, or a menu that
	 * is not a MenuAccessor, yields ItemStack.EMPTY, an air stack, which can only pass the slot 4
	 * and 8 checks. The && chain stops at the first mismatch, and get(9) needs the menu to expose
	 * at least ten slots. Only item identity is compared, never counts.
	 */
	public static void execute(Entity entity) {
		// A null entity exits before any menu or variable access.
		if (entity == null) {
			return;
		}
		// Slots 0-9 of the open menu must hold the exact recipe; slots 4 and 8 must be empty
		if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna
				? _mna.getSlots().get(0).getItem()
				: ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.FUZHEGU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(1).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHIBIGU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(2).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.CUN_GUANG_YIN_3.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(3).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.NINGSHIGU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(4).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(5).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.YANSHIGU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(6).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SUTAIGU_2.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(7).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHIZHIGU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(8).getItem()
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(9).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SUTAIGU.get()) {
			// The test is strict: niantou 81 passes and leaves 1, while exactly 80 is refused.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 80) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
					// Replaces whatever sanzhao1 held before, with no check for an existing value.
					_vars.sanzhao1 = 32;
					// Called after both writes, so the flag covers the new niantou and sanzhao1
					// together.
					_vars.markSyncDirty();
				}
				// Only the server side sends the message; false puts it in chat rather than the
				// action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位1:归时保命印"), false);
			} else {
				// Reached when the layout matched but niantou was 80 or less; no variable is
				// changed.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
