/*
 * Runs the same slot-layout and niantou check as the slot-3 procedure, but on success it writes 19
 * into sanzhao4. The player's open menu is read through VeldeniaModMenus.MenuAccessor at slots 0
 * to 9. Slots 4, 6 and 8 must be empty, and the other seven must each hold a named mod item. Only
 * a matching layout leads to the niantou cost of 140 and a sync mark. The outcome is reported by
 * one of two messages, skipped on the client side.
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

public class SiBiDiWang4Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each condition repeats the player and menu pattern match. When it fails, the stack is
		// ItemStack.EMPTY, whose item equals Blocks.AIR.asItem(), so only the three empty-slot
		// checks can pass without a MenuAccessor. Items stay in their slots either way.
		if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? (accessor.getSlots().get(0)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIE_LI_GU.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? (accessor.getSlots().get(1)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.TU_BA_WANG_GU.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? (accessor.getSlots().get(2)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GONGBEIGUWUZHUAN.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? (accessor.getSlots().get(3)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.XU_LI_GU.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? (accessor.getSlots().get(4)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? (accessor.getSlots().get(5)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HENGCHONGZHIZHUANGGU.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? (accessor.getSlots().get(6)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? (accessor.getSlots().get(7)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? (accessor.getSlots().get(8)).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? (accessor.getSlots().get(9)).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.DALIGU.get())) {
			// A niantou of 141 or more is needed. For example, 141 leaves 1 after the subtraction,
			// while 140 gets the else branch and costs nothing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou > 140) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).niantou - 140;
					// This is the only line where the work differs from the slot-3 variant. The
					// value written is the same 19.
					_vars.sanzhao4 = 19;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u7ed1\u5b9a\u5b8c\u6bd5 \u6740\u62db\u69fd\u4f4d4:\u56db\u81c2\u5730\u738b"), false);
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("\u5FF5\u5934\u4E0D\u8DB3"), false);
				}
			}
		}
	}
}
