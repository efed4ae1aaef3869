/*
 * Sets sanzhao3 to 1 at a cost of 20 niantou, but only when a Player's open MenuAccessor menu has
 * HUO_YAN_GU in slot 0, JIN_JING_GU in slot 1 and HEN_SHI_GU in slot 2. Item types are compared,
 * not counts, and the slot stacks are never changed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HuoYanJinJing3Procedure {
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
					// The balance must exceed 20, so it stays positive after the deduction: 40
					// becomes 20.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 20) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.sanzhao3 = 1;
							// Flags the player variables for syncing after both fields are
							// written.
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位3:火眼金睛"), false);
					} else {
						// The shortfall message, like the success one, is sent only when the
						// player is not on the client side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("念头不足"), false);
					}
				}
			}
		}
	}
}
