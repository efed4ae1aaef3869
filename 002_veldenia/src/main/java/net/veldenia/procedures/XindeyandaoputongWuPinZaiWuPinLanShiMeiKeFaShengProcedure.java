package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class XindeyandaoputongWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemStack) {
		// A null entity returns before any change, so YichufumoProcedure also runs only with an
		// entity.
		if (entity == null)
			return;
		// deduction running and damage nearly gone: swap the item for its finished version
		if ((itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == true && itemStack.getDamageValue() <= 1) {
			{
				String index_key = "推算";
				boolean index_value = false;
				final String _key = index_key;
				final boolean _value = index_value;
				CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putBoolean(_key, _value));
			}
			// Only this ticking stack matches, so no other copy of the item is taken. For other
			// entities the flag is still cleared.
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.XINDEYANDAOPUTONG.get());
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemStack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XINDEYANDAOPUTONGYICANWU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
		}
		// no deduction running: start one with full damage
		if ((itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) == false && itemStack.getDamageValue() == 0) {
			// Needs damage exactly 0, so a stack with the flag off and damage above 0 waits.
			itemStack.setDamageValue(100);
			{
				String index_key = "推算";
				boolean index_value = true;
				final String _key = index_key;
				final boolean _value = index_value;
				CustomData.update(DataComponents.CUSTOM_DATA, itemStack, tag -> tag.putBoolean(_key, _value));
			}
		}
		// Called on every non-null call, whichever branch ran.
		YichufumoProcedure.execute(world, itemStack);
	}
}
