package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class Chanafanghuazhou2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Every slot falls back to ItemStack.EMPTY, and so to the air item, when the entity is not
		// a player or the menu lacks MenuAccessor. The required non-air slots then fail and the
		// call does nothing. Empty slots pass by matching air. Counts are not checked and the
		// items remain in the menu.
		if ((entity instanceof Player _plrCldSlotItem41 && _plrCldSlotItem41.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldSlotItem41.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.QINGFENGCHENGYUANGU.get()
				&& (entity instanceof Player _plrCldSlotItem40 && _plrCldSlotItem40.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldSlotItem40.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()
				&& (entity instanceof Player _plrCldSlotItem39 && _plrCldSlotItem39.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldSlotItem39.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.QINGTENGJIANYIGU.get() && (entity instanceof Player _plrCldSlotItem38 && _plrCldSlotItem38.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plrCldSlotItem38.containerMenu).getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.CHANGQINGGU.get()
				&& (entity instanceof Player _plrCldSlotItem37 && _plrCldSlotItem37.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldSlotItem37.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldSlotItem36 && _plrCldSlotItem36.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldSlotItem36.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.KURONGYOU.get()
				&& (entity instanceof Player _plrCldSlotItem35 && _plrCldSlotItem35.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldSlotItem35.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldSlotItem34 && _plrCldSlotItem34.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldSlotItem34.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.ZHANGYANGU.get()
				&& (entity instanceof Player _plrCldSlotItem33 && _plrCldSlotItem33.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldSlotItem33.containerMenu).getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldSlotItem32 && _plrCldSlotItem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plrCldSlotItem32.containerMenu).getSlots().get(9).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHIMUYI.get()) {
			// The comparison is strict, so a player with exactly 140 niantou is refused. With 300,
			// the player is left with 160.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 140) {
				{
					// The deduction and binding run on whichever side calls this. Only the chat
					// messages are limited to the server.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 140;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// This overwrites any earlier sanzhao2 binding and leaves sanzhao1 untouched.
					_vars.sanzhao2 = 22;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位2:刹那芳华咒"), false);
			} else {
				// Reached when niantou is 140 or less. The layout matched, but no variable
				// changes.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
