/*
 * Checks that the open menu's slots 0 to 2 hold HUO_YAN_GU, JIN_JING_GU and HEN_SHI_GU. If they do
 * and niantou exceeds 20, it subtracts 20, sets sanzhao2 to 1 and sends a chat message. The nested
 * checks end the call silently at the first mismatch.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HuoYanJinJing2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof Player _plr
				&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
						? _ma.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.HUO_YAN_GU.get()) {
			if ((entity instanceof Player _plr
					&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
							? _ma.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.JIN_JING_GU.get()) {
				if ((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma
								? _ma.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HEN_SHI_GU.get()) {
					// Because the comparison is > 20, a player with 35 ends at 15, but one with 20
					// gets the shortfall message.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 20) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.sanzhao2 = 1;
							_vars.markSyncDirty();
						}
						// Messages go only to server-side players, and false places them in chat
						// rather than the action bar.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位2:火眼金睛"), false);
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("念头不足"), false);
					}
				}
			}
		}
	}
}
