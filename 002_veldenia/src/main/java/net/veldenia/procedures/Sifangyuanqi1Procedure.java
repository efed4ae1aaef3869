/*
 * Checks that the player's open menu holds an exact ten-slot arrangement, comparing slots 0–9 item
 * by item against fixed items, with slots 5 and 7 required to be empty. On a match with enough
 * niantou, it deducts 80 niantou and writes 30 into sanzhao1. The player then gets either the
 * confirmation or the shortage message, on the server side only.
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

public class Sifangyuanqi1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each operand falls back to ItemStack.EMPTY, whose item is air, when the entity is not a
		// player or the open menu is not a MenuAccessor. Slot 0 then fails its check and the
		// method does nothing. Slots 5 and 7 compare against air, so only an empty slot passes.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUGOUGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANQIGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIEDANGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIJIEGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANYUMAOGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHIKONGGU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIJIEGU.get()) {
			// The test is strict: with niantou 80 nothing is spent and the shortage message is
			// sent, while with 81 the player is left with 1.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 80) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 80;
					_vars.sanzhao1 = 30;
					_vars.markSyncDirty();
				}
				// Only the message is limited to the server side; the variable changes above
				// happen on whichever side calls this.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位1:四方元砌"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
