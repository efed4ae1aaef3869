/*
 * Runs a two-stage refinement on a held stack, using its damage bar and a boolean "lh" in its
 * custom data. A stack with "lh" false and damage 0 is set to damage 100 with "lh" true, and the
 * companion air-use procedure then lowers that damage. Once "lh" is true, damage is at most 1 and
 * the same item is in the main hand, "lh" is cleared, this stack is taken from a player, one
 * JINZHONGGU is given, a flash and a message are shown, and at zhuanshu 4 liupai_jindao rises.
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

public class WeilianhuajinzhongguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// refinement finished while held: swap the unrefined item for the refined one
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") && (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// Clearing "lh" before anything else keeps a later call from treating this stack
				// as finished again.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// This stack only supplies the item type for the removal predicate, so a stack of
				// any other item is left alone; at most one item is removed.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAJINZHONGGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JINZHONGGU.get()).copy();
				_setstack.setCount(1);
				// Gives exactly one refined item; giveItemToPlayer puts it in the inventory or
				// drops it at the player when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The server-side guard keeps the fixed message from appearing twice; false sends it
			// to chat, not the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 4 earns the 0.4 bonus; markSyncDirty flags the changed
			// attachment for syncing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// not yet refining: fill the damage bar and mark refinement as started
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			// 100 is the amount the air-use procedure must work off: at 1 per call, reaching the
			// finish threshold of 1 takes 99 calls.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
