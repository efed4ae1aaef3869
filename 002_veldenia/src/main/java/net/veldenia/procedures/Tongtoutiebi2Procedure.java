/*
 * Binds a skill to the player's second slot when the open menu holds an exact layout. Slots 0 to 7
 * must each hold one specific item, and slots 8 and 9 must be empty. The slots are read through
 * the VeldeniaModMenus.MenuAccessor view of the player's current container, so the check can only
 * pass while such a menu is open. If the layout matches and niantou is above 80, the procedure
 * takes 80 niantou and sets sanzhao2 to 12.0; if the layout matches but niantou is too low, it
 * sends a chat message instead.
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

public class Tongtoutiebi2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each clause falls back to ItemStack.EMPTY, whose item is air, for a non-player entity or
		// a container other than a MenuAccessor. Slot 0 then fails and the method ends silently.
		// Slots 8 and 9 count as empty because an empty stack reports air. Only item types are
		// compared, so stack counts are ignored.
		if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINGTIEPIGU.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUTONGPIGU.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_PI_GU_3.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_PI_GU_2.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU_2.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.T_TIE_PI_GU.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TONG_PI_GU.get()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// The test is strictly greater, so 80 niantou is refused and 81 passes, leaving 1.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 80) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// With 95 niantou this stores 15. The menu items stay in their slots, so only
					// the player variables change.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
					// Overwrites any earlier binding in slot 2 with the same 12.0 that the slot 3
					// and slot 4 procedures store.
					_vars.sanzhao2 = 12.0;
					// Called once after both fields are set, so the cost and the binding are
					// flagged together.
					_vars.markSyncDirty();
				}
				// The message is sent only from the server side; the variables change whichever
				// side runs this.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位2:铜头铁臂"), false);
			} else {
				// Reached only when the layout matched; niantou and the slot binding stay as they
				// were.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
