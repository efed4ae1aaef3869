/*
 * Fills the item-handler capability of the given stack with a fixed layout of contents. Slot 0
 * holds one JIANQIGU. Slots 1–2 hold one JIAN_QI_GU_3 each, and slots 4–5 one JIAN_QI_GU_2 each.
 * Slot 6 holds one JIAN_QI_GU_1, slots 7–8 one JIANYING_GU_1 each, and slots 3 and 9–11 hold 64
 * GUCAIYUANSHI each. Slots 12–16 are emptied. Each block looks up the capability again and writes
 * one slot, so every write is independent. A stack without a modifiable handler gets no writes at
 * all.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QianqigugufnagWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The inner conditional turns a handler that is not IItemHandlerModifiable into null, and
		// the outer instanceof then fails on null, so the block is skipped. The handler must
		// expose slot indices 0 to 16 for this layout to apply.
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt9 ? _modHandlerBlockEnt9 : null)) instanceof IItemHandlerModifiable _modHandlerEntity9) {
			// Overwrites slot 0 whatever it held before; setStackInSlot replaces the stack rather
			// than merging counts.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANQIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity9.setStackInSlot(0, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt11 ? _modHandlerBlockEnt11 : null)) instanceof IItemHandlerModifiable _modHandlerEntity11) {
			// Slots 1 and 2 receive the same item, each as a separate stack of 1.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QI_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity11.setStackInSlot(1, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt13 ? _modHandlerBlockEnt13 : null)) instanceof IItemHandlerModifiable _modHandlerEntity13) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QI_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity13.setStackInSlot(2, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt15 ? _modHandlerBlockEnt15 : null)) instanceof IItemHandlerModifiable _modHandlerEntity15) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Sets 64 directly on the new stack, so slot 3 ends with exactly 64 regardless of its
			// previous count.
			_setstack.setCount(64);
			_modHandlerEntity15.setStackInSlot(3, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt17 ? _modHandlerBlockEnt17 : null)) instanceof IItemHandlerModifiable _modHandlerEntity17) {
			// Slots 4 and 5 mirror slots 1 and 2 with JIAN_QI_GU_2.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QI_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity17.setStackInSlot(4, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt19 ? _modHandlerBlockEnt19 : null)) instanceof IItemHandlerModifiable _modHandlerEntity19) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QI_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity19.setStackInSlot(5, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt21 ? _modHandlerBlockEnt21 : null)) instanceof IItemHandlerModifiable _modHandlerEntity21) {
			// Slot 6 is the only slot given JIAN_QI_GU_1.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QI_GU_1.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity21.setStackInSlot(6, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt23 ? _modHandlerBlockEnt23 : null)) instanceof IItemHandlerModifiable _modHandlerEntity23) {
			// Slots 7 and 8 each get one JIANYING_GU_1.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANYING_GU_1.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity23.setStackInSlot(7, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt25 ? _modHandlerBlockEnt25 : null)) instanceof IItemHandlerModifiable _modHandlerEntity25) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANYING_GU_1.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntity25.setStackInSlot(8, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt27 ? _modHandlerBlockEnt27 : null)) instanceof IItemHandlerModifiable _modHandlerEntity27) {
			// Slots 9 to 11 repeat slot 3, giving four slots of 64 GUCAIYUANSHI in total, 256
			// items.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntity27.setStackInSlot(9, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt29 ? _modHandlerBlockEnt29 : null)) instanceof IItemHandlerModifiable _modHandlerEntity29) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntity29.setStackInSlot(10, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt31 ? _modHandlerBlockEnt31 : null)) instanceof IItemHandlerModifiable _modHandlerEntity31) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntity31.setStackInSlot(11, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt33 ? _modHandlerBlockEnt33 : null)) instanceof IItemHandlerModifiable _modHandlerEntity33) {
			// An air stack counts as empty even with count 1, so this write and those for slots 13
			// to 16 clear those slots rather than fill them.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntity33.setStackInSlot(12, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt35 ? _modHandlerBlockEnt35 : null)) instanceof IItemHandlerModifiable _modHandlerEntity35) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntity35.setStackInSlot(13, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt37 ? _modHandlerBlockEnt37 : null)) instanceof IItemHandlerModifiable _modHandlerEntity37) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntity37.setStackInSlot(14, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt39 ? _modHandlerBlockEnt39 : null)) instanceof IItemHandlerModifiable _modHandlerEntity39) {
			// Slot 15 is cleared the same way.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntity39.setStackInSlot(15, _setstack);
		}
		if (((itemstack.getCapability(Capabilities.ItemHandler.ITEM,
				null) instanceof IItemHandlerModifiable _modHandlerBlockEnt41 ? _modHandlerBlockEnt41 : null)) instanceof IItemHandlerModifiable _modHandlerEntity41) {
			// Slot 16 is the last index written; any slots beyond it are left as they were.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntity41.setStackInSlot(16, _setstack);
		}
	}
}
