/*
 * Completes or arms a stack whose state is held in the boolean lh in its custom data. An armed
 * stack held in the main hand at damage 1 or less is converted. Its flag is cleared, this stack is
 * taken from a player's inventory, one YU_HU_GU_5 is handed over, a flash and message follow, and
 * zhuanshu 5 adds 0.5 to liupai_nudao. An unarmed stack at damage 0 is set to 100 and armed.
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

public class WeiLianHuaYuHuGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(("lh")))
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& itemstack.getDamageValue() <= 1)) {
			// Clearing lh here means the arming check below, which runs later in this same call,
			// sees the flag as false.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_YU_HU_GU_5.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.YU_HU_GU_5.get())).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the stack in the inventory, or drops it when there is no
				// room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The false argument sends to chat rather than the action bar; the client-side check
			// keeps the send to the server.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				{
					double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao + 0.5;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
		// getBoolean reads a missing lh as false, so a new stack at damage 0 is armed here. Its
		// damage of 100 is what must be worked down to 1 or less before the block above fires.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(("lh"))) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
