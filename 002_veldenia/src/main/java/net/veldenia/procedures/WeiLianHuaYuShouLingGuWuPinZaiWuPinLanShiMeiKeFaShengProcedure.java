/*
 * Swaps the given stack for a YU_SHOU_LING_GU item once its damage countdown is done, and starts
 * the countdown on a stack that has none. The custom-data flag "lh" set means a countdown is
 * running, and the swap fires at damage 1 or less with the item in the main hand.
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

public class WeiLianHuaYuShouLingGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// copyTag reads a copy of the custom data, so this check leaves the stack unchanged;
		// CustomData.update below is what writes to it.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
				{
					String _tagName = "lh";
					_tag.putBoolean(_tagName, false);
				}
			});
			if (entity instanceof Player _player) {
				// Removes at most one item, and the crafting grid passed as the last argument is
				// searched too.
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YU_SHOU_LING_GU.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// giveItemToPlayer puts the new item in the inventory, or drops it by the player if it
			// does not fit.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack((VeldeniaModItems.YU_SHOU_LING_GU.get())).copy());
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// At zhuanshu 1 each conversion adds 0.1 to liupai_nudao; other tiers gain nothing
			// here.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// A new stack with no custom data reads lh as false and has damage 0, so its first call
		// lands here.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> {
				{
					String _tagName = "lh";
					_tag.putBoolean(_tagName, true);
				}
			});
		}
	}
}
