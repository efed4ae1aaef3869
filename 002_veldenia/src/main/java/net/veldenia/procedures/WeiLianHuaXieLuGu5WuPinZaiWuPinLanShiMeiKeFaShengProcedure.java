/*
 * Moves one stack through refinement using a boolean "lh" in its custom data together with its
 * damage value, which other procedures wear down. A fresh stack starts at 100 with lh set. When lh
 * is set, the same item is held in the main hand and damage is at most 1, the stack is replaced by
 * one refined item, a flash and chat message follow, and zhuanshu 5 adds to liupai_xuedao. CHENMO
 * blocks everything.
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

public class WeiLianHuaXieLuGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!((entity instanceof LivingEntity _livEnt32 && _livEnt32.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			// Refinement is done once the damage bar is worn down: swap in the refined item
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
					&& (((entity instanceof LivingEntity _mainHand ? _mainHand.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
							&& itemstack.getDamageValue() <= 1)) {
				{
					// lh is cleared before the start block below runs in this same call, so a
					// stack whose damage is exactly 0 is restarted at once.
					String _tagName = "lh";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIE_LU_GU_5.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer fills the inventory and drops any overflow, so a full
					// inventory still yields the item.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_LU_GU_5.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// The bonus needs zhuanshu exactly 5; each completion adds 0.5, so two completions
				// give 1.0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.5;
						_vars.markSyncDirty();
					}
				}
			}
			// Fresh item: start refinement with a full damage bar
			if (((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")))
					&& (itemstack.getDamageValue() == 0))) {
				// Requiring lh unset means a stack worn to 0 outside the main hand keeps lh set
				// and waits to be held, instead of being reset to 100.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
