/*
 * This runs on each inventory tick for the item and drives a two-state refining cycle kept in the
 * stack's custom-data boolean "lh". A stack with lh false or missing and damage 0 is armed: its
 * damage jumps to 100 and lh becomes true. Once other code has brought the damage down to at most
 * 1 while the item is held in the main hand, the armed stack is consumed and a BINGWENSHIGU is
 * given. A message is shown, and at zhuanshu 5 liupai_bianhuadao rises by 0.5. Nothing happens
 * while the holder has the CHENMO effect.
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

public class WeilianhuabingwenshiWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt15 && _livEnt15.hasEffect(VeldeniaModMobEffects.CHENMO)) == false) {
			// Damage 1 counts as finished as well as 0. The main-hand check compares item types,
			// not stack identity.
			if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true && ((entity instanceof LivingEntity _livEnt16 ? _livEnt16.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1))) {
				// lh is cleared first so the completion cannot repeat on later ticks, even for a
				// non-player holder whose stack is not removed.
				String tagName = "lh";
				boolean tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(tagName, tagValue);
				});
				if (entity instanceof Player _player) {
					// With a limit of 1, only a single item is taken from the stack; the search
					// also covers the crafting grid.
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUABINGWENSHI.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// giveItemToPlayer puts the one new item into the inventory and drops it near
					// the player if it does not fit.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BINGWENSHIGU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao) + 0.5;
						_vars.markSyncDirty();
					}
				}
			}
			// A missing lh reads as false, so a fresh stack at damage 0 is armed here. Arming sets
			// damage to 100, so completion can only happen on a later call.
			if (!(((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true) && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				String tagName = "lh";
				boolean tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean(tagName, tagValue);
				});
			}
		}
	}
}
