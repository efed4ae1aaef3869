/*
 * Writes a fixed layout into the item handler that this item stack exposes as a capability. Slots
 * 0 to 11 receive set stacks of mod items and one mod block, and slots 12 to 16 are emptied. Each
 * block looks the capability up again and writes only when it is an IItemHandlerModifiable, so a
 * stack without a modifiable handler is left unchanged. setStackInSlot replaces whatever a slot
 * held instead of merging with it, so running the method again restores the same layout.
 */
package net.veldenia.procedures;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class FuZheGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

  /**
   * Indices 0 to 16 are written, so the handler this stack returns needs at least 17 slots for
   * every write to land.
   */
  public static void execute(ItemStack itemStack) {
    // 设置物品栏槽位 0 内容为 1 个 FUZHEGU_5
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.FUZHEGU_5.get())).copy();
      _setstack.setCount(1);
      // Slot 0 gets exactly one FUZHEGU_5, whatever it held before; the count is set explicitly
      // rather than left to the constructor.
      _modHandler.setStackInSlot(0, _setstack);
    }
    // 设置物品栏槽位 1 内容为 1 个 FUZHEGU
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.FUZHEGU.get())).copy();
      _setstack.setCount(1);
      _modHandler.setStackInSlot(1, _setstack);
    }
    // 设置物品栏槽位 2 内容为 1 个 FUZHEGU_4
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.FUZHEGU_4.get())).copy();
      _setstack.setCount(1);
      _modHandler.setStackInSlot(2, _setstack);
    }
    // 设置物品栏槽位 3 内容为 1 个 FUZHEGU
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.FUZHEGU.get())).copy();
      _setstack.setCount(1);
      _modHandler.setStackInSlot(3, _setstack);
    }
    // 设置物品栏槽位 4 内容为 5 个 SHIQUZHIZHONG
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.SHIQUZHIZHONG.get())).copy();
      _setstack.setCount(5);
      // Counts differ per slot (1, 5, 10 or 64) and are applied with setCount before the write, so
      // each slot's amount is fixed by this method alone and does not depend on earlier contents.
      _modHandler.setStackInSlot(4, _setstack);
    }
    // 设置物品栏槽位 5 内容为 64 个 NILVHUA
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      // NILVHUA comes from the block registry; ItemStack accepts it through its item form, so a
      // block fills a slot the same way an item does.
      ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModBlocks.NILVHUA.get())).copy();
      _setstack.setCount(64);
      _modHandler.setStackInSlot(5, _setstack);
    }
    // 设置物品栏槽位 6 内容为 10 个 SHE_YA_4
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.SHE_YA_4.get())).copy();
      _setstack.setCount(10);
      _modHandler.setStackInSlot(6, _setstack);
    }
    // 设置物品栏槽位 7 内容为 10 个 SHE_DU_4
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.SHE_DU_4.get())).copy();
      _setstack.setCount(10);
      _modHandler.setStackInSlot(7, _setstack);
    }
    // 设置物品栏槽位 8 内容为 5 个 SHE_DU_5
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.SHE_DU_5.get())).copy();
      _setstack.setCount(5);
      _modHandler.setStackInSlot(8, _setstack);
    }
    // 设置物品栏槽位 9 内容为 64 个 GUCAIYUANSHI
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.GUCAIYUANSHI.get())).copy();
      _setstack.setCount(64);
      _modHandler.setStackInSlot(9, _setstack);
    }

    // 设置物品栏槽位 10 内容为 64 个 GUCAIYUANSHI
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      // Slots 9, 10 and 11 each get their own 64 GUCAIYUANSHI, so the three slots hold 192 in
      // total.
      ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.GUCAIYUANSHI.get())).copy();
      _setstack.setCount(64);
      _modHandler.setStackInSlot(10, _setstack);
    }

    // 设置物品栏槽位 11 内容为 64 个 GUCAIYUANSHI
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack((net.veldenia.init.VeldeniaModItems.GUCAIYUANSHI.get())).copy();
      _setstack.setCount(64);
      _modHandler.setStackInSlot(11, _setstack);
    }
    // 设置物品栏槽位 12 为空
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      // A stack of air counts as empty even with the count of 1 set next, so this write clears
      // slot 12; slots 13 to 16 are cleared the same way.
      ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
      _setstack.setCount(1);
      _modHandler.setStackInSlot(12, _setstack);
    }
    // 设置物品栏槽位 13 为空
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
      _setstack.setCount(1);
      _modHandler.setStackInSlot(13, _setstack);
    }
    // 设置物品栏槽位 14 为空
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
      _setstack.setCount(1);
      _modHandler.setStackInSlot(14, _setstack);
    }
    // 设置物品栏槽位 15 为空
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
      _setstack.setCount(1);
      _modHandler.setStackInSlot(15, _setstack);
    }
    // 设置物品栏槽位 16 为空
    if (itemStack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
      ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
      _setstack.setCount(1);
      // Slot 16 is the last index touched; any slots past it keep their previous contents.
      _modHandler.setStackInSlot(16, _setstack);
    }
  }
}
