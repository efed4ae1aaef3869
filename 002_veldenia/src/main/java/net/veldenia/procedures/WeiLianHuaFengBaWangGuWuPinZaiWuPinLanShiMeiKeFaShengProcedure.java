/*
 * Converts a held item stack into a different item once its damage has counted down. First, a
 * fresh stack whose lh flag is false and whose damage is 0 is armed: damage goes to 100 and lh is
 * set. Once lh is set, the stack is in the main hand and damage is at most 1, the flag is cleared
 * and this exact stack is removed from the player's inventory. One new item is given, and a flash
 * and a chat message mark the change. In the same call the conversion check runs before the arming
 * check.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeiLianHuaFengBaWangGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// All three must hold: lh is set, the main-hand item has the same type, and damage is 0 or
		// 1. A non-living entity compares against the empty stack's item and fails.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
				&& (((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& (itemstack.getDamageValue() <= 1))) {
			{
				String _tagName = "lh";
				boolean _tagValue = (false);
				// Clearing lh first keeps this branch from firing again on the same stack.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_FENG_BA_WANG_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer puts the single new item into the inventory and drops it in the
				// world if it does not fit.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FENG_BA_WANG_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only from the server side. Passing false puts the fixed literal
			// text in chat rather than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// This is an exact match on 5.0, so other zhuanshu values convert without the gain.
			// With 5.0, a liupai_fengdao of 2.0 becomes 2.5.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_fengdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_fengdao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// Damage 0 with lh false marks an unarmed stack. Setting damage to 100 and lh to true arms
		// the branch above, which fires when damage falls back to 1 or less.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
