/*
 * Fills the item handler carried by a stack with fixed contents in slots 0 to 16. Each slot is
 * written in its own block, which fetches the handler again and writes only if the handler
 * supports setting a slot directly. When it does not, that slot is left as it was. Slots 9 to 16
 * are cleared with empty stacks, so anything already in them is discarded.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TiekehuazhonggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava4) {
			// Slot 0 gets one TIEKEHUAZHONGGU, which is not among the items the crafting procedure
			// checks for.
			_modHandlerEntjava4.setStackInSlot(0, new ItemStack(VeldeniaModItems.TIEKEHUAZHONGGU.get()).copy());
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava5) {
			// Slots 1 to 8 receive, in order, the items that TiekehuazhonggugufangzhizuoProcedure
			// expects in its menu slots 0 to 7. The layout therefore sits one slot later here than
			// in that check.
			_modHandlerEntjava5.setStackInSlot(1, new ItemStack(Items.NETHERITE_HOE).copy());
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava6) {
			_modHandlerEntjava6.setStackInSlot(2, new ItemStack(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()).copy());
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava7) {
			_modHandlerEntjava7.setStackInSlot(3, new ItemStack(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()).copy());
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// A new stack starts at count 1, and setCount raises slots 4 to 8 to 64 each. Slots 0
			// to 3 stay at 1.
			_setstack.setCount(64);
			_modHandlerEntjava8.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava9) {
			ItemStack _setstack = new ItemStack(Items.WHEAT_SEEDS).copy();
			_setstack.setCount(64);
			_modHandlerEntjava9.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIEKEHUAZHONGZI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjava10.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava11) {
			ItemStack _setstack = new ItemStack(Blocks.BONE_BLOCK).copy();
			_setstack.setCount(64);
			_modHandlerEntjava11.setStackInSlot(7, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava12) {
			// Slot 8 repeats the GUCAIYUANSHI of slot 4. This matches the two GUCAIYUANSHI
			// entries, in menu slots 3 and 7, that the recipe check requires.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjava12.setStackInSlot(8, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava13) {
			// A stack of AIR is empty, so this and the following seven writes clear slots 9
			// through 16.
			_modHandlerEntjava13.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava14) {
			_modHandlerEntjava14.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava15) {
			_modHandlerEntjava15.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava16) {
			_modHandlerEntjava16.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava17) {
			_modHandlerEntjava17.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava18) {
			_modHandlerEntjava18.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava19) {
			_modHandlerEntjava19.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava20) {
			_modHandlerEntjava20.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
		}
	}
}
