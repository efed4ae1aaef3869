/*
 * Writes 21 into sanzhao3 and deducts 200 niantou, but only when the ten slots of the player's
 * open menu hold an exact item set and niantou exceeds 200. If the items match but niantou is too
 * low, only a shortage message is sent. If the items do not match, the method does nothing.
 * Messages are escaped literals sent only from the logical server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LiuBiTianShiWang3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The whole chain compares slots 0 to 9 by item type, not count, and stops at the first
		// mismatch. A non-player entity, or a menu that is not a MenuAccessor, yields
		// ItemStack.EMPTY for the slot, which fails the comparison. The menu must expose at least
		// ten slots or get throws. Nothing is taken out of the slots.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor0 ? _accessor0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIE_LI_GU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor1 ? _accessor1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BINGWENSHIGU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor2 ? _accessor2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DIKUISHI.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor3 ? _accessor3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.MENGYANSHI.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor4 ? _accessor4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TIANMOSHI.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor5 ? _accessor5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIULUOSHIGU.get()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor6 ? _accessor6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEGUISHI.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor7 ? _accessor7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()
				&& (entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor8 ? _accessor8.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.TU_BA_WANG_GU.get()
				&& (entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor9 ? _accessor9.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FENG_BA_WANG_GU.get()) {
			// Strict comparison: 200 niantou is not enough; 200.5 is.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 200) {
				{
					// Subtracts the fixed cost; for example, 201 leaves 1. The strict test above
					// keeps the result positive.
					double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 200;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = _setval;
				}
				{
					double _setval = 21;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao3 = _setval;
					// The dirty mark follows both writes to the shared variables object.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The message is sent only when not on the client; the deduction and slot write
				// have already happened by this point.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D3:\u516D\u81C2\u5929\u5C38\u738B"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
			}
		}
	}
}
