/*
 * Checks that slots 0 to 9 of the player's open mod menu hold one exact layout of items. If they
 * do and the player's niantou is above 70, it takes 70 niantou, writes 44 into sanzhao1 and sends
 * a chat message. When the layout matches but niantou is too low, it sends a different message
 * instead. Nothing is taken out of the slots. A layout that does not match does nothing and sends
 * no message.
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

public class JianDuanShanHe1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The required layout is JIANQIGU in slot 0 and FEN_JIAN_GU_2 in slot 1. Slots 2 and 3
		// hold JIAN_YING_GU, and slots 5 and 6 hold FEN_JIAN_GU. Slots 4, 7, 8 and 9 must be
		// empty, because an empty stack's item is air. Only the item type is compared; stack size
		// and data are ignored. A non-player, or any other menu, reads every slot as empty, so the
		// slot 0 test fails at once.
		if ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck2
				? _menuCldCheck2.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANQIGU.get()
				&& (entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck4
						? _menuCldCheck4.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_JIAN_GU_2.get()
				&& (entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck6
						? _menuCldCheck6.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get()
				&& (entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck8
						? _menuCldCheck8.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_YING_GU.get()
				&& (entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck10
						? _menuCldCheck10.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck12
						? _menuCldCheck12.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_JIAN_GU.get()
				&& (entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck14
						? _menuCldCheck14.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_JIAN_GU.get()
				&& (entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck16
						? _menuCldCheck16.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck18
						? _menuCldCheck18.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldCheck20
						? _menuCldCheck20.getSlots().get(9).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// The test is strict, so exactly 70 niantou is refused. For example, 100 becomes 30,
			// while 70 gets the refusal message.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 70) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 70;
					// The value 44 is the one this procedure writes into slot 1. Any earlier
					// binding there is overwritten.
					_vars.sanzhao1 = 44;
					_vars.markSyncDirty();
				}
				// The message is sent only on the logical server. A client-side call changes the
				// variables but shows no message.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位1:剑断山河"), false);
			} else {
				// This is reached only when the layout matched but niantou was 70 or less, and in
				// that case the variables stay unchanged.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
