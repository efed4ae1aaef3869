/*
 * Drives the start and end of refining this unrefined gu on each inventory tick, while the use
 * procedure lowers its damage value in between. A fresh stack (flag "lh" unset, damage 0) is armed
 * with damage 100 and the flag set to true. When the flag is set, the item type is in the main
 * hand and damage is at most 1, the flag is cleared and this exact stack is removed. One refined
 * gu is then given, followed by a flash, a message and, at zhuanshu 4, a liupai_bianhuadao bonus.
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

public class WeilianhuayunfengkuiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refinement finished: swap the unrefined gu in hand for the refined one
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& (itemstack.getDamageValue() <= 1))) {
			{
				// Clearing the flag first keeps this stack from matching the finish branch again
				// unless it is re-armed.
				String _tagName = "lh";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAYUNFENGKUIGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// A new single refined gu stack is inserted into the player's inventory by
			// giveItemToPlayer.
			if (entity instanceof Player _player) {
				ItemStack stackToGive = new ItemStack(VeldeniaModItems.YUNFENGKUIGU.get()).copy();
				stackToGive.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, stackToGive);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is only sent when not on the client side. The false argument puts it in
			// chat, not the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
			// The +0.4 to liupai_bianhuadao applies only at zhuanshu 4 and is written to the
			// entity's attached data object.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_bianhuadao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// Fresh item: start refinement at full damage
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (itemstack.getDamageValue() == 0)) {
			// Damage 100 is the refinement left to do. Uses count it down, and only the flag
			// separates a finished stack near 0 from a fresh one at 0.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
