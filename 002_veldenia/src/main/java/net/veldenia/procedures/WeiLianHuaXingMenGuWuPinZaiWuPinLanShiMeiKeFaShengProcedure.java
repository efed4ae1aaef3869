/*
 * Converts a flagged, worn-down stack into another item, or arms an unflagged fresh one. When the
 * "lh" custom-data flag is true, the item is in the main hand and the damage is at most 1, it
 * clears the flag and removes one item from that exact stack. It then gives one new item, shows a
 * flash and a fixed message and, at zhuanshu 5, adds 0.5 to liupai_xingdao. When the flag is false
 * and the damage is 0, it sets the damage to 100 and the flag to true. No CHENMO check gates
 * either step here.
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

public class WeiLianHuaXingMenGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Item types are compared, not stack identity, so any main-hand stack of the same item
		// satisfies this check.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && (itemstack.getDamageValue() <= 1)))) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// The flag is cleared first so a later call cannot convert this stack a second
				// time.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _setter) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_XING_MEN_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_setter.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _setter.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XING_MEN_GU.get()).copy();
				_setstack.setCount(1);
				// The player receives one new item, which is dropped if the inventory has no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0.0, 1, 0.0);
			if ((entity instanceof Player _player && !_player.level().isClientSide()))
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 5 grants the bonus; any other value converts without it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5.0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_xingdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_xingdao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// Evaluated after the conversion, so a stack converted at damage 0 is armed again in the
		// same call with damage 100 and the flag set to true.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
