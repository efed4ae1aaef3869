/*
 * Writes a fixed layout into slots 0 to 16 of the item handler that the given stack exposes as a
 * capability, overwriting whatever those slots held. Each slot write fetches the capability again.
 * The write is skipped silently if the stack has no handler or the handler is not modifiable.
 * Slots 0 to 11 receive set items and counts, and slots 12 to 16 are emptied. Because the contents
 * are constant, calling this again rewrites the same layout and leaves the slots as before.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class NingShiGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Single items go into slots 0 to 4 and slot 6. Each slot gets a freshly built stack, so
		// no two slots share one ItemStack object.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(0, new ItemStack(VeldeniaModItems.NINGSHIGU_5.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1)
			_modHandlerSlot1.setStackInSlot(1, new ItemStack(VeldeniaModItems.YANSHANGGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2)
			_modHandlerSlot2.setStackInSlot(2, new ItemStack(VeldeniaModItems.NINGSHIGU_4.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3)
			_modHandlerSlot3.setStackInSlot(3, new ItemStack(VeldeniaModItems.YANSHANGGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4)
			_modHandlerSlot4.setStackInSlot(4, new ItemStack(VeldeniaModItems.JISHIGU.get()).copy());
		// Slots 5 and 8 get a count of 5. The count is set after construction because new
		// ItemStack(item) starts at 1.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIQUZHIZHONG.get()).copy();
			_setstack.setCount(5);
			_modHandlerSlot5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6)
			_modHandlerSlot6.setStackInSlot(6, new ItemStack(VeldeniaModItems.JISHIGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7) {
			// This slot takes the item form of a block, at a count of 64.
			ItemStack _setstack = new ItemStack((VeldeniaModBlocks.NILVHUA.get())).copy();
			_setstack.setCount(64);
			_modHandlerSlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHE_YA_5.get()).copy();
			_setstack.setCount(5);
			_modHandlerSlot8.setStackInSlot(8, _setstack);
		}
		// Slots 9, 10 and 11 each get 64 of the same item, 192 in all across the three.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot9) {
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
		// An AIR stack is empty, so these five writes clear slots 12 to 16 rather than fill them.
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
