/*
 * Completes the "lh" custom-data cycle for this item. It requires the flag set, the same item type
 * in the main hand and damage of at most 1. It then clears the flag, removes one of the ticking
 * stack and gives one HAO_LU_GU item with a flash and chat message. liupai_zhidao rises by 0.4
 * when zhuanshu is 4. A later check arms a stack with the flag false and damage 0 by setting
 * damage 100 and the flag true.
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

public class WeiLianHuaHaoLuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Item types are compared, not stacks, so another stack of the same item in the main hand
		// also satisfies the test.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& (itemstack.getDamageValue() <= 1)) {
			{
				// With the flag cleared, later calls no longer enter this branch unless the stack
				// is armed again.
				String call_tagName = "lh";
				boolean call_tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(call_tagName, call_tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (itemstack);
				// Matches the ticking stack itself and removes one, crafting grid
				// included.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack == p, 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// Exactly one item is given; if the inventory is full, giveItemToPlayer drops it
				// at the player instead.
				ItemStack TempItemStack = new ItemStack(VeldeniaModItems.HAO_LU_GU.get()).copy();
				TempItemStack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, TempItemStack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Only the logical server sends the message, and false routes it to chat, not the
			// action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// The bonus needs zhuanshu exactly 4; any other value still completes, with no
			// increase.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// getBoolean returns false for a missing key, so an unflagged stack at damage 0 is armed
		// at 100 and must drop to 1 or below to complete.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String call_tagName = "lh";
				boolean call_tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(call_tagName, call_tagValue));
			}
		}
	}
}
