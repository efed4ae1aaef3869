/*
 * Fills the item handler attached to an item stack with a fixed layout: specific items in slots 0
 * to 7 and air, meaning empty, in slots 8 to 16. Each write fetches the handler again and happens
 * only if it is an IItemHandlerModifiable; otherwise the stack is left as is. Slots 1 to 7 hold,
 * in order, the same items that HunxiaogugufangzhizuoProcedure requires in menu slots 0 to 6.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HunxiaogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Existing slot contents are replaced, not added to, so repeated calls give the same layout.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 holds GUIJIAOGU, the only non-empty item here that the crafting check does not
		// ask for.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntmfflbr)
			_modHandlerEntmfflbr.setStackInSlot(0, new ItemStack(VeldeniaModItems.GUIJIAOGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntsoorxq)
			_modHandlerEntsoorxq.setStackInSlot(1, new ItemStack(VeldeniaModItems.XIAO_HUN_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnthugeic)
			_modHandlerEnthugeic.setStackInSlot(2, new ItemStack(Items.GHAST_TEAR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntfokdgp)
			_modHandlerEntfokdgp.setStackInSlot(3, new ItemStack(VeldeniaModItems.ERZHUANHUNPO.get()).copy());
		// The crafting check compares item types only, so these counts (50 GUCAIYUANSHI, 10
		// GUI_LIAN_KUI, 5 FANRENHUNPO) do not affect it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntrhdkew) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerEntrhdkew.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntraavmi) {
			// GUI_LIAN_KUI is a block; the ItemStack constructor stores its item form, which the
			// crafting check matches through asItem().
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.GUI_LIAN_KUI.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntraavmi.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntqvvdwp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FANRENHUNPO.get()).copy();
			_setstack.setCount(5);
			_modHandlerEntqvvdwp.setStackInSlot(6, _setstack);
		}
		// Slot 7 gets a single YIZHUANHUNPO, the last required item before the empty slot the
		// check expects.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntkhkbco)
			_modHandlerEntkhkbco.setStackInSlot(7, new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()).copy());
		// Air stacks are empty, so slots 8 to 16 are cleared; slot 8 lines up with the check's
		// demand for an empty menu slot 7.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnturjjoe)
			_modHandlerEnturjjoe.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntypislx)
			_modHandlerEntypislx.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntsjyrwb)
			_modHandlerEntsjyrwb.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntrulqnw)
			_modHandlerEntrulqnw.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntdblvco)
			_modHandlerEntdblvco.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntgkrfcz)
			_modHandlerEntgkrfcz.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntasafcs)
			_modHandlerEntasafcs.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnteptskj)
			_modHandlerEnteptskj.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntzzdcoc)
			_modHandlerEntzzdcoc.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
