/*
 * Drives a two-state cycle kept in the stack's custom data under "lh". When "lh" is false and
 * damage is 0, the stack is primed to damage 100 and flagged. Once the flag is set, the stack is
 * in the main hand and damage has fallen to 1 or less, the stack is removed and a DA_DU_WA_3 is
 * given in its place.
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

public class WeiLianHuaDaDuWa3WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _livGetMainHand ? _livGetMainHand.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1))) {
			{
				boolean _setval = false;
				// The flag is cleared before removal so the conversion branch cannot fire again
				// for the same stack.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, customData -> customData.putBoolean("lh", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (itemstack);
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer adds the new item to the inventory and drops it at the player
				// when there is no room.
				ItemStack _setstack = ((new ItemStack(VeldeniaModItems.DA_DU_WA_3.get())).copy());
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1.0, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu 3 adds 0.3 to liupai_yudao. Other tiers just get the item.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yudao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// A stack with no "lh" entry reads as false, so at damage 0 it is set to 100 and flagged.
		// It must then be worn down to 1 or below before it converts.
		if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, customData -> customData.putBoolean("lh", _setval));
			}
		}
	}
}
