/*
 * Fills seventeen slots, indexes 0 to 16, in the item handler attached to a given item stack,
 * replacing whatever each slot held. The single static method asks the stack for its item handler
 * capability before every write. It writes only when that handler is an IItemHandlerModifiable, so
 * a stack without one is left unchanged. Slots 0 to 11 get fresh stacks of three item kinds, and
 * slots 12 to 16 are cleared.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds no state; callers use only the static execute method.
 */
public class TunduwagufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Overwrites rather than merges: items already in slots 0 to 16 are discarded and slots past
	 * 16 are not touched, so a second call gives the same contents as the first.
	 */
	public static void execute(ItemStack itemstack) {
		// Passing null as the context asks for the capability without naming a side; the write
		// happens only if the returned handler allows setting a slot directly.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(0, new ItemStack(VeldeniaModItems.TUN_DU_WA_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(1, new ItemStack(VeldeniaModItems.DU_HE_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(2, new ItemStack(VeldeniaModItems.XIE_ZI_SHI.get()).copy());
		// Slots 3, 9, 10 and 11 each receive a stack of 64 GUCAIYUANSHI, while every other filled
		// slot gets a count of one, the ItemStack constructor's default.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(3, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(4, new ItemStack(VeldeniaModItems.XIE_ZI_SHI.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(5, new ItemStack(VeldeniaModItems.XIE_ZI_SHI.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(6, new ItemStack(VeldeniaModItems.XIE_ZI_SHI.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(7, new ItemStack(VeldeniaModItems.XIE_ZI_SHI.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(8, new ItemStack(VeldeniaModItems.XIE_ZI_SHI.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
		// A stack built from Blocks.AIR is an empty stack, so slots 12 to 16 end up empty.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
