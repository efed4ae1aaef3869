/*
 * Runs the start and end of a refining cycle for a stack and skips everything while a living
 * entity has CHENMO. When "lh" is set, the item is in the main hand and damage is down to 1 or
 * less, it clears "lh" and removes this exact stack from the player's inventory. It then gives one
 * XIAOZHIGU, shows a flash and a message, and adds 0.1 to liupai_zhidao at zhuanshu 1. When "lh"
 * is clear and damage is 0, it sets damage to 100 and sets "lh", which starts a new cycle for the
 * held-item procedure to count down.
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

import java.util.function.Predicate;

public class WeilianhuaxiaozhiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) {
		} else {
			// "lh" marks that refining has started; damage counts down the remaining progress
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
				{
					final String _tagName = "lh";
					final boolean _tagValue = false;
					// Resetting the flag first stops the reward from repeating while the damage
					// stays at 1 or less.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAXIAOZHIGU.get());
					Predicate<ItemStack> _toRemovePredicate = new Predicate<>() {
						@Override
						public boolean test(ItemStack stackToRemove) {
							return stackToRemove == itemstack && _setstack.getItem() == stackToRemove.getItem();
						}
					};
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(_toRemovePredicate, 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAOZHIGU.get()).copy();
					_setstack.setCount(1);
					// The reward goes to the inventory, or is dropped by giveItemToPlayer if the
					// inventory is full.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Limited to the server so that the chat message appears only once.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// The liupai_zhidao gain needs zhuanshu to be exactly 1.0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
			// Because this follows the finish block, a stack that just completed at damage 0 meets
			// this condition in the same call.
			if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
				// Damage 100 is the full amount the held-item procedure has to lower before the
				// finish check at 1 or less succeeds.
				itemstack.setDamageValue(100);
				{
					final String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
