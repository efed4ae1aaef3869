/*
 * Treats the player's open menu as a recipe. When menu slots 0 to 7 hold a firework star,
 * GUCAIYUANSHI, gunpowder and JIU_GONG_HUA, followed by four empty slots, it trades one
 * KONG_BAI_GU_FANG from the player's inventory for one XIAO_GUANG_GU_GU_FANG and closes the menu.
 * Only item types are compared, so stack sizes do not matter.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XiaoGuangGugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each check repeats the Player and MenuAccessor test; any other entity or menu sees
		// ItemStack.EMPTY, whose item is air, so the first check fails. Blocks.AIR.asItem() is the
		// air item, so slots 4 to 7 pass only when empty, and the && chain stops at the first
		// mismatch.
		if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1 ? _mp1.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.FIREWORK_STAR)
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp3 ? _mp3.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == Items.GUNPOWDER)
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4 ? _mp4.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModBlocks.JIU_GONG_HUA.get().asItem())
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp5 ? _mp5.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6 ? _mp6.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp7 ? _mp7.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8 ? _mp8.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// At most one is taken from the inventory, and the menu's ingredients are not
				// consumed. The reward below is given only if one is taken.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAO_GUANG_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer hands over the single reward stack built just above.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing happens only after a reward was given, since a failed removal returns early
			// above.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
