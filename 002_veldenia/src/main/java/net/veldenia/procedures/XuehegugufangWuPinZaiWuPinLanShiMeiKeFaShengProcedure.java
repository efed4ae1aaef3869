/*
 * Overwrites slots 0 to 16 of the item handler inside the given stack with a fixed set of
 * contents. Slots 0 to 8 receive single items or stacks of set size, slots 9 to 11 get 64
 * GUCAIYUANSHI each, and slots 12 to 16 are emptied. Each slot asks for the capability again and
 * is written only when that handler is modifiable. Anything else is left alone, so a stack without
 * such a handler ends unchanged. Whatever sat in these slots before is replaced, not merged, so
 * repeated calls restore the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class XuehegugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is asked for with a null context, and each slot write repeats this
		// lookup.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEHUGU.get()).copy();
			_setstack.setCount(1);
			// Slot 0 becomes a single XUEHUGU.
			_modHandlerEntity0.setStackInSlot(0, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEZHANGU.get()).copy();
			_setstack.setCount(1);
			// Slot 1 becomes a single XUEZHANGU.
			_modHandlerEntity1.setStackInSlot(1, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_HU_LU_GU.get()).copy();
			_setstack.setCount(1);
			// Slot 2 becomes a single XIE_HU_LU_GU.
			_modHandlerEntity2.setStackInSlot(2, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity3) {
			// Slot 3 is the first filled with a full stack of 64, here GUCAIXIANXUE.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntity3.setStackInSlot(3, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity4) {
			// Slots 4 to 6 each get a single item: ROU_BAI_GU, SHUI_BI_GU and CHUN_YU_GU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ROU_BAI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity4.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_BI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity5.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHUN_YU_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity6.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity7) {
			// Slot 7 holds 30 XINZANG, one of three stack sizes besides 1 and 64.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XINZANG.get()).copy();
			_setstack.setCount(30);
			_modHandlerEntity7.setStackInSlot(7, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity8) {
			// Slot 8 takes the XUELIANCAO block in item form, 50 of it.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.XUELIANCAO.get()).copy();
			_setstack.setCount(50);
			_modHandlerEntity8.setStackInSlot(8, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity9) {
			// Slots 9, 10 and 11 each get 64 GUCAIYUANSHI, so three full stacks of the same item.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntity9.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity10) {
			// Second of three identical GUCAIYUANSHI stacks.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntity10.setStackInSlot(10, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity11) {
			// Third and last filled slot before the cleared range.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntity11.setStackInSlot(11, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity12) {
			// A stack of air counts as empty whatever count is set, so slots 12 to 16 are cleared,
			// not filled.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntity12.setStackInSlot(12, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity13) {
			// Slot 13 is cleared the same way.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntity13.setStackInSlot(13, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity14) {
			// Slot 14 is cleared the same way.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntity14.setStackInSlot(14, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity15) {
			// Slot 15 is cleared the same way.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntity15.setStackInSlot(15, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntity16) {
			// Slot 16 is the last slot written; any higher slot keeps its contents.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntity16.setStackInSlot(16, _setstack);
		}
	}
}
