/*
 * Fills the item's own inventory with a fixed set of contents. Slots 0 to 8 each get one item,
 * slots 9 to 11 each get a full stack of 64, and slots 12 to 16 get air. Each write fetches the
 * stack's item-handler capability again and runs only if that handler is modifiable, so a stack
 * without one is left as it was. Whatever a slot held before is replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JianqifenxingguGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is asked for with a null context. If it is absent or not modifiable, the
		// instanceof test fails and this slot is skipped without any error.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				// The copy() of a freshly built stack gives an equal new stack. Its count is then
				// set to 1, so each of slots 0 to 8 holds exactly one item.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANQIFENXING_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				// Slot 1 gets the FEN_JIAN_GU_2 item, while slots 2 and 3 both get FEN_JIAN_GU, so
				// the layout holds two of the latter.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU_2.get()).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(2, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				// Slots 4 and 5 both receive GONG_BEI_GU_3, one in each.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_LIAO_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANMUGU.get()).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANQIGU.get()).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				// From slot 9 to slot 11 the count is 64, so three slots of 64 give 192
				// GUCAIYUANSHI in all.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerSlot.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerSlot.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerSlot.setStackInSlot(11, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				// A stack of air counts as empty whatever its count, so slots 12 to 16 end up
				// cleared. The count of 1 has no visible effect.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(15, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot) {
			{
				// Slot 16 is the highest index written. Any slots above it that the handler may
				// have keep their contents.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSlot.setStackInSlot(16, _setstack);
			}
		}
	}
}
