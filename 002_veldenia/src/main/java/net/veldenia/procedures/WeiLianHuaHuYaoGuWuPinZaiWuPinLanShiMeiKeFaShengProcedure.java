/*
 * Turns a charged stack into a HU_YAO_GU item once its damage has worn down, and re-arms uncharged
 * stacks. Both steps run only when the entity lacks the CHENMO effect. If the lh flag is true, the
 * stack's item matches the main-hand item and damage is 0 or 1, the flag is cleared. One of that
 * exact stack is then taken from the player, the reward is given, and a flash and a chat message
 * follow; zhuanshu 2 also raises liupai_bianhuadao. A stack with lh false and damage 0 becomes
 * damage 100 with lh true.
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

public class WeiLianHuaHuYaoGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing lh key reads as false, so new stacks skip conversion and can only be armed
		// below.
		if (!(((entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO)))) && (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)) {
			if ((((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) && (itemstack.getDamageValue() <= 1)) {
				{
					boolean _value = false;
					// The flag is cleared before anything else so that a later call cannot convert
					// this stack again.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _value));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HU_YAO_GU.get());
					// Takes one item from this exact stack.
					_player.getInventory()
							.clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_YAO_GU.get()).copy();
						_setstack.setCount(1);
						// Any part that does not fit in the inventory is dropped into the world.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu exactly 2 gets the 0.2 bonus.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bianhuadao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao) + 0.2);
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The same CHENMO gate applies here. Because this check follows the first branch, a stack
		// just cleared with damage 0 is re-armed to 100 in the same call.
		if (!(((entity instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(VeldeniaModMobEffects.CHENMO)))) && (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false)) {
			if ((itemstack.getDamageValue()) == 0) {
				itemstack.setDamageValue(100);
				{
					boolean _value = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _value));
				}
			}
		}
	}
}
