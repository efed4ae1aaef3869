/*
 * Runs a two-state cycle on the stack through the custom-data boolean lh and the damage value. A
 * stack with lh false or unset and damage 0 is set to damage 100 and lh true. Once lh is true, the
 * item is in the main hand and damage is at most 1, lh is cleared, this stack is removed from the
 * player and one DING_GU is given.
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

public class WeiLianDingGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing lh reads as false. Damage 1 already counts as finished, and the hand check
		// compares only the Item.
		if ((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)))) {
			String _tagName = "lh";
			boolean _tagValue = false;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_DING_GU.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer adds the stack to the inventory, or drops it near the player
				// when it will not fit.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.DING_GU.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu 1 gains liupai_liandao, 0.1 per finished stack.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// This check follows the one above within the same call. A stack finished there at damage
		// 0 therefore now has lh false and is reset to damage 100 with lh true. A new stack, with
		// no lh and damage 0, is started at 100 the same way.
		if (((((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false)) && (itemstack.getDamageValue() == 0))) {
			itemstack.setDamageValue(100);
			String _tagName = "lh";
			boolean _tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
		}
	}
}
