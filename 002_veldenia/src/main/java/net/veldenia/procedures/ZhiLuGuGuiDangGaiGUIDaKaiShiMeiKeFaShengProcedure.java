/*
 * Keeps menu slot 0 and slot 0 of the held item's inventory in step while the menu is open. A
 * double in the player's persistent data acts as a flag. At 0, the held item's stored stack is
 * copied into the menu and the flag is set to 1. At 1, any positive number stored in the held
 * item's custom data under the given key is taken off the menu item's damage and then reset to 0.
 * After that, the menu item is written back into the held item. The close procedure sets the flag
 * back to 0, so the next opening loads from the held item again.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ZhiLuGuGuiDangGaiGUIDaKaiShiMeiKeFaShengProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// First tick after opening: load the held item's stored stack into menu slot 0
		if ((entity.getPersistentData().getDouble("智颅蛊guike")) == 0) {
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
				ItemStack _setstack = getItemStackFromItemStackSlot(0,
						entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(1);
				_menuAccessor.getSlots().get(0).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// The flag is set to 1 only after loading. Later ticks then skip the reload and do not
			// overwrite changes the player made in the menu.
			entity.getPersistentData().putDouble("智颅蛊guike", 1);
		}
		// This is a separate if, not an else. On the tick the flag is set, this same call goes on
		// to run the sync below.
		if ((entity.getPersistentData().getDouble("智颅蛊guike")) == 1) {
			// Only values above 0 are applied. A missing key reads as 0 and is skipped.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY))
					.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊蛊方进度") > 0) {
				((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
								? _menuAccessor.getSlots().get(0).getItem()
								: ItemStack.EMPTY))
						.setDamageValue((int) ((((entity instanceof Player _plr
								&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
										? _menuAccessor.getSlots().get(0).getItem()
										: ItemStack.EMPTY)).getDamageValue())
								- (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY))
										.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊蛊方进度"))));
				{
					final String _tagName = "智颅蛊蛊方进度";
					// The stored number is reset to 0 after it is used, so it lowers the damage
					// only once and not on every tick.
					final double _tagValue = 0;
					CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY,
							tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
					.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntjdpdry) {
				// Menu slot 0 is copied with a count of 1. If the menu slot is empty, or the
				// player has no accessor menu, an empty stack is written into the held item.
				ItemStack _setstack = (((entity instanceof Player _plr
						&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor
								? _menuAccessor.getSlots().get(0).getItem()
								: ItemStack.EMPTY))).copy();
				_setstack.setCount(1);
				_modHandlerEntjdpdry.setStackInSlot(0, _setstack);
			}
		}
	}

	/**
	 * Returns a copy of the given slot of the stack's item handler, so a caller cannot change that
	 * stack by editing the result. Returns EMPTY if the stack has no handler.
	 */
	private static ItemStack getItemStackFromItemStackSlot(int slotID, ItemStack itemStack) {
		IItemHandler itemHandler = itemStack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (itemHandler != null)
			return itemHandler.getStackInSlot(slotID).copy();
		return ItemStack.EMPTY;
	}
}
