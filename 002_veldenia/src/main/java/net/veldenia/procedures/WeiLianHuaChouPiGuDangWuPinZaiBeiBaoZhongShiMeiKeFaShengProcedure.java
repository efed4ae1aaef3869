/*
 * Converts a worn-down stack into CHOU_PI_GU while it is held in the main hand, keeping state in
 * the boolean "lh" custom-data flag and the damage value. An unflagged stack at damage 0 is
 * started at damage 100 with the flag set. Once the stack is flagged and at damage 1 or less, the
 * flag is cleared, this stack is removed, and one CHOU_PI_GU is given. A flash and a fixed message
 * follow, and a zhuanshu 1 player gains 0.1 liupai_dudao.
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

public class WeiLianHuaChouPiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Main-hand matching is by item type only. The damage threshold of 1 or less lets a
		// countdown ending at 1 still finish.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _entHeldItem ? _entHeldItem.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = false;
				// The flag is cleared before removal, so this stack cannot finish a second time on
				// a later call.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEI_LIAN_HUA_CHOU_PI_GU.get()));
				// Matches this exact stack, so only the refined stack is removed from the inventory
				// or craft grid.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.CHOU_PI_GU.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The chat message is sent only when the player's level is not client-side.
			if ((entity instanceof Player _player && !_player.level().isClientSide()))
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), (false));
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Only a zhuanshu of exactly 1 adds 0.1 to liupai_dudao here.
					_vars.liupai_dudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_dudao + 0.1);
					_vars.markSyncDirty();
				}
			}
		}
		// reset progress to 100 damage and flag the stack with "lh"
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			// This runs after the conversion block in the same call. A stack converted at damage 0
			// has just had its flag cleared, so it is reset to 100 and flagged again here.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
