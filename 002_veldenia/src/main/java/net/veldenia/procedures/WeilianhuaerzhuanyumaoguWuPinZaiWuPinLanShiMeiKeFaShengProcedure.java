/*
 * Runs each tick for a stack in an inventory and converts it using its damage value and a boolean
 * "lh" flag in its custom data. A stack with no flag and damage 0 is armed: its damage becomes 100
 * and the flag becomes true. WeilianhuaerzhuanyumaoguYouJiKongQiShiShiTiDeWeiZhiProcedure lowers
 * that damage on use. Once an armed stack is held in the main hand with damage 1 or below, it is
 * removed and one ERZHUANYUMAOGU item is given in its place.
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

public class WeilianhuaerzhuanyumaoguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// All three checks must pass: the flag reads true, the main-hand item is this stack's
		// item, and damage is at most 1. A missing "lh" key reads as false, so an unarmed stack
		// never passes.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& (itemstack.getDamageValue() <= 1))) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _t -> _t.putBoolean("lh", false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUAERZHUANYUMAOGU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _entity) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANYUMAOGU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the new item into the inventory and drops it near the
				// player if it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Only the server side sends the success message.
			if (entity instanceof Player _player
					&& !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			// Only zhuanshu 2 earns the 0.2 liupai_yudao bonus on conversion; markSyncDirty marks
			// the changed attachment for syncing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 2) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_yudao + 0.2;
					_vars.markSyncDirty();
				}
			}
		}
		// Arming step. For example, a newly obtained stack with no flag and damage 0 becomes
		// damage 100 with the flag true, and at least 99 points must then be removed before the
		// block above converts it.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false)
				&& (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _t -> _t.putBoolean("lh", true));
		}
	}
}
