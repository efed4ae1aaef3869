/*
 * Runs on each tick while this container item sits in an inventory, producing items from whatever
 * it holds in slot 0 of its own item-handler capability. A counter in the item's custom data grows
 * by one per tick. Once the counter reaches its threshold, the holder gets one item, the counter
 * resets and the container loses one point of durability. Items in the veldenia:jinshu tag are
 * duplicated, while a fixed list of other items is turned into set products. A stone in the
 * player's inventory lowers the threshold, and one stone is used up per production.
 * BenMingGuJinDaoProcedure runs at the end of every call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JinshanyinshanguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The stored counter rises every inventory tick; production needs 400 ticks with stone, 600 without
		if (getItemStackFromItemStackSlot(0, itemstack).is(ItemTags.create(ResourceLocation.parse("veldenia:jinshu")))) {
			// A missing counter reads as 0, so the first tick stores 1.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u8015\u8ee2\u86cake", (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u8015\u8ee2\u86cake")) + 1));
			// The counter is compared after this tick's increment and does not depend on when the
			// stone appeared. For example, a counter at 450 with no stone produces on the very
			// next tick once a stone is added, since 451 ≥ 400.
			if (hasEntityInInventory(entity, new ItemStack(Blocks.STONE))
					&& (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u8015\u8ee2\u86cake")) >= 400) {
				if (entity instanceof Player _player) {
					// Gives a one-item copy of the slot 0 stack, so the held contents are never
					// reduced. giveItemToPlayer drops whatever does not fit in the inventory.
					ItemStack _setstack = (getItemStackFromItemStackSlot(0, itemstack)).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _setter) {
					// Removes at most one stone and also searches the 2x2 crafting grid.
					_setter.getInventory().clearOrCountMatchingItems(p -> new ItemStack(Blocks.STONE).getItem() == p.getItem(), 1, _setter.inventoryMenu.getCraftSlots());
				}
				// Resetting here also stops the no-stone check below from firing on the same tick,
				// because it then reads 0.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u8015\u8ee2\u86cake", 0));
				if (world instanceof ServerLevel _serverLevel) {
					// Durability is taken only when running on the server, and the empty callback
					// means breaking triggers no extra action.
					itemstack.hurtAndBreak(1, _serverLevel, null, item -> {
					});
				}
			}
			// Reached only when no stone is held. This is always the case for a non-player holder,
			// since hasEntityInInventory returns false for them. Such holders still reset the
			// counter and wear the item but receive nothing.
			if (!hasEntityInInventory(entity, new ItemStack(Blocks.STONE))
					&& (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u8015\u8ee2\u86cake")) >= 600) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = (getItemStackFromItemStackSlot(0, itemstack)).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u8015\u8ee2\u86cake", 0));
				if (world instanceof ServerLevel _serverLevel) {
					itemstack.hurtAndBreak(1, _serverLevel, null, item -> {
					});
				}
			}
		} else {
			// An empty slot 0, or an item outside the tag, lands in this branch.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u8015\u8ee2\u86cake", (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u8015\u8ee2\u86cake")) + 1));
			if (hasEntityInInventory(entity, new ItemStack(Blocks.STONE))) {
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u8015\u8ee2\u86cake")) >= 400) {
					// Each product check is independent and needs a Player holder. A slot item
					// matching none of them still uses up the stone, resets the counter and costs
					// durability.
					if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.QINGTONGGU.get() && entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(Items.COPPER_INGOT)).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.SHENGTIEGU.get() && entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(Items.RAW_IRON)).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.JINGTIEGU.get() && entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(Items.IRON_INGOT)).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.HUANGJINGU.get() && entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(Items.GOLD_INGOT)).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.ZUANSHIGU.get() && entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(Items.DIAMOND)).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.SHENGJIJIUHULU.get() && entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHENGJIJIU.get())).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (entity instanceof Player _setter) {
						_setter.getInventory().clearOrCountMatchingItems(p -> new ItemStack(Blocks.STONE).getItem() == p.getItem(), 1, _setter.inventoryMenu.getCraftSlots());
					}
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u8015\u8ee2\u86cake", 0));
					if (world instanceof ServerLevel _serverLevel) {
						itemstack.hurtAndBreak(1, _serverLevel, null, item -> {
						});
					}
				}
			} else {
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u8015\u8ee2\u86cake")) >= 600) {
					if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.QINGTONGGU.get() && entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(Items.COPPER_INGOT)).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.SHENGTIEGU.get() && entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(Items.RAW_IRON)).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.JINGTIEGU.get() && entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(Items.IRON_INGOT)).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.HUANGJINGU.get() && entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(Items.GOLD_INGOT)).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.ZUANSHIGU.get() && entity instanceof Player _player) {
						ItemStack _setstack = (new ItemStack(Items.DIAMOND)).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u8015\u8ee2\u86cake", 0));
					if (world instanceof ServerLevel _serverLevel) {
						itemstack.hurtAndBreak(1, _serverLevel, null, item -> {
						});
					}
				}
			}
		}
		// Runs on every call, whether or not anything was produced this tick.
		BenMingGuJinDaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Reads the given slot of the stack's own item-handler capability and returns a copy, so
	 * callers can change it without touching the contents. A stack with no handler yields
	 * ItemStack.EMPTY, which matches no tag or item check.
	 */
	private static ItemStack getItemStackFromItemStackSlot(int slotID, ItemStack itemStack) {
		IItemHandler itemHandler = itemStack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (itemHandler != null)
			return itemHandler.getStackInSlot(slotID).copy();
		return ItemStack.EMPTY;
	}

	/**
	 * Only players count. contains scans every compartment of the inventory for a non-empty stack
	 * of the same item, ignoring components.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (!(entity instanceof Player _player))
			return false;
		return _player.getInventory().contains(stack -> !stack.isEmpty() && ItemStack.isSameItem(stack, itemstack));
	}
}
