/*
 * Converts this stack into one ZI_LI_GENG_SHENG_GU_3 once its damage is at most 1 while it is held
 * in the main hand, using the lh custom-data flag as a two-state switch. On conversion it removes
 * this exact stack, gives the new item, shows a flash and a message, and raises liupai_lidao when
 * zhuanshu is 3. A stack with lh false and damage 0 is armed by setting damage to 100 and lh to
 * true.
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

public class WeiLianHuaZiLiGengShengGu3DangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// Conversion needs lh true, this item type in the main hand, and damage of 1 or 0.
			if (((entity instanceof LivingEntity _livingEntity) ? _livingEntity.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
				{
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_ZI_LI_GENG_SHENG_GU_3.get()));
						// Only this ticking stack matches, so no other copy of the item is taken.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
				}
				{
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack((VeldeniaModItems.ZI_LI_GENG_SHENG_GU_3.get())).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is shown only on the server side, while the flash particle is
				// requested on whichever level was passed.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only a zhuanshu of exactly 3 gets the 0.3 liupai_lidao bonus.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
                        _vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + (0.3);
						_vars.markSyncDirty();
					}
				}
			}
		}
		// Arming: damage 0 with lh false or absent resets damage to 100 and sets lh, so the first
		// block can fire once damage falls back to 1 or below.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
