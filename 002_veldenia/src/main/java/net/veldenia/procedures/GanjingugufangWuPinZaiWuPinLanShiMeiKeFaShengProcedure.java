/*
 * Overwrites slots 0 to 16 of the stack's item handler capability with a fixed layout, one slot
 * per step. Slots 0–2 and 4–8 each get one mod item, and slot 3 gets 64 iron ingots. Slots 9–11
 * each get 64 GUCAIYUANSHI, and slots 12–16 are emptied. Existing contents of these slots are
 * replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GanjingugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again for each slot, and a slot is skipped when the stack has
		// no handler or the handler is not modifiable; a stack without a handler is left
		// unchanged. Since indices run up to 16, the handler needs at least 17 slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(0, new ItemStack(VeldeniaModItems.GANJINGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1)
			_modHandlerSlot1.setStackInSlot(1, new ItemStack(VeldeniaModItems.TIE_GU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2)
			_modHandlerSlot2.setStackInSlot(2, new ItemStack(VeldeniaModItems.TIE_PI_GU_3.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3) {
			// 64 fills the stack to the usual maximum for iron ingots before it is placed.
			ItemStack _setstack = new ItemStack(Items.IRON_INGOT).copy();
			_setstack.setCount(64);
			_modHandlerSlot3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4)
			_modHandlerSlot4.setStackInSlot(4, new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5)
			_modHandlerSlot5.setStackInSlot(5, new ItemStack(VeldeniaModItems.YU_GU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6)
			_modHandlerSlot6.setStackInSlot(6, new ItemStack(VeldeniaModItems.T_TIE_PI_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7)
			_modHandlerSlot7.setStackInSlot(7, new ItemStack(VeldeniaModItems.YU_LIN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8)
			_modHandlerSlot8.setStackInSlot(8, new ItemStack(VeldeniaModItems.GU_ZHU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot9) {
			// Slots 9, 10 and 11 each receive their own new 64-count stack, so the three slots
			// never share one ItemStack object.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot11.setStackInSlot(11, _setstack);
		}
		// An ItemStack of Blocks.AIR is an empty stack, so slots 12 through 16 end up empty
		// whatever they held before.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot12)
			_modHandlerSlot12.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot13)
			_modHandlerSlot13.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot14)
			_modHandlerSlot14.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot15)
			_modHandlerSlot15.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot16)
			_modHandlerSlot16.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
