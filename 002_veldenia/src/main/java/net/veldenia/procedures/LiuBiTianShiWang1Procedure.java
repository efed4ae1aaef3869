/*
 * Records a binding in sanzhao1 for a player whose open mod menu holds ten specific items in slots
 * 0 to 9, each in its own slot. When all ten match and niantou is above 200, it spends 200
 * niantou, sets sanzhao1 to 21 and confirms with a message. When the items match but niantou is
 * too low, a shortage message is sent instead.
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

public class LiuBiTianShiWang1Procedure {
	/**
	 * Each slot read falls back to an empty stack when the entity is not a player or its open menu
	 * does not implement MenuAccessor. If any slot holds the wrong item, the method does nothing
	 * and sends no message.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// All ten menu slots must hold the required items
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0
				? _ma0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIE_LI_GU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1
						? _ma1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BINGWENSHIGU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2
						? _ma2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.DIKUISHI.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3
						? _ma3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.MENGYANSHI.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4
						? _ma4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIANMOSHI.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma5
						? _ma5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIULUOSHIGU.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6
						? _ma6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHI.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7
						? _ma7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()
				&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma8
						? _ma8.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.TU_BA_WANG_GU.get()
				&& (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma9
						? _ma9.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FENG_BA_WANG_GU.get()) {
			// The test is strict, so exactly 200 niantou is refused. Example: 250 niantou leaves
			// 50 after binding.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 200) {
				{
					VeldeniaModVariables.PlayerVariables _vars = (entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES));
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 200;
					// Any earlier value of sanzhao1 is overwritten. Both field changes are marked
					// for sync by the single markSyncDirty call below.
					_vars.sanzhao1 = 21;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位1:六臂天尸王"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
