/*
 * Runs the finishing side of a refinement that is stored in one item stack, and is called with the
 * stack and the entity holding it. A stack with damage 0 and no "lh" flag is started by setting
 * damage to 100 and setting the flag. A separate procedure lowers that damage while zhenyuan is
 * spent. Once damage is at most 1 and an item of the same type is in the main hand, this code
 * clears the flag, swaps the stack for one refined item, and may raise liupai_zhidao. The
 * finishing check runs before the start check in each call.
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

public class WeilianhuazhiliaoguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a refinement in progress; damage counts down to completion
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			// Clearing the flag first keeps this branch from matching the same stack again until a
			// new refinement starts.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			if (entity instanceof Player _players) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAZHILIAOGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_players.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _players.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHILIAOGU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the single refined item into the inventory, and drops it
				// at the player if no slot can take it.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The chat message is sent only from the server side, so it shows once.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 2 earns the 0.2 liupai_zhidao bonus per finished refinement.
			// markSyncDirty flags the changed variables for syncing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
		// If the finish happened at damage 0, this block also runs in the same call and sets the
		// flag and damage 100 again on the same stack object. If the finish happened at damage 1,
		// this block does not fire.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
