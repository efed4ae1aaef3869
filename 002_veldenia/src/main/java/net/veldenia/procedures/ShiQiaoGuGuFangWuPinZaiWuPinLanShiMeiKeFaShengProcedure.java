/*
 * Rewrites the item's internal item handler to a fixed layout. Slot 0 holds one SHI_QIAO_GU, and
 * slots 1 to 8 hold the materials in the same order that ShiQiaoGuGuFangZhiZuoProcedure checks in
 * menu slots 0 to 7. Slots 9 to 16 are emptied. Every block fetches the capability again and does
 * nothing if the stack has no modifiable handler. Each call replaces whatever the slots held, so
 * changes made to them last only until the next call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * 蚀窍蛊蛊方物品在物品栏中时每刻执行的过程。
 * 这个过程会将该物品内部的格子设置为固定的配方内容。
 */
public class ShiQiaoGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Indices 0 to 16 are written, 17 slots in all, so the handler needs at least that many.
	 */
	public static void execute(ItemStack itemstack) {
		// 这个过程总是连续地执行一系列物品设置，
		// 用于确保蛊方的内部格子被填充为预设的内容。

		// --- 第一部分：设置前几个格子的物品 ---
		// 每个代码块都执行相同的操作：
		// 1. 创建一个想要设置的新物品堆栈（ItemStack）。
		// 2. 设置其数量。
		// 3. 放入对应的格子。
		// 对前9个格子（索引0到8）进行了设置。

		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			// A fresh stack is built for every slot, so no two slots share one ItemStack object.
			// copy() gives another new stack with the same item and count.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_QIAO_GU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(0, _setstack);
		} // 填充第1个格子 (索引0) 为 1x 蚀窍蛊
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			// Slots 1 and 2 both take CHI_TIE_SHE_LI_GU, just as slots 5 and 6 both take
			// WEI_LIAN_HUA_QING_TONG_SHE_LI_GU, matching the repeated entries in the crafting
			// check.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(1, _setstack);
		} // 填充第2个格子 (索引1) 为 1x 赤铁舍利蛊
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(2, _setstack);
		} // 填充第3个格子 (索引2) 为 1x 赤铁舍利蛊
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.PAN_SHI_GU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(3, _setstack);
		} // 填充第4个格子 (索引3) 为 1x 磐石蛊
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Only the two GUCAIYUANSHI slots, 4 and 8, hold 64 and the rest hold 1. The crafting
			// check compares item types only, so these counts are not required there.
			_setstack.setCount(64);
			capability.setStackInSlot(4, _setstack);
		} // 填充第5个格子 (索引4) 为 64x 蛊材原石
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QING_TONG_SHE_LI_GU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(5, _setstack);
		} // 填充第6个格子 (索引5) 为 1x 未炼化青铜舍利蛊
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QING_TONG_SHE_LI_GU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(6, _setstack);
		} // 填充第7个格子 (索引6) 为 1x 未炼化青铜舍利蛊
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_PI_GU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(7, _setstack);
		} // 填充第8个格子 (索引7) 为 1x 石皮蛊
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			capability.setStackInSlot(8, _setstack);
		} // 填充第9个格子 (索引8) 为 64x 蛊材原石

		// --- 第二部分：清空剩余的格子 ---
		// 将格子10到17（索引9到16）的内容全部设置为空气。
		// 这确保了除了预设的9个物品外，其余格子都是空的。
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			// An ItemStack of air counts as empty whatever its count, so setCount(1) leaves it
			// empty and these slots end up cleared.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(9, _setstack);
		} // 清空第10个格子 (索引9)
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(10, _setstack);
		} // 清空第11个格子 (索引10)
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(11, _setstack);
		} // 清空第12个格子 (索引11)
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(12, _setstack);
		} // 清空第13个格子 (索引12)
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(13, _setstack);
		} // 清空第14个格子 (索引13)
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(14, _setstack);
		} // 清空第15个格子 (索引14)
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(15, _setstack);
		} // 清空第16个格子 (索引15)
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(16, _setstack);
		} // 清空第17个格子 (索引16)
	}
}
