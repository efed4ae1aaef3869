/*
 * Runs both ends of a refinement cycle for an item stack as it ticks in the inventory, keeping its
 * state in the custom-data flag "lh" and the damage value. A stack with lh false and damage 0 is
 * armed: damage becomes 100 and lh becomes true.
 * WeiLianHuaFenMieGuYouJiKongQiShiShiTiDeWeiZhiProcedure lowers that damage. Once lh is true, the
 * stack is held in the main hand and damage is at most 1, this call ends the cycle. It removes the
 * stack, gives one FEN_MIE_GU, flashes and messages the player, and rewards zhuanshu 5.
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

public class WeiLianHuaFenMieGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity,
			ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks an item that is currently being refined
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack
						.getItem())
						&& itemstack.getDamageValue() <= 1)) {
			{
				// lh is cleared first, so any later call on this stack treats it as not refining.
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (itemstack);
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// A new one-count FEN_MIE_GU stack. giveItemToPlayer drops it at the player if the
				// inventory has no room.
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.FEN_MIE_GU.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			// Only zhuanshu 5 gains liupai_yandao, 0.5 per finished refinement.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_yandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_yandao
							+ (0.5);
					_vars.markSyncDirty();
				}
			}
		}
		// getBoolean reads a missing lh as false, so a stack with no custom data and damage 0 is
		// armed here. This test runs after the completion block, so a stack that finished at
		// damage 0 also meets it in the same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
