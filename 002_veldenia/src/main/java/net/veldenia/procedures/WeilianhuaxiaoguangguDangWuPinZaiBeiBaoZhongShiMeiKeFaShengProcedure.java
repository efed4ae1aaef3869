/*
 * Arms, and later completes, one stack through its damage value and the custom-data flag "lh". A
 * stack with lh false and damage 0 gets damage 100 and lh true. An armed stack held in the main
 * hand with damage 1 or less has lh cleared and is removed from the inventory. One XIAOGUANGGU is
 * then given, a flash and a fixed message are shown, and liupai_guangdao rises by 0.1 when
 * zhuanshu is 1.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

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

public class WeilianhuaxiaoguangguDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the item type is compared with the main-hand item, so the check also passes if a
		// different stack of this item is held.
		if (((itemstack).getComponents().getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem()) == true
				&& (itemstack.getDamageValue() <= 1))) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				// The flag is cleared through CustomData.update, since changes to the tag from
				// copyTag would not reach the stack.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAXIAOGUANGGU.get());
				Predicate<ItemStack> predicate = p -> p == itemstack && _setstack.getItem() == p.getItem();
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(predicate, 1/* 自定义堆叠数量 */, _player.inventoryMenu.getCraftSlots());
			}
			// The new item goes into the inventory, or is dropped near the player when the
			// inventory is full.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new Object() {
					public ItemStack getStack() {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAOGUANGGU.get());
						_setstack.setCount(1);
						return _setstack;
					}
				}.getStack());
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is skipped on the client so it is sent only once, to chat because
			// overlay is false.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu 1 earns the 0.1 liupai_guangdao increase. Every other value completes
			// without it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_guangdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_guangdao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// The arming step comes after completion in the same call and sees any lh change made
		// there. It needs damage of exactly 0, not 1 or less.
		if ((((itemstack).getComponents().getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false && (itemstack.getDamageValue()) == 0)) {
			itemstack.setDamageValue(100);
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
