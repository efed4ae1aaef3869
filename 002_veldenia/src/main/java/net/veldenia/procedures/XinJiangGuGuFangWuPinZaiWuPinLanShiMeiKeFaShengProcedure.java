/*
 * Fills the item stack's own inventory with a starting loadout. Slots 0 to 5 get two mod items,
 * arrows, glowstone dust, GUCAIYUANSHI and quartz blocks, and slots 6 to 16 are cleared with air
 * stacks. Every slot step re-reads the item-handler capability and writes only when it is
 * modifiable, so a stack without such a handler is ignored. Writes replace slot contents outright,
 * so repeated calls reset the loadout rather than add to it.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Stateless; the only entry point is the static execute method, which needs no world or entity.
 */
public class XinJiangGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/* 设置物品内部槽位的初始物品 */
	public static void execute(ItemStack itemstack) {
		/* 设置槽位0为XING_JIAN_GU，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			// The count is set on a freshly built copy, so nothing else holds a reference to the
			// stack placed in slot 0.
			ItemStack stack = new ItemStack(VeldeniaModItems.XING_JIAN_GU.get()).copy();
			stack.setCount(1);
			handler.setStackInSlot(0, stack);
		}
		/* 设置槽位1为XING_BAN_DIAN_GU，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			ItemStack stack = new ItemStack(VeldeniaModItems.XING_BAN_DIAN_GU.get()).copy();
			stack.setCount(1);
			handler.setStackInSlot(1, stack);
		}
		/* 设置槽位2为箭矢，数量10 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			// This slot and the next two use vanilla Items and Blocks constants directly instead
			// of the mod's .get() registry lookups.
			ItemStack stack = new ItemStack(Items.ARROW).copy();
			stack.setCount(10);
			handler.setStackInSlot(2, stack);
		}
		/* 设置槽位3为萤石粉，数量10 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			ItemStack stack = new ItemStack(Items.GLOWSTONE_DUST).copy();
			stack.setCount(10);
			handler.setStackInSlot(3, stack);
		}
		/* 设置槽位4为GUCAIYUANSHI，数量50 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			// At 50, GUCAIYUANSHI is the largest count in this loadout. The Ximogugufang loadout
			// stores the same item and count, but in its slot 3.
			ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			stack.setCount(50);
			handler.setStackInSlot(4, stack);
		}
		/* 设置槽位5为石英块，数量10 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			// The ItemStack constructor turns Blocks.QUARTZ_BLOCK into its block item, giving 10
			// quartz blocks.
			ItemStack stack = new ItemStack(Blocks.QUARTZ_BLOCK).copy();
			stack.setCount(10);
			handler.setStackInSlot(5, stack);
		}
		/* 设置槽位6为空气，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			// Air stacks are empty whatever count is set on them, so this step and the ten after
			// it clear slots 6 to 16.
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			handler.setStackInSlot(6, stack);
		}
		/* 设置槽位7为空气，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			handler.setStackInSlot(7, stack);
		}
		/* 设置槽位8为空气，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			handler.setStackInSlot(8, stack);
		}
		/* 设置槽位9为空气，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			handler.setStackInSlot(9, stack);
		}
		/* 设置槽位10为空气，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			handler.setStackInSlot(10, stack);
		}
		/* 设置槽位11为空气，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			handler.setStackInSlot(11, stack);
		}
		/* 设置槽位12为空气，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			handler.setStackInSlot(12, stack);
		}
		/* 设置槽位13为空气，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			handler.setStackInSlot(13, stack);
		}
		/* 设置槽位14为空气，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			handler.setStackInSlot(14, stack);
		}
		/* 设置槽位15为空气，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			handler.setStackInSlot(15, stack);
		}
		/* 设置槽位16为空气，数量1 */
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			ItemStack stack = new ItemStack(Blocks.AIR).copy();
			stack.setCount(1);
			// After this final write the inventory holds six filled slots and eleven empty ones.
			handler.setStackInSlot(16, stack);
		}
	}
}
