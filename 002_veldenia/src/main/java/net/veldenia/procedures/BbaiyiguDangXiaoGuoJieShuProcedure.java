/*
 * Undoes a flight effect when it ends. It switches the player's flying state off, pushes the
 * ability change to the client, then removes one of each of two wing chestplates. A player loses
 * one matching item from anywhere in the inventory, armor or crafting grid. Other living entities
 * lose a chestplate only when it is the one worn in the chest slot.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class BbaiyiguDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Flight and the wing chestplates come from the tick procedure; take them back.
		if (entity instanceof Player _player) {
			_player.getAbilities().flying = false;
			// onUpdateAbilities sends the changed abilities to the client, so the client stops
			// flying too.
			_player.onUpdateAbilities();
		}
		if (entity instanceof Player _player) {
			ItemStack _stktoremove = new ItemStack(VeldeniaModItems.BBAIYUGUZHUANGBEI_CHESTPLATE.get());
			// At most one item is removed; the returned count is ignored, so nothing happens when
			// the player holds none.
			_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
		} else if (entity instanceof LivingEntity _entity && _entity.getItemBySlot(EquipmentSlot.CHEST).getItem() == VeldeniaModItems.BBAIYUGUZHUANGBEI_CHESTPLATE.get()) {
			_entity.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		}
		if (entity instanceof Player _player) {
			ItemStack _stktoremove = new ItemStack(VeldeniaModItems.BAIYIGUZHUANGBEI_2_CHESTPLATE.get());
			_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
		} else if (entity instanceof LivingEntity _entity && _entity.getItemBySlot(EquipmentSlot.CHEST).getItem() == VeldeniaModItems.BAIYIGUZHUANGBEI_2_CHESTPLATE.get()) {
			_entity.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		}
	}
}
