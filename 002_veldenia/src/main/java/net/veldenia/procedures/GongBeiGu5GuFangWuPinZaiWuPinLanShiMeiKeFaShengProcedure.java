/*
 * Overwrites slots 0–16 of an item's own inventory with a fixed layout. Slot 0 gets one
 * GONGBEIGUWUZHUAN, slots 1–2 one GONGBEIGUSIZHUAN each, slot 3 64 diamonds, and slots 4–6 one
 * GONG_BEI_GU_3 each. Slot 7 gets one BAI_YIN_SHE_LI_GU, slot 8 one HUANG_JIN_SHE_LI_GU, slots
 * 9–11 64 GUCAIYUANSHI each, and slots 12–16 are left empty. The stack's ItemHandler capability is
 * looked up again before each slot, and the slot is skipped when that handler is absent or not
 * modifiable. Earlier contents are replaced rather than merged, so calling again resets the same
 * layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GongBeiGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// setStackInSlot needs the modifiable interface. A handler that is only an IItemHandler
		// fails this instanceof, and the slot keeps what it held; the same holds for every block
		// below.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet0) {
			// Each slot gets its own newly built stack, so no two slots share an ItemStack
			// instance that a later change to one slot could alter in another.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGUWUZHUAN.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet0.setStackInSlot(0, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGUSIZHUAN.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(1, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGUSIZHUAN.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet2.setStackInSlot(2, _setstack);
		}
		// setCount stores the number as given. Here that is 64, a full stack of diamonds.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet3) {
			ItemStack _setstack = new ItemStack(Items.DIAMOND).copy();
			_setstack.setCount(64);
			_modHandlerSet3.setStackInSlot(3, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet4.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet5.setStackInSlot(5, _setstack);
		}
		// Slots 4, 5 and 6 each receive a separate single GONG_BEI_GU_3 rather than one stack of
		// three.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet6.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet7.setStackInSlot(7, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_JIN_SHE_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet8.setStackInSlot(8, _setstack);
		}
		// Slots 9, 10 and 11 each hold 64 GUCAIYUANSHI, so 192 in total across the three writes.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet9.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet10.setStackInSlot(10, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet11.setStackInSlot(11, _setstack);
		}
		// An air stack is empty whatever its count, so slots 12–16 are cleared rather than filled,
		// and the count of 1 has no effect.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet12) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet12.setStackInSlot(12, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet13.setStackInSlot(13, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet14.setStackInSlot(14, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet15.setStackInSlot(15, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet16.setStackInSlot(16, _setstack);
		}
	}
}
