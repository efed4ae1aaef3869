/*
 * Handles both ends of a refining cycle marked by the boolean custom-data tag lh, yielding
 * ZHA_LEI_GU. A stack with lh false and damage 0 goes to damage 100 and is marked. A marked stack
 * at damage 1 or less, with an item of its type in the main hand, is unmarked, removed from a
 * player's inventory and replaced by one ZHA_LEI_GU. Finishing also sends a message and, at
 * zhuanshu 3, adds to liupai_jiandao.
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

public class WeiLianHuaZhaLeiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining done: replace the unrefined item with the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() ? true : false)
						&& ((itemstack).getDamageValue() <= 1))) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				// Clearing lh before anything else keeps the finishing branch from firing again on
				// this stack.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// Only this ticking stack matches, so no other copy of the item is taken.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_ZHA_LEI_GU.get());
				// The predicate also requires WEI_LIAN_HUA_ZHA_LEI_GU as the item type, so nothing
				// is removed when this runs on a stack of any other item. The reward below is
				// still given in that case.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHA_LEI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0D, 1D, 0D);
			// Sent to chat (overlay false) and only from the server side.
			if ((entity instanceof Player) && (!entity.level().isClientSide()))
				((Player) entity).displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3D) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Only a zhuanshu of exactly 3 adds the 0.3 to liupai_jiandao.
					_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao) + 0.3D;
					_vars.markSyncDirty();
				}
			}
		}
		// Fresh item: start refining at full damage
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false) ? true : false) && ((itemstack).getDamageValue() == 0)) {
			(itemstack).setDamageValue(100);
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				// An absent lh reads as false, so an untagged stack at damage 0 enters the cycle
				// here.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
