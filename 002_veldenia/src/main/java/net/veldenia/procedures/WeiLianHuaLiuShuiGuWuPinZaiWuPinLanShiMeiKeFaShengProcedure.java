/*
 * Arms a stack by setting its damage to 100 and its "lh" flag when the flag is clear and damage is
 * 0. When the flag is set, the same item type is in the main hand and damage is 0 or 1, it clears
 * the flag and swaps the stack for one LIU_SHUI_GU. It then flashes, messages the player and, at
 * zhuanshu 1, raises liupai_shuidao by 0.1.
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

public class WeiLianHuaLiuShuiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& (entity instanceof LivingEntity _livEnt0 ? _livEnt0.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
				&& (itemstack
						.getDamageValue() <= (double) 1)) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				// Clearing the flag first stops a stack that stays in place from completing twice.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_LIU_SHUI_GU.get()));
				// The filter requires identity with this stack as well as the
				// WEI_LIAN_HUA_LIU_SHUI_GU item, so other stacks of that item are left alone. The
				// limit takes one item.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// The copy of a freshly built stack and the count of 1 yield a single new
				// LIU_SHUI_GU.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.LIU_SHUI_GU.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The flash is spawned through the level directly, with a velocity of (0, 1, 0).
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == (double) 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& (itemstack
						.getDamageValue() == 0)) {
			// This is reached in the same call after a completion at damage 0, since the flag was
			// just cleared.
			itemstack.setDamageValue(100);
			final String _tagName = "lh";
			final boolean _tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
		}
	}
}
