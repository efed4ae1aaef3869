/*
 * Runs a two-state cycle on a stack, kept as the boolean "lh" in its custom data. When "lh" is
 * false and damage is 0, the stack is armed: damage is set to 100 and "lh" becomes true. When "lh"
 * is true, the main hand holds the same item, and damage is at most 1, the cycle completes. For a
 * player, the WEI_LIAN_HUA_XI_GU stack is removed and one XI_GU is given. A flash, a message and a
 * zhuanshu-1 bonus follow.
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

public class WeiLianHuaXiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// copyTag reads a copy, so this check never alters the stack. A missing "lh" key reads as
		// false, so a fresh stack takes the arming branch below.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
				{
					// Clearing "lh" first means the second block sees false. If damage is exactly
					// 0 here, that block re-arms this same stack object to damage 100 in the same
					// call.
					boolean _setval = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XI_GU.get()).copy();
					_setstack.setCount(1);
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XI_GU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer drops the stack into the world if the inventory has no room
					// for it.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The client check keeps the fixed literal message from showing twice when the
				// code runs on both sides. Passing false sends it to chat rather than the action
				// bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((("\u70bc\u5316\u6210\u529f"))), false);
				// Only zhuanshu 1 gains 0.1 liupai_qidao; other values get the item without the
				// bonus.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_qidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_qidao + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			if (itemstack.getDamageValue() == 0) {
				// 100 is the starting damage that the zhenyuan-spending procedures in this
				// document count down toward the damage <= 1 threshold.
				itemstack.setDamageValue((100));
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
