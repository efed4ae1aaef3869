/*
 * Runs a two-step refining cycle on a stack, driven by the custom-data boolean lh and the damage
 * value. An unmarked stack at damage 0 is set to damage 100 and marked lh. Once a marked stack
 * held in the main hand is down to damage 1 or less, lh is cleared, this exact stack is removed
 * from the player and one LIANSHANGGU_4 is given. A flash, a chat message and, at zhuanshu 4, a
 * liupai_liandao gain follow.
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

public class WeiLianhualianshanggu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// refining finished: swap the unrefined item for the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
						&& itemstack.getDamageValue() <= 1)) {
			// Clearing lh here lets the start check below see an unmarked stack, so a stack at
			// exactly damage 0 is re-marked with damage 100 in this same call.
			String tagName = "lh";
			boolean tagValue = false;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIANHUALIANSHANGGU_4.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer drops the item at the player when the inventory has no room;
				// the count of 1 keeps it a single item.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.LIANSHANGGU_4.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Level.addParticle draws nothing on a server level, so the flash shows only when this
			// runs on the client.
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent from the server side only; false puts it in chat rather than the
			// action bar.
			if ((entity instanceof Player _player && !_player.level().isClientSide()))
				_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
			// The 0.4 liupai_liandao gain applies only at zhuanshu exactly 4.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 4) {
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) + 0.4;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
		// start refining: full damage and mark the stack as refining
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			// getBoolean reads a missing lh as false, so a fresh stack at damage 0 starts here.
			// Damage 100 must fall to 1 or less before the finish branch above fires.
			itemstack.setDamageValue(100);
			String tagName = "lh";
			boolean tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
		}
	}
}
