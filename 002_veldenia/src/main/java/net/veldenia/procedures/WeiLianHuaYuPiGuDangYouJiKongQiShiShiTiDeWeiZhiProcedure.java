/*
 * Drives a two-state cycle on an item stack using the boolean custom-data key lh and the damage
 * value. When lh is false and damage is 0, it sets damage to 100 and lh to true. When lh is true,
 * the item type is in the main hand and damage is at most 1, it clears lh and takes one item from
 * the stack. It then gives the player a YU_PI_GU item, shows a flash and a fixed message, and at
 * zhuanshu 1 adds 0.1 to liupai_tudao.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class WeiLianHuaYuPiGuDangYouJiKongQiShiShiTiDeWeiZhiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks that refining has started; finish once damage has been worked down
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && ((entity instanceof LivingEntity _livingEntity0 ? _livingEntity0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				// copyTag returns a copy, so the edited tag must be written back with
				// CustomData.set or the flag would not change on the stack.
				CompoundTag _ntag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				_ntag.putBoolean(_tagName, false);
				CustomData.set(DataComponents.CUSTOM_DATA, itemstack, _ntag);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_YU_PI_GU.get());
				// Removes one from this exact stack, leaving other copies of the item untouched.
				itemstack.shrink(1);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_PI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The false flag sends the message to chat rather than the action bar, and the
			// client-side check keeps it to the server.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_tudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_tudao + 0.1D;
					_vars.markSyncDirty();
				}
			}
		}
		// This check runs after the finishing block in the same call, so a stack finished at
		// damage 0 that still holds items after shrinking is re-armed at once. A stack finished at
		// damage 1 stays idle until its damage reaches 0.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				CompoundTag _ntag = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				_ntag.putBoolean(_tagName, true);
				CustomData.set(DataComponents.CUSTOM_DATA, itemstack, _ntag);
			}
		}
	}
}
