/*
 * Runs the refinement state of the stack, kept as an lh flag in CUSTOM_DATA plus its damage value,
 * and does nothing while the entity has CHENMO. A stack without lh and at damage 0 is armed at
 * damage 100 with lh true. An armed stack at damage 1 or less, with its item type in the main
 * hand, is swapped for one ZOU_XUE_GU.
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

public class WeiLianHuaZouXueGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is present, neither the conversion nor the arming runs, so the stack stays
		// unchanged.
		if (!((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO) : false))) {
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true) {
				// The hand check compares item types only, while the damage check reads this
				// stack.
				if (((((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) == true)
						&& (itemstack.getDamageValue() <= 1) == true) {
					{
						// Clears lh before the stack is taken out and the reward is given.
						boolean _setval = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_ZOU_XUE_GU.get());

						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.ZOU_XUE_GU.get()).copy();
						_setstack.setCount(1);
						// giveItemToPlayer stores the new stack, or drops it at the player if the
						// inventory is full.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// Sends the message from the server side only, into chat.
					if ((entity instanceof Player _player && !_player.level().isClientSide()))
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// Only zhuanshu equal to 2 adds 0.2 to liupai_xuedao.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 2) {
						{
							double _setval = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao) + 0.2);
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xuedao = _setval;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
					}
				}
			}
			// A missing lh reads as false, so a new stack at damage 0 is armed here. Once lh is
			// true, this block waits until lh is cleared.
			if ((!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) && itemstack.getDamageValue() == 0) == true) {
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
