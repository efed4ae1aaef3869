/*
 * Moves one stack through a two-state cycle keyed on the boolean lh in its custom data, using the
 * stack's damage value as remaining progress. An idle stack at damage 0 is armed: its damage is
 * set to 100 and lh to true. Nothing here lowers the damage. Once lh is true, damage is 1 or below
 * and the main hand holds the same item, the flag is cleared and this stack is swapped for one
 * NU_LI_GU. A flash, a chat message and, for zhuanshu 3, a liupai_nudao bonus follow.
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

public class WeiLianHuaNuLiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// With a null entity neither block runs, so the stack is neither armed nor finished.
		if (entity == null)
			return;
		// Refining finished: replace the held unrefined item with the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack
						.getItem())
						&& (itemstack.getDamageValue() <= 1))) {
			{
				// The flag is cleared first. The arming block below then sees lh false and re-arms
				// this same stack object only if its damage is exactly 0.
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
			if (entity instanceof Player _player) {
				// Only this ticking stack matches, so no other copy of the item is taken.
				ItemStack _stktoremove = itemstack;
				// Removes at most 1 matching item, and the search also covers the player's
				// crafting grid slots.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.NU_LI_GU.get()).copy();
				_setstack.setCount(1);
				// If the new item does not fit, giveItemToPlayer drops the rest at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// addParticle draws only on a client-side level, so a server call shows no flash.
			world.addParticle(ParticleTypes.FLASH, (x), (y), (z), 0, 1, 0);
			// The client-side guard sends the message once, from the server, to chat rather than
			// the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu 3 adds 0.3 to liupai_nudao. Other values finish without a bonus.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// Not yet refining: mark the stack and set its remaining progress as damage
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && (itemstack.getDamageValue() == 0)) {
			// Starting at 100 against the finish threshold of 1, at least 99 damage must be
			// removed. A stack with lh false but nonzero damage is left alone.
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
