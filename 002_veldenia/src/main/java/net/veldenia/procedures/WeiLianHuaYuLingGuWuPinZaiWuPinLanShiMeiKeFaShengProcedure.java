/*
 * Checks one stack and drives a two-state cycle kept in its custom-data boolean lh. A stack with
 * lh false and damage 0 is armed: its damage is set to 100 and lh is set true. An armed stack held
 * in the main hand whose damage has fallen to 1 or less is removed and replaced by one YU_LING_GU.
 * The conversion also shows a flash and a chat message, and gives a liupai_nudao bonus at zhuanshu
 * 1.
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

public class WeiLianHuaYuLingGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean yields false when lh is absent, so a new stack skips this block and is armed
		// by the second block.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == true) {
			// The threshold is 1 or less rather than 0 because the use procedures can subtract
			// several points per call.
			if (((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) == true) && (itemstack.getDamageValue() <= 1)) {
				{
					String nbtTagName = "lh";
					final boolean nbtTagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {tag.putBoolean(nbtTagName, nbtTagValue);});
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_LING_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LING_GU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer drops the new item in the world if it does not fit in the
					// inventory.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				// Level.addParticle sends nothing from a server level, so the flash only appears
				// when this runs on the client.
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only on the server side, so it appears once.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼化成功"), false);
				// Only zhuanshu 1 gets the 0.1 increase; other tiers get the item with no bonus.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_nudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_nudao + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// This check rereads lh after the block above, so it sees a value written there in the
		// same call.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) == false) {
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					String nbtTagName = "lh";
					final boolean nbtTagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {tag.putBoolean(nbtTagName, nbtTagValue);});
				}
			}
		}
	}
}
