/*
 * Performs the same layout check as the slot 1 binding but writes sanzhao2 instead, charging 140
 * niantou. All ten menu slots must hold exactly the listed items, with indices 4, 6 and 8 left
 * empty. The niantou check comes only after the layout check. On success niantou is reduced and
 * sanzhao2 is set to 20; on failure nothing changes. A server-side chat message reports either
 * outcome.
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

public class SiBiFengWang2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity, or a menu that is not a MenuAccessor, gives the empty stack for
		// every index, so slot 0 compares air against the expected item and the whole test fails.
		// An empty slot passes only where air is expected, and get(9) needs the slot list to hold
		// at least ten entries.
		if ((((entity instanceof Player _plr20 && _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20
				? _menu20.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIE_LI_GU.get())
				&& (((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22
						? _menu22.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.FENG_BA_WANG_GU.get())
				&& (((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24
						? _menu24.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get())
				&& (((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26
						? _menu26.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XU_LI_GU.get())
				&& (((entity instanceof Player _plr28 && _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28
						? _menu28.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30
						? _menu30.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGU.get())
				&& (((entity instanceof Player _plr32 && _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu32
						? _menu32.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34
						? _menu34.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get())
				&& (((entity instanceof Player _plr36 && _plr36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36
						? _menu36.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _plr38 && _plr38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38
						? _menu38.getSlots().get(9).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DALIGU.get())) {
			// Strictly greater than 140: 141 niantou binds and leaves 1, while 140 or less only
			// triggers the failure message below.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) > 140) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// The new niantou is computed from a fresh read of the attachment and written
					// to _vars; sanzhao1 is not touched here, so both slots can hold a binding at
					// once.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 140);
					_vars.sanzhao2 = 20;
					_vars.markSyncDirty();
				}
				// The chat message is sent only from the server side, and the false flag keeps it
				// out of the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位2:四臂风王"), false);
			} else {
				// With too little niantou, the matched layout and all variables are left as they
				// were.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
