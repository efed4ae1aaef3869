/*
 * Overwrites the item's internal inventory, reached through its item-handler capability, with a
 * fixed loadout in slots 0 to 16. Every slot is written on every call, whatever it held before, so
 * anything a player moves in or out is put back the next time this runs. If the capability is
 * missing or not modifiable, each write is skipped and the stack is left as it was.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HanYueGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
public static void execute(ItemStack itemstack) {
	// The capability is looked up again before each slot, and the write happens only when the
	// result is an IItemHandlerModifiable; slot 0 holds a single HAN_YUE_GU.
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
		_modHandlerSlot0.setStackInSlot(0, new ItemStack(VeldeniaModItems.HAN_YUE_GU.get()).copy() instanceof ItemStack _setstack2 ? _setstack2 : ItemStack.EMPTY);
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1)
		_modHandlerSlot1.setStackInSlot(1, new ItemStack(VeldeniaModItems.DALIGU.get()).copy() instanceof ItemStack _setstack3 ? _setstack3 : ItemStack.EMPTY);
	// XIONG_LI_GU appears three times, in slots 2, 4 and 5, with one item each.
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2)
		_modHandlerSlot2.setStackInSlot(2, new ItemStack(VeldeniaModItems.XIONG_LI_GU.get()).copy() instanceof ItemStack _setstack4 ? _setstack4 : ItemStack.EMPTY);
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3)
		_modHandlerSlot3.setStackInSlot(3, new ItemStack(VeldeniaModItems.KULIGU.get()).copy() instanceof ItemStack _setstack5 ? _setstack5 : ItemStack.EMPTY);
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4)
		_modHandlerSlot4.setStackInSlot(4, new ItemStack(VeldeniaModItems.XIONG_LI_GU.get()).copy() instanceof ItemStack _setstack6 ? _setstack6 : ItemStack.EMPTY);
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5)
		_modHandlerSlot5.setStackInSlot(5, new ItemStack(VeldeniaModItems.XIONG_LI_GU.get()).copy() instanceof ItemStack _setstack7 ? _setstack7 : ItemStack.EMPTY);
	// This is the first slot with more than one item: 32 SHOUHANGHUYA, while slots 0 to 5 each
	// hold a count of 1.
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6)
		_modHandlerSlot6.setStackInSlot(6, new ItemStack(VeldeniaModItems.SHOUHANGHUYA.get(), 32).copy() instanceof ItemStack _setstack8 ? _setstack8 : ItemStack.EMPTY);
	// Slot 7 gets 64 SHOUHANGHUROU, twice the count placed in slot 6.
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7)
		_modHandlerSlot7.setStackInSlot(7, new ItemStack(VeldeniaModItems.SHOUHANGHUROU.get(), 64).copy() instanceof ItemStack _setstack9 ? _setstack9 : ItemStack.EMPTY);
	// Slot 8 gets 64 vanilla obsidian, the item HanYueGuYouJiKongQiShiShiTiDeWeiZhiProcedure
	// consumes from the offhand to repair 5 damage apiece.
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8)
		_modHandlerSlot8.setStackInSlot(8, new ItemStack(Blocks.OBSIDIAN, 64).copy() instanceof ItemStack _setstack10 ? _setstack10 : ItemStack.EMPTY);
	// Slots 9, 10 and 11 each take 64 GUCAIYUANSHI, 192 in all.
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot9)
		_modHandlerSlot9.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy() instanceof ItemStack _setstack11 ? _setstack11 : ItemStack.EMPTY);
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot10)
		_modHandlerSlot10.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy() instanceof ItemStack _setstack12 ? _setstack12 : ItemStack.EMPTY);
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot11)
		_modHandlerSlot11.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy() instanceof ItemStack _setstack13 ? _setstack13 : ItemStack.EMPTY);
	// A stack built from air is an empty stack, so slots 12 to 16 are cleared rather than filled.
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot12)
		_modHandlerSlot12.setStackInSlot(12, new ItemStack(Blocks.AIR).copy() instanceof ItemStack _setstack14 ? _setstack14 : ItemStack.EMPTY);
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot13)
		_modHandlerSlot13.setStackInSlot(13, new ItemStack(Blocks.AIR).copy() instanceof ItemStack _setstack15 ? _setstack15 : ItemStack.EMPTY);
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot14)
		_modHandlerSlot14.setStackInSlot(14, new ItemStack(Blocks.AIR).copy() instanceof ItemStack _setstack16 ? _setstack16 : ItemStack.EMPTY);
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot15)
		_modHandlerSlot15.setStackInSlot(15, new ItemStack(Blocks.AIR).copy() instanceof ItemStack _setstack17 ? _setstack17 : ItemStack.EMPTY);
	// Slot 16 is the highest index written, so the handler is expected to have at least 17 slots.
	if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot16)
		_modHandlerSlot16.setStackInSlot(16, new ItemStack(Blocks.AIR).copy() instanceof ItemStack _setstack18 ? _setstack18 : ItemStack.EMPTY);
}
}
