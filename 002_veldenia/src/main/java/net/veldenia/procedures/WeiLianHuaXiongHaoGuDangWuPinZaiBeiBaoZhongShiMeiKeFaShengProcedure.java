/*
 * Tracks a refinement on the given stack, using the boolean custom-data flag lh and the damage
 * value as a countdown, and then swaps the stack for the finished item. When lh is unset and
 * damage is 0, it starts the countdown at 100. When lh is set, the item is in the main hand and
 * damage has fallen to 1 or less, it clears lh, removes this stack and gives one XIONG_HAO_GU. It
 * then shows a flash and a message, and at zhuanshu 1 it adds 0.1 to liupai_lidao.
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

public class WeiLianHuaXiongHaoGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// copyTag reads a copy, so this check never changes the stack, and a missing lh key reads
		// as false.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))) {
			if (((entity instanceof LivingEntity _hasSlotCheck  ? _hasSlotCheck .getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
				if ((itemstack.getDamageValue() <= 1)) {
					String tagName = "lh";
					boolean tagValue = false;
					// lh is cleared before the swap, so this branch runs once per countdown.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIONG_HAO_GU.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.XIONG_HAO_GU.get()).copy();
						_setstack.setCount(1);
						// giveItemToPlayer puts the new stack in the inventory, or drops it near
						// the player when there is no room.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The fixed message is sent only from the server-side call.
					if ((entity instanceof Player _player && !_player.level().isClientSide()))
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// Only zhuanshu 1 gains the 0.1 liupai_lidao bonus; other tiers get the item
					// alone.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
						{
							double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.1;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
			}
		}
		// A fresh stack with no lh tag and damage 0 starts here: damage goes to 100 and lh to
		// true. This check runs after the block above, so a call that refines a stack at damage 0
		// also enters here and sets that same stack object back to 100 with lh true.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			String tagName = "lh";
			boolean tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
		}
	}
}
