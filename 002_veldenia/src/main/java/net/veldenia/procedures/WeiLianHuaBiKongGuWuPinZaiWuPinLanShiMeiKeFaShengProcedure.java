/*
 * Runs a refining cycle on the stack using the "lh" flag in its custom data and its damage value
 * as a countdown. A stack with "lh" false and damage 0 is armed with damage 100 and "lh" true.
 * Once it is armed, held in the main hand and at damage 1 or below, one such item is removed from
 * the player's inventory and a BI_KONG_GU item is given in its place.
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

public class WeiLianHuaBiKongGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing "lh" key reads as false, so a fresh stack never completes here before it has
		// been armed.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh")
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
			// Clearing "lh" first keeps later calls from completing the same stack twice.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("lh", false));
			if (entity instanceof Player _playerHasItem) {
				ItemStack _itemStackToRemove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BI_KONG_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_playerHasItem.getInventory().clearOrCountMatchingItems(_p -> _p == itemstack && _itemStackToRemove.getItem() == _p.getItem(), 1, _playerHasItem.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player target) {
				ItemStack dropPlayer = new ItemStack(VeldeniaModItems.BI_KONG_GU.get()).copy();
				dropPlayer.setCount(1);
				// The replacement goes straight to the player and is dropped in the world if the
				// inventory can't take it.
				ItemHandlerHelper.giveItemToPlayer(target, dropPlayer);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
			}
			// Only at zhuanshu exactly 5 does a completion add 0.5 to liupai_dudao.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_dudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_dudao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the completion block, so a stack that completed at damage 0 meets this
		// test again in the same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("lh", true));
		}
	}
}
