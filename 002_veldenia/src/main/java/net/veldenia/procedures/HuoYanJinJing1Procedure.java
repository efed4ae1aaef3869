/*
 * Binds sanzhao1 for a player whose open menu holds HUO_YAN_GU, JIN_JING_GU and HEN_SHI_GU in
 * slots 0, 1 and 2. It charges 20 niantou from the player's attached variables and reports the
 * result in chat.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HuoYanJinJing1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity, or a menu that is not a MenuAccessor, yields an empty stack whose
		// item is air, so this check fails and the call ends without a message.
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
					// The balance must be strictly above 20: niantou 21 leaves 1, while exactly 20
					// takes the else branch.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 20) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.sanzhao1 = 1;
							// Marks the changed variables for syncing; the three slot items are
							// only read and remain in the menu.
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位1:火眼金睛"), false);
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("念头不足"), false);
					}
				}
			}
		}
	}
}
