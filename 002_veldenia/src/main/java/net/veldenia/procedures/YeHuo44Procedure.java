/*
 * Matches the ten leading slots of the player's open menu against a fixed pattern. When the
 * pattern holds and niantou is above 60, it subtracts 60, stores 3 in sanzhao4 and sends a
 * confirmation. When niantou falls short, it sends a shortfall message and writes nothing. A
 * pattern mismatch does nothing at all. The sibling procedures share this pattern and cost and
 * differ only in the sanzhao field and the success text.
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

public class YeHuo44Procedure {
	public static void execute(Entity entity) {
		// The chain below checks item identity per slot, not quantity. It short-circuits on the
		// first wrong slot. If the entity is not a player, or the menu is not a MenuAccessor, each
		// slot reads as ItemStack.EMPTY, whose item equals air. In that case only the air-required
		// slots agree. The menu must have at least ten slots because slot 9 is read.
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
			// Strictly above 60 is required, so 60 itself fails and the player's data is left as
			// it was.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 60) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// For example, 100 niantou leaves 40.
					_vars.niantou = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 60;
					// A fixed assignment of 3, independent of the previous value.
					_vars.sanzhao4 = (double) 3;
					// Called once, after both fields are updated.
					_vars.markSyncDirty();
				}
				// The server-side check avoids a duplicate from a client-side run, and false
				// targets chat.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d4:\u4e1a\u706b")), false);
			} else {
				// This branch runs for a matching layout with niantou of 60 or below.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u5ff5\u5934\u4e0d\u8db3")), false);
			}
		}
	}
}
