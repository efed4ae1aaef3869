/*
 * Writes a fixed layout of 17 slots into the item handler capability of the given stack,
 * overwriting whatever each slot held. Slot 0 gets SHENGJIJIUHULU. Slots 1 to 8 get CANFENGGU,
 * JIU_XIE_SHENG_JI_CAO, SI_WEI_JIU_CHONG, 50 GUCAIYUANSHI, three SHENG_JI_XIE and another 50
 * GUCAIYUANSHI. Slots 9 to 16 are emptied. Running it again yields the same contents, because
 * every slot is set rather than added to.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShengjijiuhulugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is fetched again for each slot. If the stack exposes no handler, or one
		// that is not IItemHandlerModifiable, every step is skipped and the stack is left
		// untouched.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable0)
			_modHandlerModifiable0.setStackInSlot(0, new ItemStack(VeldeniaModItems.SHENGJIJIUHULU.get()).copy());
		// Slots 1 to 8 hold the same item order that ShengjijiuhulugufangzhizuoProcedure compares
		// against open menu slots 0 to 7, shifted by one place.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable1)
			_modHandlerModifiable1.setStackInSlot(1, new ItemStack(VeldeniaModItems.CANFENGGU.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable2)
			_modHandlerModifiable2.setStackInSlot(2, new ItemStack(VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable3)
			_modHandlerModifiable3.setStackInSlot(3, new ItemStack(VeldeniaModItems.SI_WEI_JIU_CHONG.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable4) {
			// The stacks for slots 4 and 8 are built first so that setCount(50) can be applied
			// before insertion; every other filled slot holds a single item.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerModifiable4.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable5)
			_modHandlerModifiable5.setStackInSlot(5, new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable6)
			_modHandlerModifiable6.setStackInSlot(6, new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable7)
			_modHandlerModifiable7.setStackInSlot(7, new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerModifiable8.setStackInSlot(8, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable9)
			_modHandlerModifiable9.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable10)
			_modHandlerModifiable10.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable11)
			_modHandlerModifiable11.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable12)
			_modHandlerModifiable12.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable13)
			_modHandlerModifiable13.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable14)
			_modHandlerModifiable14.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable15)
			_modHandlerModifiable15.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable16)
			_modHandlerModifiable16.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
