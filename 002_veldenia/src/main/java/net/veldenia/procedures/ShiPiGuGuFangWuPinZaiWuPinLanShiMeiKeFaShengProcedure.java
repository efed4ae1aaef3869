/*
 * Writes a fixed layout into slots 0 to 16 of the item handler that the given item stack exposes
 * as a capability, overwriting whatever those slots held. Slot 0 gets one SHI_PI_GU, slot 1 five
 * stone, slot 2 fifteen GUCAIYUANSHI, slots 3 to 5 one each of andesite, diorite and granite, slot
 * 6 thirty cobblestone, and slots 7 to 16 air. Each write looks the capability up again and is
 * skipped when the stack has no handler or the handler is not modifiable, so such a stack is left
 * unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShiPiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Slot indexes 0 to 16 are written directly with no size check, so the handler is expected to
	 * have at least 17 slots.
	 */
	public static void execute(ItemStack itemstack) {
		// The lookup passes a null context, and the pattern match both tests that the handler can
		// be written to and binds it for the write below.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(0, new Object() {
				// The anonymous helper builds a new stack of one item and sets its count to the
				// second argument, so getItemStack(1, 5) below yields five stone.
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(VeldeniaModItems.SHI_PI_GU.get()).copy();
					// setCount stores the amount as given, without capping it at the item's
					// maximum stack size, so counts such as 15 or 30 reach the slot unchanged.
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		// Slot 1: five stone; each block repeats the capability lookup rather than reusing the
		// handler bound in the block above.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(1, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.STONE).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 5));
		// Slot 2: fifteen GUCAIYUANSHI.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(2, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 15));
		// Slots 3, 4 and 5 each get a single stone variant: andesite, then diorite, then granite.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(3, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.ANDESITE).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(4, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.DIORITE).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(5, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.GRANITE).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		// Slot 6: thirty cobblestone, the largest count in the layout.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(6, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.COBBLESTONE).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 30));
		// Slots 7 to 16 get an air stack; a stack of air counts as empty whatever its count, so
		// these writes clear those slots instead of filling them.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(7, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.AIR).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(8, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.AIR).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(9, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.AIR).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(10, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.AIR).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(11, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.AIR).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(12, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.AIR).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(13, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.AIR).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(14, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.AIR).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(15, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.AIR).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
		// Slot 16 is the last index written; any slots the handler has beyond it keep their
		// contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable)
			itemHandlerModifiable.setStackInSlot(16, new Object() {
				public ItemStack getItemStack(int sltid, int amount) {
					ItemStack itemStack = new ItemStack(Blocks.AIR).copy();
					itemStack.setCount(amount);
					return itemStack;
				}
			}.getItemStack(1, 1));
	}
}
