/*
 * Binds sanzhao4 for a player whose menu slots 0, 1 and 2 contain HUO_YAN_GU, JIN_JING_GU and
 * HEN_SHI_GU, and deducts 20 niantou when the balance is above 20. Each slot read falls back to an
 * empty stack when the entity is not a Player or the menu lacks MenuAccessor, which ends the call
 * without a message.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HuoYanJinJing4Procedure {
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
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 20) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity
									.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// A balance of 25 becomes 5; a balance of 20 or less never reaches
							// this line.
							_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 20;
							_vars.sanzhao4 = 1;
							_vars.markSyncDirty();
						}
						// The success message is shown in chat, and only on the server side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位4:火眼金睛"), false);
					} else {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("念头不足"), false);
					}
				}
			}
		}
	}
}
