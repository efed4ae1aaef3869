/*
 * Fills the first seventeen slots (0 to 16) of the stack's item-handler capability with a fixed
 * set of contents. Each slot is written in its own step that fetches the capability again and
 * writes only if the handler is an IItemHandlerModifiable; if it is not, every step is skipped and
 * the stack is left as it was. setStackInSlot replaces whatever the slot held, so any existing
 * items in these slots are lost. In total the slots hold one GUIHENGU, one SUTAIGU_2, three
 * SUTAIGU, 30 NILVHUA, 20 SHE_YA_3 and 192 GUCAIYUANSHI, and the last five slots are cleared.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GuiHenGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The stack's existing slot contents are not read, so calling this again writes the same
	 * layout.
	 */
	public static void execute(ItemStack itemstack) {
		// Slots 0 to 3 and slot 7 each get a stack of one, the default count of a new ItemStack.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack1)
			_modHandlerItemstack1.setStackInSlot(0, new ItemStack(VeldeniaModItems.GUIHENGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack2)
			_modHandlerItemstack2.setStackInSlot(1, new ItemStack(VeldeniaModItems.SUTAIGU_2.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack3)
			_modHandlerItemstack3.setStackInSlot(2, new ItemStack(VeldeniaModItems.SUTAIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack4)
			_modHandlerItemstack4.setStackInSlot(3, new ItemStack(VeldeniaModItems.SUTAIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack5) {
			// The NILVHUA block is stored as its item form; slots 4 and 5 each hold 15, for 30 in
			// total.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.NILVHUA.get()).copy();
			_setstack.setCount(15);
			_modHandlerItemstack5.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack6) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.NILVHUA.get()).copy();
			_setstack.setCount(15);
			_modHandlerItemstack6.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack7) {
			// Slots 6 and 8 each hold 10 SHE_YA_3, with a single SUTAIGU between them in slot 7.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHE_YA_3.get()).copy();
			_setstack.setCount(10);
			_modHandlerItemstack7.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack8)
			_modHandlerItemstack8.setStackInSlot(7, new ItemStack(VeldeniaModItems.SUTAIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHE_YA_3.get()).copy();
			_setstack.setCount(10);
			_modHandlerItemstack9.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slots 9, 10 and 11 each get a full stack of 64 GUCAIYUANSHI, 192 in all.
			_setstack.setCount(64);
			_modHandlerItemstack10.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItemstack11.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack12) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItemstack12.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack13) {
			// A stack of AIR counts as empty, so slots 12 to 16 end up cleared even though each
			// count is set to 1.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemstack13.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemstack14.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemstack15.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemstack16.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemstack17) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemstack17.setStackInSlot(16, _setstack);
		}
	}
}
