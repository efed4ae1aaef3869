/*
 * Overwrites the first 17 slots of the stack's item-handler capability with fixed contents on
 * every call: one GUTONGPIGU, two TONG_PI_GU_SAN_ZHUAN, 64 copper ingots, two TONG_PI_GU_2, three
 * TONG_PI_GU, three full stacks of GUCAIYUANSHI and five emptied slots. Each slot write fetches
 * the capability anew. It does nothing unless the handler is an IItemHandlerModifiable, so a stack
 * without one is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GutongpigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot 0 gets one GUTONGPIGU. Each slot receives its own new ItemStack, so no two slots
		// share a stack object and a change to one slot does not show in another.
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(0,new ItemStack(VeldeniaModItems.GUTONGPIGU.get()).copy());
		// Slots 1 and 2 each hold one TONG_PI_GU_SAN_ZHUAN as separate single stacks.
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(1,new ItemStack(VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()).copy());
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(2,new ItemStack(VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()).copy());
		// Slot 3 is set to a full 64 copper ingots whatever it held before, so copper taken out is
		// refilled on the next call.
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) { ItemStack _setstack = new ItemStack(Items.COPPER_INGOT).copy(); _setstack.setCount(64); _modHandlerEntity.setStackInSlot(3,_setstack); }
		// Slots 4 to 8 hold single items: two TONG_PI_GU_2, then three TONG_PI_GU.
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(4,new ItemStack(VeldeniaModItems.TONG_PI_GU_2.get()).copy());
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(5,new ItemStack(VeldeniaModItems.TONG_PI_GU_2.get()).copy());
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(6,new ItemStack(VeldeniaModItems.TONG_PI_GU.get()).copy());
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(7,new ItemStack(VeldeniaModItems.TONG_PI_GU.get()).copy());
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(8,new ItemStack(VeldeniaModItems.TONG_PI_GU.get()).copy());
		// Slots 9 to 11 each get 64 GUCAIYUANSHI, 192 in all, with the count set outright rather
		// than added to what is there.
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) { ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy(); _setstack.setCount(64); _modHandlerEntity.setStackInSlot(9,_setstack); }
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) { ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy(); _setstack.setCount(64); _modHandlerEntity.setStackInSlot(10,_setstack); }
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) { ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy(); _setstack.setCount(64); _modHandlerEntity.setStackInSlot(11,_setstack); }
		// An ItemStack of air is empty, so slots 12 to 16 are cleared, and anything placed in them
		// is lost on the next call.
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(12,new ItemStack(Blocks.AIR).copy());
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(13,new ItemStack(Blocks.AIR).copy());
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(14,new ItemStack(Blocks.AIR).copy());
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(15,new ItemStack(Blocks.AIR).copy());
		if(itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerEntity) _modHandlerEntity.setStackInSlot(16,new ItemStack(Blocks.AIR).copy());
	}
}
