/*
 * Toggles a boolean "推算" tag in an item stack's custom data and, once damage is low, replaces one
 * item with BAI_XIANG_XIAN_SHE_GU_GU_FANG. A stack with the tag false and damage 0 gets damage 50
 * and the tag set. A stack with the tag set and damage at most 1 has the tag cleared, loses one
 * matching item from the inventory and yields one new item. YichufumoProcedure then runs on the
 * stack in every call with a non-null entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BaiXiangXianSheGuGuFang1Procedure {
	@SuppressWarnings("null")
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((CustomData.of(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).copyTag().getBoolean("推算")) == true
				&& itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				CompoundTag _savedTag = CustomData.of(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).copyTag();
				CompoundTag _compTag = _savedTag.copy();
				_compTag.putBoolean("" + _tagName, _tagValue);
				CustomData.set(DataComponents.CUSTOM_DATA, itemstack, _compTag);
			}
			// The predicate compares by identity (p == itemstack), so only this exact stack is
			// shrunk, and only if its item is BAI_XIANG_XIAN_SHE_GU_CAN_GU_FANG. At most 1 item is
			// removed.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.BAI_XIANG_XIAN_SHE_GU_CAN_GU_FANG.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_XIANG_XIAN_SHE_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// Both checks run in order, so this one reads the tag after the block above may have just
		// cleared it.
		if ((CustomData.of(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).copyTag().getBoolean("推算")) == false
				&& itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			{
				String _tagName = "推算";
				boolean _tagValue = true;
				CompoundTag _savedTag = CustomData.of(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).copyTag();
				CompoundTag _compTag = _savedTag.copy();
				_compTag.putBoolean("" + _tagName, _tagValue);
				CustomData.set(DataComponents.CUSTOM_DATA, itemstack, _compTag);
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
