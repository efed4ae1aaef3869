/*
 * Writes a fixed layout of stacks into slots 0 to 16 of the item's own inventory, replacing
 * whatever they held. Each slot is set in its own block, and each block looks up the item-handler
 * capability again. When the stack exposes no modifiable handler, every block is skipped and
 * nothing changes. Slots 0 to 11 receive items, while slots 12 to 16 receive air, which empties
 * them.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JunTuanYiHouGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills slots 0-16 of the item's inventory with the recipe layout
	public static void execute(ItemStack itemstack) {
		// Item-stack capabilities take no context, which is why null is passed; slot 0 receives
		// one JUN_TUAN_YI_HOU_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_TUAN_YI_HOU_GU.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot instead of merging into it, so on every call each
			// slot is reset to exactly the stack and count built here, whatever the player put
			// there.
			_modHandler.setStackInSlot(0, _setstack);
		}
		// Slots 1 and 3 both receive one WAN_SHOU_TUN_JUN_GU, with the 64 birch logs of slot 2
		// between them.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WAN_SHOU_TUN_JUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.BIRCH_LOG).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WAN_SHOU_TUN_JUN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(3, _setstack);
		}
		// Slots 4 to 8 alternate one item each: slots 4, 6 and 8 get HU_DU_GU, and slots 5 and 7
		// get QIAN_SHOU_SHI_XIN_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_DU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIAN_SHOU_SHI_XIN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_DU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIAN_SHOU_SHI_XIN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_DU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(8, _setstack);
		}
		// Slots 9, 10 and 11 each get a full stack of 64 GUCAIYUANSHI, 192 in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandler.setStackInSlot(11, _setstack);
		}
		// An air stack counts as empty whatever its count, so setCount(1) has no effect here and
		// these five writes leave slots 12 to 16 empty, discarding anything placed in them.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandler.setStackInSlot(16, _setstack);
		}
	}
}
