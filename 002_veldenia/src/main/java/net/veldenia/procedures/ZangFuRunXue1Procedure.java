/*
 * Checks that the first ten slots of the player's open mod menu hold one fixed layout, with the
 * second and fifth slots empty, and then, if niantou is above 70, spends 70 of it and writes 17
 * into sanzhao1. The result goes to the player as a chat message from the server side. If the
 * entity is not a player or the open menu is no MenuAccessor, every slot reads as an empty stack,
 * so the first check fails and nothing happens.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

// 绑定杀招槽位1：脏腑润血（需念头>70）
    // - 槽位1：NU_MU_XIE_YAN_GU
    // - 槽位2：空
    // - 槽位3：血肺蛊
    // - 槽位4：血坠蛊
    // - 槽位5：空
    // - 槽位6：金肺蛊
    // - 槽位7：木肝蛊
    // - 槽位8：水肾蛊
    // - 槽位9：火心蛊
    // - 槽位10：土脾蛊
public class ZangFuRunXue1Procedure {
	/**
	 * The slots are only read and no item is taken from the menu, so the same layout can be bound
	 * again for another 70 niantou.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Indices here are 0-based; an empty stack's item is air, which is how the second and
		// fifth slots are tested empty. Only item types are compared, not counts, and each read
		// needs the menu to have at least ten slots.
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna0
				? _mna0.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.NU_MU_XIE_YAN_GU.get())
&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna1
				? _mna1.getSlots().get(1).getItem()
				: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
&& (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna2
				? _mna2.getSlots().get(2).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIE_FEI_GU.get())
&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna3
				? _mna3.getSlots().get(3).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XIE_ZHUI_GU.get())
&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna4
				? _mna4.getSlots().get(4).getItem()
				: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna5
				? _mna5.getSlots().get(5).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.JINFEIGU.get())
&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna6
				? _mna6.getSlots().get(6).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.MUGANGU.get())
&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna7
				? _mna7.getSlots().get(7).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUISHENGU.get())
&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna8
				? _mna8.getSlots().get(8).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUOXINGU.get())
&& (((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna9
				? _mna9.getSlots().get(9).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TUPIGU.get())) 
		{
			// Strictly above 70: a value of 70 fails, 71 passes and leaves 1, so niantou stays
			// positive after the cost.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 70)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 70;
					// Overwrites whatever sanzhao1 held before; the single markSyncDirty call
					// covers both this and the niantou change.
					_vars.sanzhao1 = (double) 17;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位1:脏腑润血"), false);
			} else {
				// A failed niantou test changes no data, only reports the shortfall.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
