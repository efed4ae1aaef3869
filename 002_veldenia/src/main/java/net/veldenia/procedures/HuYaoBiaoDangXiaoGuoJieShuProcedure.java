/*
 * Takes HUYAO_HELMET and HUYAO_LEGGINGS away from the entity and sets its base step height back to
 * 0.6. For players, every matching item is cleared from the inventory and crafting grid, whichever
 * slot holds it. Other living entities lose a piece only when it is worn in the head or legs slot.
 * Entities without a step-height attribute keep their attributes as they are.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HuYaoBiaoDangXiaoGuoJieShuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The tick procedure needs the helmet and leggings and raises the step height to 1; undo both (0.6 is the default).
		if (entity instanceof Player _player) {
			ItemStack _stktoremove = new ItemStack(VeldeniaModItems.HUYAO_HELMET.get());
			// A limit of 9999 removes every copy in practice, not only the one being worn.
			_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
		} else if (entity instanceof LivingEntity _entity && _entity.getItemBySlot(EquipmentSlot.HEAD).getItem() == VeldeniaModItems.HUYAO_HELMET.get()) {
			_entity.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
		}
		if (entity instanceof Player _player) {
			ItemStack _stktoremove = new ItemStack(VeldeniaModItems.HUYAO_LEGGINGS.get());
			_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 9999, _player.inventoryMenu.getCraftSlots());
		} else if (entity instanceof LivingEntity _entity && _entity.getItemBySlot(EquipmentSlot.LEGS).getItem() == VeldeniaModItems.HUYAO_LEGGINGS.get()) {
			_entity.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
		}
		if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
			_livEnt.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(0.6);
	}
}
