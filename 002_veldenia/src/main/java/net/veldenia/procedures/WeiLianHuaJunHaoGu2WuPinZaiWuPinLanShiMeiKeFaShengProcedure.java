/*
 * Arms new stacks of an item and later swaps a worn-down stack for a different item. A stack with
 * damage 0 and no true "lh" flag gets damage 100 and "lh" set to true. The main-hand procedure
 * below then lowers that damage. Once the flag is set, the item is held in the main hand and
 * damage is 1 or less, this code clears the flag, removes the stack and gives one JUN_HAO_GU_2. It
 * also shows a flash particle and a message.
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

public class WeiLianHuaJunHaoGu2WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean reads a missing key as false, so a stack that was never armed skips this
		// block and reaches the arming step at the end instead.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			// The hand test compares item types only, so any stack of this item held in the main
			// hand satisfies it. The bound of 1 rather than 0 still lets a stack whose damage
			// stopped at 1 convert.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1)) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (false)));
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU_2.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_2.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only a zhuanshu of exactly 2 adds the 0.2 to liupai_nudao; with any other value
				// the item still converts but no bonus is added.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// This is the arming step. A fresh stack at damage 0 with no flag gets damage 100 and the
		// flag. The main-hand procedure then works that 100 back down toward the threshold of 1
		// checked above.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (true)));
		}
	}
}
