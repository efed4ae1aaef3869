/*
 * Runs the same flag-and-damage cycle as the dashiji procedure, keyed by the custom-data boolean
 * 推算. Damage 0 with the flag off starts it at 100, and damage of 1 or less with the flag on ends
 * it. Ending removes this XINDEBINGXUEDAOPUTONGJIWEICANWU stack and gives one
 * XINDEBINGXUEDAOPUTONGJI.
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

public class XindebingxuedaoputongjiweicanwuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The finishing check runs first. So a flagged stack at damage 0 is finished and its flag
	 * cleared, and then it is restarted at damage 100 in this same call.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity skips everything, including the YichufumoProcedure call.
		if (entity == null)
			return;
		/* 检查物品是否处于推算状态且耐久损耗≤1 */
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				String _tagName = "推算";
				boolean _tagValue = false;
				// This tag name must match the string read in both conditions exactly, or the
				// state would never be seen as set.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			/* 从玩家背包中移除一个当前物品 */
			if (entity instanceof Player)
				((Player) entity).getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.XINDEBINGXUEDAOPUTONGJIWEICANWU.get()).getItem() == p.getItem(), 1,
						((Player) entity).inventoryMenu.getCraftSlots());
			{
				/* 给予玩家推算完成后的物品 */
				if (entity instanceof Player _player) {
					// The removal above matches only this ticking stack, so no other copy of the
					// item is taken.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEBINGXUEDAOPUTONGJI.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
		{
			/* 如果未处于推算状态且耐久损耗为0，开始推算 */
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
				{
					/* 将耐久损耗设为100 */
					itemstack.setDamageValue(100);
					/* 标记物品为推算状态 */
					String _tagName = "推算";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
		// Runs after both branches on every call with a non-null entity.
		YichufumoProcedure.execute(world, itemstack);
	}
}
