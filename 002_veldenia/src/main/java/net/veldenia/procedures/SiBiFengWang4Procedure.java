/*
 * Binds the same ten-slot layout as the slot 3 variant, but writes to sanzhao4, the fourth
 * killing-move slot. The player must have more than 140 niantou, which is then deducted. Only the
 * target field and the confirmation text differ. If the layout does not match, the method returns
 * silently. The slot items are never consumed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class SiBiFengWang4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Ten slots are read in order from the player's container menu. Slots 4, 6 and 8 must be
		// empty and the rest must hold the listed items. A non-player entity or a menu that is not
		// a MenuAccessor yields empty stacks, which fail the slot 0 check.
		if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mem
				? _mem.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIE_LI_GU.get() && ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FENG_BA_WANG_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XU_LI_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(9).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DALIGU.get()) {
			// The test is strictly greater than 140, so a player at exactly 140 is refused.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 140) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// For example, 141 niantou leaves 1. This branch never produces zero or a
					// negative value.
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 140;
					// The value 20 is written over whatever sanzhao4 held before, so rebinding
					// replaces the earlier binding.
					_vars.sanzhao4 = 20;
					_vars.markSyncDirty();
				}
				// Chat feedback goes out only from the server side, for both success and refusal.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("绑定完毕 杀招槽位4:四臂风王"), false);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("念头不足"), false);
			}
		}
	}
}
