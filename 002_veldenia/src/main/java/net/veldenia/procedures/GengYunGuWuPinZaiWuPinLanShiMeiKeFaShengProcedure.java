/*
 * Each call checks the item that slot 0 of this stack's own item handler holds, and only a
 * veldenia:zhiwu-tagged one moves a counter in this stack's custom data. The thresholds depend on
 * bone meal: 400 counts if the player carries any, otherwise 600. Reaching the threshold gives one
 * copy of the slot-0 item, resets the counter to 0 and deals 1 damage. The bone-meal path also
 * removes one bone meal. BenminggutudaoProcedure.execute runs at the end whether or not the slot
 * check passed.
 */
package net.veldenia.procedures;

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
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Each call counts up a tag on this item while slot 0 of its own inventory holds an item tagged
 * veldenia:zhiwu. At the threshold it gives the player one copy of that item and costs 1
 * durability.
 */
public class GengYunGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A stack with no item handler yields ItemStack.EMPTY, which carries no tag, so its
		// counter never moves.
		if (getItemStackFromItemStackSlot(0, itemstack).is(ItemTags.create(ResourceLocation.parse("veldenia:zhiwu")))) {
			{
				String _tagName = "\u8015\u8ee2\u86cake";
				// A missing key reads as 0.0, so the first call stores 1.
				double _tagValue = (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u8015\u8ee2\u86cake") + 1);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u8015\u8ee2\u86cake", _tagValue));
			}
			if (hasEntityInInventory(entity, new ItemStack(Items.BONE_MEAL)) && itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u8015\u8ee2\u86cake") >= 400) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = (getItemStackFromItemStackSlot(0, itemstack)).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Items.BONE_MEAL);
					// A max count of 1 removes a single bone meal, and the crafting grid slots are
					// searched as well.
					_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				{
					String _tagName = "\u8015\u8ee2\u86cake";
					// Resetting before the 600 check below means that check sees 0 and cannot also
					// fire on the same call, even once the last bone meal is gone.
					double _tagValue = 0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u8015\u8ee2\u86cake", _tagValue));
				}
				// Damage is applied only on the server, with no player passed as the breaker.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
			}
			if (!hasEntityInInventory(entity, new ItemStack(Items.BONE_MEAL)) && itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u8015\u8ee2\u86cake") >= 600) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = (getItemStackFromItemStackSlot(0, itemstack)).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				{
					String _tagName = "\u8015\u8ee2\u86cake";
					double _tagValue = 0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u8015\u8ee2\u86cake", _tagValue));
				}
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(1, _level, null, _stkprov -> {
					});
			}
		}
		BenminggutudaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * A copy is returned, so changing the result does not touch the stack held in the slot.
	 */
	private static ItemStack getItemStackFromItemStackSlot(int slotid, ItemStack itemstack) {
		IItemHandler stackHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (stackHandler != null)
			return stackHandler.getStackInSlot(slotid).copy();
		return ItemStack.EMPTY;
	}

	/**
	 * isSameItem compares item type only, so any count or component data matches.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player _playerHasItem)
			return _playerHasItem.getInventory().contains(stc -> !stc.isEmpty() && ItemStack.isSameItem(stc, itemstack));
		return false;
	}
}
