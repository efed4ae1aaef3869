/*
 * Runs a two-stage refining cycle on a stack, using the boolean custom-data flag "lh" and the
 * damage value as a countdown. Each call first checks for completion: the flag is set, the item is
 * held in the main hand and damage is at most 1. On completion it clears the flag, replaces this
 * stack with one BAINIANSHOUGU, shows a flash and a fixed message, and may raise liupai_tiandao.
 * It then arms an unflagged stack at damage 0.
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

public class WeilianhuabainianshouguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			String _tagName = "lh";
			// getBoolean gives false for a missing key, so a stack with no custom data counts as
			// not refining.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(_tagName) && ((entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
				{
					boolean _setval = false;
					final String _tagName2 = "lh";
					{
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName2, _setval));
					}
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUABAINIANSHOUGU.get());
					// The predicate matches this exact stack by reference, so only it loses one
					// item, searched across the inventory and the crafting grid. Other stacks of
					// the same item are left alone.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BAINIANSHOUGU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer inserts the result into the inventory, dropping it if there
					// is no room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if ((entity instanceof Player _player && !_player.level().isClientSide()))
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu 3 gains 0.3 liupai_tiandao; other values receive the item alone.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_tiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_tiandao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
		}
		{
			// Start refining: the damage value counts down to completion
			String _tagName = "lh";
			// Arming sets damage to 100 and the flag to true. Because this block runs after the
			// completion block, a stack that finished at damage 0 is armed again on this same
			// stack object during the same call.
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(_tagName) && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					final String _tagName3 = "lh";
					{
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName3, _setval));
					}
				}
			}
		}
	}
}
