/*
 * Converts an armed stack into one JUN_HAO_GU_5 once its damage falls to 1 or less while the same
 * item is in the main hand, clearing the "lh" flag and removing this stack. A zhuanshu of exactly
 * 5 also adds 0.5 to liupai_nudao. A stack whose flag reads false at damage 0 is armed with a
 * damage of 100 and the flag set true, which starts the countdown that the sibling procedure
 * lowers.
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

public class WeiLianHuaJunHaoGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing flag reads as false, so a stack without custom data skips straight to the
		// arming block below.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			// This is a type match only, so the stack being processed may be in any slot as long
			// as an equal item is held.
			if ((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem())) {
				if (itemstack.getDamageValue() <= 1) {
					{
						String _tagName = "lh";
						boolean _tagValue = false;
						// With the flag cleared, this branch cannot fire again for the stack.
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JUN_HAO_GU_5.get());
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_HAO_GU_5.get()).copy();
						_setstack.setCount(1);
						// Items that do not fit are dropped at the player by giveItemToPlayer.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The message is sent only from the server side, while the flash uses whatever
					// level is passed.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// Only zhuanshu 5 gains liupai_nudao; every other tier still receives the
					// item.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.5;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		// This block rereads the flag, so it runs after the conversion above clears it, and also
		// on a stack that has never been armed.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			if (itemstack.getDamageValue() == 0) {
				// This sets the full count to 100, and setting the flag with it arms the
				// conversion.
				itemstack.setDamageValue(100);
				{
					String _tagName = "lh";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
