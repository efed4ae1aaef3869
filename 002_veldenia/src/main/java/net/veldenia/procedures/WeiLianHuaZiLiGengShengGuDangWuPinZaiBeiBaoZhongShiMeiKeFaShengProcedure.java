/*
 * Drives the stack's refinement state, kept as an lh flag in its CUSTOM_DATA component together
 * with its damage value. A stack without lh and at damage 0 is armed with damage 100 and lh set to
 * true. Once an armed stack is at damage 1 or less while its item type is held in the main hand,
 * it is removed from the player's inventory and one ZI_LI_GENG_SHENG_GU is given in its place.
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

public class WeiLianHuaZiLiGengShengGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// copyTag reads a copy of the data, and a missing lh key reads as false.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true) {
			if (((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) == true)
					&& (itemstack.getDamageValue() <= 1) == true) {
				{
					// lh is cleared before the stack is removed and the reward is handed out.
					boolean _setval = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_ZI_LI_GENG_SHENG_GU.get());

					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the stack in the inventory or drops it at the player
					// when there is no room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent from the server only, to chat rather than the action bar.
				if ((entity instanceof Player _player && !_player.level().isClientSide()))
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only a zhuanshu of exactly 2 adds 0.2 to liupai_lidao.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
					{
						double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao) + 0.2);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
		// A fresh stack has no lh, so with damage 0 it is armed here. Afterwards lh is true, and
		// this block stays idle until lh is cleared again.
		if ((!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) && itemstack.getDamageValue() == 0) == true) {
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
