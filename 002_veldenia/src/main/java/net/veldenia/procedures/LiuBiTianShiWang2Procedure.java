/*
 * Binds a skill to the second slot when the player's open menu holds a fixed set of ten items and
 * the player can pay 200 niantou. The ten-slot check gates everything. Once it passes, the niantou
 * check decides between two outcomes: charging the cost and writing 21 into sanzhao2, or only
 * sending a shortage message. Both messages are escaped string literals and reach the player only
 * on the logical server.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LiuBiTianShiWang2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots 0 to 9 are matched in order, each against one registered item, and && stops at the
		// first mismatch. If the entity is not a player, or its open menu is not a MenuAccessor,
		// the slot reads as ItemStack.EMPTY, so the match fails and nothing happens. A menu with
		// fewer than ten slots makes get throw. The slot contents are only read here and are left
		// in place.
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
			// The test is strictly greater than, so a player with exactly 200 fails and gets the
			// shortage message.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou > 200) {
				{
					// Deducts the cost; for example, 350 becomes 150. Because the test above is
					// strict, the result stays above zero.
					double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou - 200;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou = _setval;
				}
				{
					double _setval = 21;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).sanzhao2 = _setval;
					// Called once, after both the niantou and sanzhao2 writes on the same
					// variables object.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The side check keeps the message off the client, but the data changes above
				// still run on either side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u7ED1\u5B9A\u5B8C\u6BD5 \u6740\u62DB\u69FD\u4F4D2:\u516D\u81C2\u5929\u5C38\u738B"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
			}
		}
	}
}
