/*
 * Copies the stack in one slot of the entity's item handler into its main hand, then passes the
 * entity's level, position, the entity and that main-hand stack to GuShiGuChong2Procedure.
 */
package net.veldenia.procedures;

import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.capabilities.Capabilities;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.InteractionHand;

public class GuShiGuChong1Procedure {
	// Puts the Gu of the entity's item handler slot index in its main hand, then uses it through GuShiGuChong2.
	public static void execute(Entity entity, double index) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity) {
			// The double index is truncated to int, so 2.9 reads slot 2. If the entity exposes no
			// modifiable item handler, the hand is set to an empty stack. The copy keeps the
			// handler's own stack separate from the one now held.
			ItemStack _setstack = entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEntSetSlot
					? _modHandlerEntSetSlot.getStackInSlot((int) index).copy()
					: ItemStack.EMPTY;
			_entity.setItemInHand(InteractionHand.MAIN_HAND, _setstack);
		}
		// This call runs for non-living entities too, which pass an empty stack because they have
		// no main hand.
		GuShiGuChong2Procedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity, (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY));
	}
}
