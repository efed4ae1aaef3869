/*
 * Runs a two-stage cycle on an item stack, driven by a boolean "推算" in its custom data and by its
 * damage value. A stack with the flag clear and no damage is armed: its damage is set to 50 and
 * the flag is set. Once armed and at damage 1 or less, the flag is cleared, this exact stack is
 * taken from the player's inventory and a WO_YI_GU_GU_FANG is given. YichufumoProcedure then runs
 * on the stack on every call.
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

public class WoYiGuGuFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The reader copies the custom data, and getBoolean returns false for a missing key, so a
		// stack with no data counts as unarmed.
		if (new Object() {
			public boolean getPersistedBooleanValue(Entity entity, String tag) {
				CompoundTag nbt = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				return nbt.getBoolean(tag);
			}
		}.getPersistedBooleanValue(entity, "推算") && itemstack.getDamageValue() <= 1) {
			{
				boolean _setval = false;
				String _dataKey = "推算";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_dataKey, _setval));
			}
			if (entity instanceof Player player) {
				ItemStack _toRemove = new ItemStack(VeldeniaModItems.WO_YI_GU_CAN_GU_FANG.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _toRemove.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.WO_YI_GU_GU_FANG.get()).copy());
		}
		// This check runs after the first block and sees the flag it just cleared, so at damage 0
		// both blocks fire in the same call.
		if (!new Object() {
			public boolean getPersistedBooleanValue(Entity entity, String tag) {
				CompoundTag nbt = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				return nbt.getBoolean(tag);
			}
		}.getPersistedBooleanValue(entity, "推算") && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(50);
			{
				boolean _setval = true;
				String _dataKey = "推算";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_dataKey, _setval));
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
