/*
 * Runs the refining cycle of a stack through a boolean "lh" flag in its custom data. Unlike the
 * cunyuan procedure, no mob effect gates it. An unflagged stack at damage 0 is armed with damage
 * 100 and the flag set. A flagged stack held in the main hand with damage of 1 or less has its
 * flag cleared and is removed from a player. The player then gets one FANRAN_GU, a flash and a
 * message, plus 0.2 liupai_yuedao at zhuanshu 2.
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

public class WeiLianhuafanranGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// copyTag returns a copy, so reading leaves the stack unchanged; a missing key reads as
		// false.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			// The main-hand test compares item types, and damage of 1 or less counts as finished.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1) {
				{
					// Clearing happens for any entity, but removal and the reward below apply only
					// to a Player.
					boolean _setval = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("lh", _setval));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIANHUAFANRAN_GU.get()));
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack((VeldeniaModItems.FANRAN_GU.get())).copy();
					_setstack.setCount(1);
					// giveItemToPlayer drops whatever does not fit near the player.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// Sent only on the server side so it shows once; false sends it to chat rather
				// than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_yuedao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yuedao + 0.2;
						_vars.markSyncDirty();
					}
				}
			}
		}
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			// Arming needs damage of exactly 0; setting 100 gives the cycle 100 points to work
			// down.
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					boolean _setval = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean("lh", _setval));
				}
			}
		}
	}
}
