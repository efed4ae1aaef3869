/*
 * Converts an armed item stack into one QIAN_SHOU_SHI_XIN_GU once its damage has been worked down,
 * and arms fresh stacks. Progress is kept on the stack itself, as a boolean "lh" in its custom
 * data together with the damage value. A stack whose "lh" is not true and whose damage is 0 is
 * armed: it gets damage 100 and "lh" true. An armed stack converts when its damage is 1 or less
 * while an item of the same type is in the main hand. On conversion the flag is cleared, one new
 * item is given, a message appears and, at zhuanshu 3, liupai_nudao rises.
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

public class WeiLianHuaQianShouShiXinGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// The main hand is compared by item type only, so another stack of the same item also
			// passes. Damage of 1 or less counts as finished, for example 100 lowered to 1 or to
			// 0.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == (itemstack).getItem()
					&& (itemstack.getDamageValue() <= 1))) {
				{
					// The flag is cleared before anything else, so the same stack cannot pass this
					// branch again on a later call.
					boolean _setval = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_QIAN_SHOU_SHI_XIN_GU.get());
					// The predicate matches by identity (p == itemstack), so only this exact stack
					// loses one item, searched in the inventory and the crafting grid slots.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.QIAN_SHOU_SHI_XIN_GU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the single new item in the inventory, or drops it near
					// the player when there is no room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only on the server side, so it shows once, and it goes to
				// chat because overlay is false.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu exactly 3 earns the 0.3 bonus. markSyncDirty flags the changed
				// player variables for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.3d;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// This check runs after the conversion block and reads the flag as it now stands. Arming
		// needs damage exactly 0, so a finished stack at damage 1 with its flag cleared is left as
		// it is.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && itemstack.getDamageValue() == 0) {
			(itemstack).setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
