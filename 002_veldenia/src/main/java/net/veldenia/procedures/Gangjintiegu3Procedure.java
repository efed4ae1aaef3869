/*
 * Checks the player's open menu for one fixed ten-slot arrangement. If it matches and niantou is
 * above 60, it spends 60 niantou and sets sanzhao3 to 10. All ten slot comparisons run before
 * niantou is read, so a wrong layout does nothing and sends no message. Both outcomes of the
 * niantou check end with a fixed chat message, sent only from the server side.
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

public class Gangjintiegu3Procedure {
	/**
	 * Items are compared by item type alone, so stack counts and other stack data are ignored, and
	 * the slots are only read, never emptied. For a non-player, or when the open menu is not a
	 * MenuAccessor, every slot reads as ItemStack.EMPTY, whose item is air.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Binds the move to slot 3 when the open menu holds exactly this ingredient layout
		if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.GANJINGU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_GU_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_ZHU_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_GU_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// The test is strict: 61 niantou passes and leaves 1, while exactly 60 goes to the
			// else branch.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 60) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 60;
					// Overwrites sanzhao3 with 10 whatever it held before; sanzhao1, sanzhao2 and
					// sanzhao4 are not touched here.
					_vars.sanzhao3 = 10;
					// Reached only on the success path, after both fields are written.
					_vars.markSyncDirty();
				}
				// The client-side check keeps the message to the server's copy of the player;
				// false sends it to chat rather than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D3:" + "\u94A2\u7B4B\u94C1\u9AA8")), false);
			} else {
				// On this failure path nothing in the player variables changes; only this message
				// is sent, under the same server-side rule.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
			}
		}
	}
}
