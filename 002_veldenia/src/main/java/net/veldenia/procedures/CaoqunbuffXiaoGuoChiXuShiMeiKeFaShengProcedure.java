/*
 * Removes one pair of CAOQUN_LEGGINGS from an entity. A player loses one from the inventory or 2x2
 * crafting grid. Any other living entity has its leg slot emptied, but only when that slot holds
 * those leggings.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CaoqunbuffXiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The dispatcher runs this when CAOQUNBUFF ends: take back the leggings that the gu's right-click put on.
		if (entity instanceof Player _player) {
			ItemStack _stktoremove = new ItemStack(VeldeniaModItems.CAOQUN_LEGGINGS.get());
			// The removal count is ignored, so a player without the leggings is left as is.
			_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
		} else if (entity instanceof LivingEntity _entity && _entity.getItemBySlot(EquipmentSlot.LEGS).getItem() == VeldeniaModItems.CAOQUN_LEGGINGS.get()) {
			_entity.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
		}
	}
}
