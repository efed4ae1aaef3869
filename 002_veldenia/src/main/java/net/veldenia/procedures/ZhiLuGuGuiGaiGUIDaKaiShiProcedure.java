/*
 * Copies one item from slot 0 of the held item's inventory into slot 0 of the open menu, with its
 * count forced to 1, and sends the change to the client. Nothing happens if the entity is not a
 * player or the open menu has no slot accessor.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

public class ZhiLuGuGuiGaiGUIDaKaiShiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
			ItemStack _setstack = getItemStackFromItemStackSlot(0, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
			_setstack.setCount(1);
			_menuAccessor.getSlots().get(0).set(_setstack);
			// broadcastChanges sends the changed slot to the client now, not at the next sync.
			_plr.containerMenu.broadcastChanges();
		}
	}

	/**
	 * Returns a copy of the slot, or EMPTY if the stack has no item-handler capability.
	 */
	private static ItemStack getItemStackFromItemStackSlot(int slotID, ItemStack itemStack) {
		IItemHandler itemHandler = itemStack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (itemHandler != null)
			return itemHandler.getStackInSlot(slotID).copy();
		return ItemStack.EMPTY;
	}
}
