/*
 * Resets an entity when this form's effect ends. It zeroes five persistent-data doubles, removes
 * the form's chestplate, and sets height and width scale back to 1. Players lose the chestplate
 * wherever it sits. Other living entities lose it only when it is worn in the chest slot.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import virtuoel.pehkui.api.ScaleOperations;
import virtuoel.pehkui.api.ScaleTypes;

public class SiBiDiWang6DangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Undoes what SiBiDiWang6XiaoGuoChiXuShiMeiKeFaShengProcedure keeps up: the move's values, the form's chestplate and the 1.2 scale.
		entity.getPersistentData().putDouble("四臂地王杀招", 0);
		entity.getPersistentData().putDouble("四臂地王杀招ke1", 0);
		entity.getPersistentData().putDouble("四臂地王攻击力", 0);
		entity.getPersistentData().putDouble("四臂地王生命值", 0);
		entity.getPersistentData().putDouble("四臂地王idle", 0);
		if (entity instanceof Player _player) {
			ItemStack _stktoremove = new ItemStack(VeldeniaModItems.SI_BI_DI_WANG_7_CHESTPLATE.get());
			// Removes up to 9999 matching items across the whole inventory and the inventory
			// menu's craft slots, so a copy moved out of the armour slot is taken too.
			_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
		} else if (entity instanceof LivingEntity _entity && _entity.getItemBySlot(EquipmentSlot.CHEST).getItem() == VeldeniaModItems.SI_BI_DI_WANG_7_CHESTPLATE.get()) {
			// Only the chest slot is checked here, so a copy held elsewhere by a non-player stays.
			_entity.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		}
		// ScaleOperations.SET ignores the current target and yields 1, so height returns to 1
		// whatever scale was applied before; width gets the same on the next line.
		ScaleTypes.HEIGHT.getScaleData(entity).setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.HEIGHT.getScaleData(entity).getTargetScale(), 1));
		ScaleTypes.WIDTH.getScaleData(entity).setTargetScale((float) ScaleOperations.SET.applyAsDouble(ScaleTypes.WIDTH.getScaleData(entity).getTargetScale(), 1));
	}
}
