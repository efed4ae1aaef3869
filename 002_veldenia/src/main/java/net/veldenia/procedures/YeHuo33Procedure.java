/*
 * Verifies that the open menu holds a fixed arrangement of mod items and air. When the player has
 * more than 60 niantou, it deducts 60, sets sanzhao3 to 3 and confirms in chat. Otherwise it only
 * reports the shortfall. Any slot mismatch returns with no message and no change. Apart from the
 * sanzhao field and the success text, the logic matches the other three procedures.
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

public class YeHuo33Procedure {
	public static void execute(Entity entity) {
		// Each slot lookup below compares item type alone and ignores stack size. A non-player
		// entity, or a container that is not a MenuAccessor, turns every lookup into
		// ItemStack.EMPTY, which reads as air. That lets the air slots pass but fails the first
		// mod-item slot. Slots 0 through 9 are read, so fewer than ten would not suffice.
		if (entity == null)
			return;
		// slots 0-9 of the open menu must hold exactly this arrangement
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam0 ? _mam0.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.RONG_YAN_ZHA_LIE_GU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam1
						? _mam1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_SHEN_GU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam2
						? _mam2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_ZHUA_GU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam3
						? _mam3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam4
						? _mam4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam5
						? _mam5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam6
						? _mam6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HUO_YAN_GU.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam7
						? _mam7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam8
						? _mam8.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get()
				&& (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mam9
						? _mam9.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			// The comparison uses > rather than >=: a player holding exactly 60 niantou is told it
			// is insufficient and keeps all 60.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 60) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// For example, 61 niantou leaves 1 after the deduction.
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 60;
					// The value is set, not added, so repeating the bind keeps it at 3.
					_vars.sanzhao3 = (double) 3;
					// Runs only after niantou and sanzhao3 both hold their new values.
					_vars.markSyncDirty();
				}
				// The message is sent from the server side only. false shows it as a chat line
				// instead of an overlay.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d3:\u4e1a\u706b")), false);
			} else {
				// This branch runs when the layout matched but niantou was at most 60.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u5ff5\u5934\u4e0d\u8db3")), false);
			}
		}
	}
}
