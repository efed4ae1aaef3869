/*
 * Advances a two-state cycle on the stack, kept in its boolean custom-data flag "推算" and its
 * damage value. With the flag set and damage at 1 or below, the flag is cleared and a player
 * trades this stack for one of another item. With the flag clear and damage exactly 0, damage
 * becomes 50 and the flag is set. Every call with a non-null entity ends by passing the stack to
 * YichufumoProcedure.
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

public class CanpobingrenfengbaoWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		//判断推算
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
			{
				// 'CUSTOM_DATA.推算' true=1, false=0
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("推算", _setval));
			}
			// Non-players still lose the flag above but get nothing. Only this ticking stack
			// matches, so no other copy of the item is taken.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.CANPOBINGRENFENGBAO.get());
				// The count of 1 caps the removal at one item, and the crafting grid passed in is
				// searched along with the main inventory.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _givePlayer) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHA_ZHAO_GU_JUAN_BING_REN_FENG_BAO.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_givePlayer, _setstack);
			}
		}
		//判断没有推算
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
			// Because the flag was cleared above, a stack at damage 0 passes both blocks in one
			// call and comes out at damage 50 with the flag set again.
			itemstack.setDamageValue(50);
			{
				// 'CUSTOM_DATA.推算' true=1, false=0
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("推算", _setval));
			}
		}
		//移除附魔
		YichufumoProcedure.execute(world, itemstack);
	}
}
