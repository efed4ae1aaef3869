/*
 * Turns a flagged stack into a finished item while it sits in a player's inventory, and starts a
 * new countdown on an unflagged one. When the "lh" flag is set, an item of the same type is in the
 * main hand and damage is 1 or less, the flag is cleared, this exact stack is removed and one
 * SHUI_HU_GU is given. A flash particle, a chat message and, at zhuanshu 4, a liupai_shuidao bonus
 * follow. When the flag is unset and damage is 0, damage is set to 100 and the flag is set.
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

public class WeiLianHuaShuiHuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main hand is compared by item type only, so another copy held in hand also satisfies
		// it.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)))) {
			if (true) {
				String tag = "lh";
				boolean flag = false;
				{
					ItemStack theStack = itemstack;
					CustomData.update(DataComponents.CUSTOM_DATA, theStack, tag1 -> {
						tag1.putBoolean(tag, flag);
					});
				}
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUI_HU_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && ItemStack.isSameItem(_setstack, p), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_HU_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops at the player whatever the inventory cannot hold.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 4 earns the 0.4 increase, and markSyncDirty flags the
			// variables for syncing.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the first block, so a stack just cleared at damage 0 is flagged again
		// here at damage 100 in the same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			if (true) {
				String tag = "lh";
				boolean flag = true;
				{
					ItemStack theStack = itemstack;
					CustomData.update(DataComponents.CUSTOM_DATA, theStack, tag1 -> {
						tag1.putBoolean(tag, flag);
					});
				}
			}
		}
	}
}
