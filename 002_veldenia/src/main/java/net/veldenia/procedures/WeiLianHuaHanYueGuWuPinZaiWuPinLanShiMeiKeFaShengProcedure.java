/*
 * Finishes a two-state process on a held stack whose state is kept in the boolean custom-data key
 * "lh". The stack must have the flag set, the same item type must be in the main hand, and damage
 * must be at most 1. When all three hold, the flag is cleared, one of the stack is removed, one
 * HAN_YUE_GU item is given, and a flash and chat message follow. liupai_lidao rises by 0.5 at
 * zhuanshu 5. A second check re-arms a stack whose flag is false and whose damage is 0.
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

public class WeiLianHuaHanYueGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types only, so any stack of the same item there passes;
		// a non-living entity is compared through ItemStack.EMPTY.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()
				&& (itemstack.getDamageValue() <= 1)) {
			{
				// Clearing the flag first means later calls skip this branch until the stack is
				// re-armed below.
				String call_tagName = "lh";
				boolean call_tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(call_tagName, call_tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HAN_YUE_GU.get());
				// Removes one item from this exact stack, and the crafting grid
				// is searched too.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// One fresh item is given; giveItemToPlayer drops it near the player if the
				// inventory cannot take it.
				ItemStack TempItemStack = new ItemStack(VeldeniaModItems.HAN_YUE_GU.get()).copy();
				TempItemStack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, TempItemStack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Sent only on the logical server side, with false so it goes to chat rather than the
			// action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 5 earns the bonus; other values complete without it.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_lidao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// A missing "lh" key reads as false, so a stack with damage 0 and no flag is armed to
		// damage 100. Damage must then fall to 1 or less before the branch above fires.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String call_tagName = "lh";
				boolean call_tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(call_tagName, call_tagValue));
			}
		}
	}
}
