/*
 * Drives a stack through a two-state cycle kept in the boolean custom-data tag lh. With lh false
 * and damage 0, the stack is set to damage 100 and lh true. When an lh-true stack in the main hand
 * reaches damage 1 or less, lh is cleared, the stack is removed from the player's inventory and
 * one YINGQIGU is given. Nothing runs while the entity has CHENMO.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class WeiLianHuyingaqiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) {
			// A missing lh key reads as false, so untagged stacks are handled only by the arming
			// branch below.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && ((entity instanceof LivingEntity _livEnt3
					? _livEnt3.getMainHandItem()
					: ItemStack.EMPTY).getItem() == itemstack.getItem()
					&& (itemstack.getDamageValue() <= 1) == true)) {
				{
					String _tagName = "lh";
					boolean _tagValue = false;
					// The tag is cleared first, and the second check rereads it, so it sees false
					// in this same call.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUYINGAQIGU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player1) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.YINGQIGU.get()).copy();
					_setstack.setCount(1);
					// If the inventory has no room, giveItemToPlayer drops the product at the
					// player.
					ItemHandlerHelper.giveItemToPlayer(_player1, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Sent only on the server side, and to chat because the second argument is false.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// Only a zhuanshu of exactly 3 adds 0.3 to liupai_qidao for each completed
				// conversion.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3d)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// This arms the stack. Damage 0 with lh false becomes damage 100 with lh true, and
			// conversion later requires damage 1 or less.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && (itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
