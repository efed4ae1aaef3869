/*
 * Drives a two-state cycle kept in the stack's boolean custom-data tag lh and its damage value. A
 * stack with lh false and damage 0 is armed: its damage is set to 100 and lh to true. An armed
 * stack of the main-hand item type whose damage has dropped to 1 or less is disarmed, taken out of
 * the inventory and exchanged for one BA_DAO_ZHAN_GU_4.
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

public class WeiLianHuaBaDaoZhanGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// copyTag gives a copy, so the reads here leave the stack unchanged; the writes go through
		// CustomData.update.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				// Clearing lh first keeps this branch from firing again for the same stack.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BA_DAO_ZHAN_GU_4.get());
				// Removes at most one item from this refined stack itself, and also searches the
				// crafting grid.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _pl) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU_4.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts the stack, or drops it at the player when the inventory
				// has no room.
				ItemHandlerHelper.giveItemToPlayer(_pl, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, (x), (y), (z), 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			// Only a zhuanshu of exactly 4 gains 0.4 liupai_daodao; every other tier converts with
			// no gain.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_daodao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_daodao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// lh is read again here, after the block above, so a stack cleared there at damage exactly
		// 0 is re-armed in the same call.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
			(itemstack).setDamageValue(100);
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
