/*
 * Runs the same arm-and-convert cycle on the "lh" custom-data flag as the Gu3 inventory procedure,
 * here turning WEI_LIANHUASHENGLIAN_GU_4 into SHENGLIAN_GU_4. There is no CHENMO check, so it runs
 * whatever effects the entity has. Conversion is tested before arming, and only a zhuanshu of
 * exactly 4 gains 0.4 liupai_liandao.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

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

public class WeiLianhuashenglianGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// An armed stack must fall from 100 to a damage of 1 or less, with its item in the main
		// hand, before it converts.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
				.getBoolean("lh")
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1))) {
			{
				boolean _setval = false;
				// Clearing the flag first means the stack is no longer armed even if the removal
				// below matches nothing.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIANHUASHENGLIAN_GU_4.get());
				Predicate<ItemStack> _matcher = stackToRemove -> stackToRemove == itemstack && _setstack.getItem() == stackToRemove.getItem();
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(_matcher, 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// A fresh single item is given. giveItemToPlayer drops it into the world when the
				// inventory is full.
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHENGLIAN_GU_4.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only from the server side and goes to chat, not the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// This is checked after conversion, so a stack armed here with damage 100 cannot also
		// convert in the same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()
				.getBoolean("lh")
				&& itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
