/*
 * Overwrites slots 0 to 16 of the item handler the given stack exposes with a fixed layout, as the
 * DuochongJianyinggu5GuFang slot procedure does but with other contents. Slot 0 gets
 * DUOCHONGJIANYING, slots 1, 2, 4 and 5 JIAN_YING_GU, slot 6 GONGBEIGU, slot 7 a netherite sword
 * and slot 8 a diamond sword, one item each. Slots 3 and 9 to 11 get 64 GUCAIYUANSHI and slots 12
 * to 16 empty stacks. Prior contents are replaced, so a repeat call restores the layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DuochongjianyinggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Each slot looks the capability up again with a null context; with no handler, or one
		// that is not IItemHandlerModifiable, that write is skipped.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
			// Every slot is given its own new ItemStack, never one shared with another slot.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DUOCHONGJIANYING.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot0.setStackInSlot(0, _setstack);
		}
		// Slots 1 and 2 get one JIAN_YING_GU each; slots 4 and 5 get the same again.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot2.setStackInSlot(2, _setstack);
		}
		// Slot 3 breaks the run of JIAN_YING_GU in slots 1 to 5 with a full stack of 64.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSlot3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot5.setStackInSlot(5, _setstack);
		}
		// Slot 6 is the only one holding GONGBEIGU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot6.setStackInSlot(6, _setstack);
		}
		// Vanilla items come straight from Items, while mod items are fetched with get() on the
		// VeldeniaModItems entries.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7) {
			ItemStack _setstack = new ItemStack(Items.NETHERITE_SWORD).copy();
			_setstack.setCount(1);
			_modHandlerSlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8) {
			ItemStack _setstack = new ItemStack(Items.DIAMOND_SWORD).copy();
			_setstack.setCount(1);
			_modHandlerSlot8.setStackInSlot(8, _setstack);
		}
		// Slots 9 to 11 repeat the 64-count stack of slot 3, giving four full stacks in all.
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
		// An AIR stack stays empty whatever count it is given, so slots 12 to 16 end up cleared.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot15.setStackInSlot(15, _setstack);
		}
		// No slot above 16 is touched; if the handler has more, they keep their contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot16.setStackInSlot(16, _setstack);
		}
	}
}
