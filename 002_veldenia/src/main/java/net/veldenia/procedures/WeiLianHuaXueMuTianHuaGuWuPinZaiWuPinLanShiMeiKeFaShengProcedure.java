/*
 * Finishes a stack once three things hold: it carries the lh flag, an item of its type is in the
 * main hand, and its damage value is 1 or less. The flag is then cleared, this exact stack is
 * taken from the player, and one XUE_MU_TIAN_HUA_GU is given with a success message. A stack with
 * no lh flag and damage 0 is set to damage 100 and flagged, which starts the countdown that other
 * procedures lower.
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

public class WeiLianHuaXueMuTianHuaGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean returns false when the tag has no lh key, so a stack with no custom data
		// never converts.
		boolean shouldTransform = ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == true)
				&& ((entity instanceof LivingEntity _livingEntity3 ? _livingEntity3.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
				&& (itemstack.getDamageValue() <= 1);
		if (shouldTransform) {
			// 清除炼化标记
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			// Only this ticking stack matches, so no other copy of the item is taken.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XUE_MU_TIAN_HUA_GU.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XUE_MU_TIAN_HUA_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the new item into the inventory, or drops it near the
				// player when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only when the code runs on the server side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			// Only at zhuanshu 5 does a finished stack add 0.5 to liupai_xuedao. Other zhuanshu
			// values add nothing.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// 初始化自定义标记
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			// This runs after the conversion block on every call, so a fresh stack is marked here
			// and can only convert on a later call.
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
