package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class AnJianGuguFang3Procedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While the 推算 flag is set, a damage value of 1 or less ends it: the flag is cleared, one
		// item is taken and one AN_JIAN_GU_GU_FANG is given.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) {
			if (itemstack.getDamageValue() <= 1) {
				{
					String _tag = "推算";
					boolean _value = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag_ -> _tag_.putBoolean(_tag, _value));
				}
				if (entity instanceof Player _iplr) {
					ItemStack _setstack = itemstack;
					// Only this ticking stack matches, so no other copy of the item is taken.
					_iplr.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _iplr.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.AN_JIAN_GU_GU_FANG.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
		}
		// The tag is read again here, so a stack cleared above whose damage is still 0 restarts in
		// the same call: damage 50 and flag set.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) {
			if (itemstack.getDamageValue() == 0) {
				{
					itemstack.setDamageValue(50);
				}
				{
					String _tag = "推算";
					boolean _value = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag_ -> _tag_.putBoolean(_tag, _value));
				}
			}
		}
		YichufumoProcedure.execute(world, itemstack);
	}
}
