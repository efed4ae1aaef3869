/*
 * Runs the start and the finish of refining for one stack, keeping its progress on the stack
 * itself: the lh flag in custom data and the damage value. A stack with lh unset and damage 0 is
 * armed at damage 100 with lh set. WeilianhualeichuiguYouJiKongQiShiShiTiDeWeiZhiProcedure then
 * lowers that damage. Once the damage is 1 or less, lh is set and the same item is in the main
 * hand, the finish step swaps the stack for a LEICHUIGU; it is checked before the start step in
 * each call.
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

public class WeilianhualeichuiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// refining finished while held: swap the unrefined gu for the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)))) {
			{
				// lh is cleared before the swap so a later call cannot repeat it for this stack;
				// for a non-player living entity only this flag and the variable bonus change.
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
			if (entity instanceof Player _player) {
				// The limit of 1 removes a single item, and the player's crafting slots are
				// searched as well as the inventory.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUALEICHUIGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// The new stack already has a count of 1; giveItemToPlayer puts it in the
				// inventory or drops it at the player when there is no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LEICHUIGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Only the server side sends the message, and false puts it in chat rather than the
			// action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 5 earns the 0.5 liupai_leidao bonus.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_leidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_leidao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// fresh item: start refining with full progress to go
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && (itemstack.getDamageValue() == 0)) {
			// 100 is the work left: at zhuanshu 1 the companion procedure removes 1 per call, so
			// 99 calls bring it to the finish threshold of 1.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(_tagName, _tagValue);
				});
			}
		}
	}
}
