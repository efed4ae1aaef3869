/*
 * Converts a stack carrying the custom-data boolean lh into a fresh YU_YING_GU_4. This happens
 * once the stack is in the main hand and its damage value is 1 or less. The flag is cleared, that
 * exact stack is removed from the player's inventory, and the new item is given. A second branch
 * arms an unflagged stack at damage 0 by setting damage to 100 and lh to true, so it starts far
 * from the threshold.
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

public class WeiLianHuaYuYingGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean yields false when lh is absent, so a stack never armed skips this branch.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((((entity instanceof LivingEntity _livEnt11 ? _livEnt11.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) ? true : false) && (itemstack.getDamageValue() <= 1))) {
			{
				String _tagName = "lh";
				boolean _tagValue = (false);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _nbt -> _nbt.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && itemstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_YING_GU_4.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts into the inventory or drops the item at the player when
				// there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a player at zhuanshu 4 gains 0.4 liupai_nudao from the conversion.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_nudao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// lh is read again here, after the branch above may have cleared it.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _nbt -> _nbt.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
