/*
 * Drives an item through two states, using the custom-data boolean 推算 together with the damage
 * value. A stack with 推算 false and no damage is armed with damage 50 and 推算 true. An armed stack
 * whose damage is 1 or less is disarmed, one matching item is removed from the player and a
 * JINGTIEPOGUGUFANG is given. YichufumoProcedure then runs on the stack on every call.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JingtiepogucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _vars -> _vars.putBoolean("推算", false));
			// The predicate matches this exact stack object, not an equal one, and removes at most
			// one item.
			if (entity instanceof Player _player)
				_player.getInventory()
						.clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.JINGTIEPOGUCANFANG.get()).getItem() == p.getItem(), 1,
								_player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGTIEPOGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack in the inventory, or drops it by the player when
				// there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _vars -> _vars.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
