/*
 * Runs the same two-stage cycle on the stack's "推算" flag and damage. An unflagged stack at damage
 * 0 is flagged and set to damage 50. A flagged stack at damage 1 or less is unflagged, removed
 * once from a player's inventory and exchanged for one reward item. YichufumoProcedure then runs
 * on the stack.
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

public class CanPoHuoYaoJinJingWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
			// Removal also requires the stack to be of the one mod item named here, so the same
			// stack under another item type stays in the inventory while the reward is still
			// given.
			if (entity instanceof Player player)
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.CAN_PO_HUO_YAO_JIN_JING.get()).getItem() == p.getItem(), 1,
						player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHA_ZHAO_GU_JUAN_HUN_YAN_JIN_JING.get()).copy());
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(50);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
