/*
 * Overwrites slots 0–16 of an item's own inventory with a fixed layout. Slot 0 gets one GONGBEIGU,
 * slot 1 one QING_TONG_SHE_LI_GU, slot 2 one CHI_TIE_SHE_LI_GU, slot 3 netherite scrap, and slot 4
 * 50 GUCAIYUANSHI. Slot 5 gets a ghast tear, slot 6 an ender eye, slot 7 a diamond block, and
 * slots 8–16 are emptied. Slots 1–8 hold the same item types, in the same order, that
 * GongBeiGuGuFangZhiZuoProcedure requires in menu slots 0–7, with the empty slot last in both.
 * Each slot is written only when the stack's ItemHandler capability is present and modifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class GongBeiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is queried again for every slot instead of once. If it is missing or not
		// modifiable, every block is a no-op and the inventory is left untouched.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet0.setStackInSlot(0, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_TONG_SHE_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(1, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet2.setStackInSlot(2, _setstack);
		}
		// Only the item type in this slot matters to the menu check elsewhere in these procedures,
		// which compares getItem() alone.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet3) {
			ItemStack _setstack = new ItemStack(Items.NETHERITE_SCRAP).copy();
			_setstack.setCount(1);
			_modHandlerSet3.setStackInSlot(3, _setstack);
		}
		// Slot 4 is the only slot in this layout holding more than one item. The menu check in
		// GongBeiGuGuFangZhiZuoProcedure compares item type only, so this count of 50 is never
		// tested there.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerSet4.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet5) {
			ItemStack _setstack = new ItemStack(Items.GHAST_TEAR).copy();
			_setstack.setCount(1);
			_modHandlerSet5.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet6) {
			ItemStack _setstack = new ItemStack(Items.ENDER_EYE).copy();
			_setstack.setCount(1);
			_modHandlerSet6.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet7) {
			// The ItemStack constructor turns the block into its block item, the same item that
			// the asItem() comparison in GongBeiGuGuFangZhiZuoProcedure expects.
			ItemStack _setstack = new ItemStack(Blocks.DIAMOND_BLOCK).copy();
			_setstack.setCount(1);
			_modHandlerSet7.setStackInSlot(7, _setstack);
		}
		// Air stacks are empty regardless of count, so slots 8–16 are cleared. Slot 8 ends empty,
		// matching the empty final slot that the crafting check needs.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet8) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet8.setStackInSlot(8, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet9) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet9.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet10) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet10.setStackInSlot(10, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet11) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet11.setStackInSlot(11, _setstack);
		}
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
