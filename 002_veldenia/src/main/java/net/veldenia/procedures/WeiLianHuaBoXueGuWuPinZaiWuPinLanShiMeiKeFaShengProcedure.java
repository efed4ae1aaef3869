/*
 * Finishes or arms a countdown kept in the stack's damage value and its custom-data "lh" flag.
 * While lh is true and the item is held, reaching damage 1 or less clears lh, removes the stack,
 * gives one BO_XUE_GU, and shows a flash and a chat message. At zhuanshu 5 it also raises
 * liupai_zhidao by 0.5. A stack with lh false and damage 0 is armed by setting damage to 100 and
 * lh to true.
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

public class WeiLianHuaBoXueGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean gives false for a missing key, so a stack with no custom data skips this
		// branch and falls to the arming check. The held check compares item types only.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
						? true
						: false) == true
				&& (itemstack.getDamageValue() <= 1))) {
			// Clearing lh first keeps a later call from completing the same stack a second time.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = itemstack;
				// This removes one item from this exact stack in the inventory.
				_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove == p, 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer drops the reward in the world when the inventory has no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BO_XUE_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Only the server side sends the message, so a client-side call shows nothing.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// The liupai_zhidao bonus is granted only at zhuanshu 5.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.5;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_zhidao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
		// This check runs after completion in the same call. A stack that completed at damage
		// exactly 0 now has lh false and is armed again here.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == false && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
