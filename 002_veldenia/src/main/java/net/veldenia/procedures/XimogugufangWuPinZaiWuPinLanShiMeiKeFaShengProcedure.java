/*
 * Writes a fixed loadout into the inventory carried by the given item stack, one slot at a time.
 * Slots 0 to 7 receive set stacks of mod items and block items, and slots 8 to 16 receive air
 * stacks, which leaves them empty. Each slot step fetches the stack's item-handler capability
 * again and writes only when that handler is modifiable, so a stack without one is left untouched.
 * Every write replaces the slot's previous contents rather than merging with them, so running it
 * again restores the same loadout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds only the static execute method and keeps no state between calls.
 */
public class XimogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * Writes indices 0 through 16 in ascending order, and changes the given stack only through its
     * handler.
     */
    public static void execute(ItemStack itemstack) {
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(VeldeniaModItems.XIMOGU.get()).copy();
            // A count of 1 here and in slots 1, 2 and 6 gives a single item. The count is set on a
            // freshly built copy, so nothing else holds a reference to the stack placed in the
            // slot.
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(0, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(VeldeniaModItems.KONGSUOGU.get()).copy();
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(1, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(VeldeniaModItems.YU_PI_GU.get()).copy();
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(2, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            // Slot 3 gets 50 GUCAIYUANSHI, the largest count in this loadout. XinJiangGuGu stores
            // the same item and count, but in its slot 4.
            stack.setCount(50);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(3, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(VeldeniaModBlocks.KONGJIECAO.get()).copy();
            // KONGJIECAO here and JIEKONGHUA in the next step come from the block registry. The
            // ItemStack constructor takes them in their item form, giving 25 and 5 items.
            stack.setCount(25);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(4, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(VeldeniaModBlocks.JIEKONGHUA.get()).copy();
            stack.setCount(5);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(5, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(VeldeniaModItems.YIZHUANYUMAOGU.get()).copy();
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(6, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(VeldeniaModItems.BAISHOUBAOPI.get()).copy();
            // Slot 7 is the last filled slot and gets 2 BAISHOUBAOPI.
            stack.setCount(2);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(7, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(Blocks.AIR).copy();
            // An ItemStack built from air counts as empty whatever its count, so setCount(1) has
            // no visible effect. This step and the eight after it clear their slots by overwriting
            // whatever they held.
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(8, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(Blocks.AIR).copy();
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(9, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(Blocks.AIR).copy();
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(10, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(Blocks.AIR).copy();
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(11, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(Blocks.AIR).copy();
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(12, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(Blocks.AIR).copy();
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(13, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(Blocks.AIR).copy();
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(14, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(Blocks.AIR).copy();
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(15, stack);
        }
		/* 检查是否提供物品处理器能力 */
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable handler) {
			/* 创建新物品堆栈副本并设置数量 */
            ItemStack stack = new ItemStack(Blocks.AIR).copy();
            // After this last write the item's inventory holds filled slots 0 to 7 and empty slots
            // 8 to 16.
            stack.setCount(1);
			/* 更新物品处理器中的物品堆栈 */
            handler.setStackInSlot(16, stack);
        }
    }
}
