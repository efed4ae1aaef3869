/*
 * Binds a skill to slot 2 when the player's open mod menu holds four specific items in slots 0
 * through 3 and niantou exceeds 40. On success it subtracts 40 from niantou, writes 2 into
 * sanzhao2 and sends a chat message. Each variable write is followed by markSyncDirty so the
 * change is synced. If niantou is too low it only sends a shortage message, and a mismatched slot
 * skips everything.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class DaoGuangJianYing22Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When the entity is not a player, or its menu is not a MenuAccessor, each slot lookup
		// yields an empty stack instead of failing.
		if (((entity instanceof Player _plr
				? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtmp ? _mtmp.getSlots().get(0).getItem() : ItemStack.EMPTY)
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DAO_GUANG_GU.get()
				&& (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtmp ? _mtmp.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get()
				&& (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtmp ? _mtmp.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
				&& (entity instanceof Player _plr ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mtmp ? _mtmp.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get())) {
			// Strictly greater than 40, so 40 itself is rejected. For example, 41 becomes 1, so
			// niantou stays positive after paying.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 40) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 40;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					double _setval = 2;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The message is sent only from the server-side call.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位2:刀光剑影"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
