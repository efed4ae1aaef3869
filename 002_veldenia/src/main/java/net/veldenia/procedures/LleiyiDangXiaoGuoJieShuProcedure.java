/*
 * Removes one LEIYI_CHESTPLATE from an entity, searching a player's whole inventory but only the
 * chest slot of any other living entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LleiyiDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// LeiYiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure puts this chestplate on with the effect; take it back.
		if (entity instanceof Player _player) {
			ItemStack _stktoremove = new ItemStack(VeldeniaModItems.LEIYI_CHESTPLATE.get());
			// The player inventory search covers armor slots and the crafting grid, and at most
			// one item is removed; the returned count is ignored, so finding none does nothing.
			_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
		} else if (entity instanceof LivingEntity _entity && _entity.getItemBySlot(EquipmentSlot.CHEST).getItem() == VeldeniaModItems.LEIYI_CHESTPLATE.get()) {
			_entity.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		}
	}
}
