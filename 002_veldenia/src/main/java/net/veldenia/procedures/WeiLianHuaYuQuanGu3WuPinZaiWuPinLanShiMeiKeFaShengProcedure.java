/*
 * Drives a refining cycle for one item stack through the boolean "lh" in its custom data. An
 * unflagged stack at damage 0 is flagged and set to damage 100, and other code works that damage
 * down. When a flagged stack is at damage 1 or less and an item of its type is in the main hand,
 * the flag is cleared and the stack is taken from a player's inventory. One YU_QUAN_GU_3 is given
 * in its place, and zhuanshu 3 earns a liupai_nudao bonus.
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

public class WeiLianHuaYuQuanGu3WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining is complete once the held item's damage has been worked down to 1 or less
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem())
						&& (itemstack.getDamageValue()) <= 1)) {
			{
				// Clearing lh first stops this block from firing twice for one stack, and the
				// re-arming test further down then sees false within this same call.
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_QUAN_GU_3.get()).getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			// giveItemToPlayer adds the new single item to the inventory, or drops it at the
			// player when it does not fit.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_QUAN_GU_3.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 3 adds 0.3; a player with any other value still gets the
			// item but no bonus.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// A fresh item starts the refining process at full damage
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false
				&& (itemstack.getDamageValue()) == 0) {
			// A flagged stack never matches here, so work in progress is never reset; only an
			// unflagged stack at damage 0 restarts at 100.
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
