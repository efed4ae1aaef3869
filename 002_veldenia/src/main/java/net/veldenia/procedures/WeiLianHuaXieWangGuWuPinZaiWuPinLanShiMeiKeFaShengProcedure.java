/*
 * Runs each tick for an inventory stack, using a boolean `lh` in its custom data together with its
 * damage value as a two-state cycle. A stack with `lh` false and damage 0 is armed: its damage is
 * set to 100 and `lh` to true. An armed stack of an item type held in the main hand, with damage
 * at most 1, is finished. Finishing clears `lh`, removes this stack and gives one XIE_WANG_GU
 * item.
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

public class WeiLianHuaXieWangGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean returns false when the key is missing, so a stack without the tag counts as
		// unarmed.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == true) {
			if (((entity instanceof LivingEntity _livingEntity72 ? _livingEntity72.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false) == true && itemstack.getDamageValue() <= 1) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
				// Only this ticking stack matches, so no other copy of the item is taken.
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(
							p -> p == itemstack && new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XIE_WANG_GU.get()).getItem() == p.getItem(),
							1, _player.inventoryMenu.getCraftSlots());
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_WANG_GU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer drops the item at the player when the inventory has no
					// room.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70bc\u5316\u6210\u529f"), false);
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_xuedao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xuedao + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Reads the tag again instead of using an else, so it sees the false written above in the
		// same call. A stack finished at damage 0 is therefore armed again at once, while one
		// finished at damage 1 is not.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("lh") == false) {
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
