/*
 * Finishes or arms a countdown stored in an item stack's damage value and its custom-data flag lh.
 * Finishing needs lh set, the same item type in the main hand and damage of 1 or less. It then
 * clears lh, removes this exact stack's item through the player inventory, gives one FAN_SHUI_GU,
 * shows a flash and a chat message, and at zhuanshu 4 adds 0.4 to liupai_shuidao. Arming sets a
 * stack with lh unset and damage 0 to damage 100 with lh true.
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

public class WeiLianHuaFanShuiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A stack without custom data reads as CustomData.EMPTY, whose lh is false, so it cannot
		// finish before it has been armed.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
				.getBoolean("lh")
				&& (((entity instanceof LivingEntity _mainHandEnt4
						? _mainHandEnt4.getMainHandItem()
						: ItemStack.EMPTY)
							.getItem()) == (itemstack).getItem()
						&& itemstack.getDamageValue() <= 1)) {
			String tagName = "lh";
			boolean tagValue = false;
			// Clearing lh here lets the arming block at the end fire in this same call if damage
			// is exactly 0.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_FAN_SHUI_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.FAN_SHUI_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer places the new item in the inventory or drops it at the player
				// when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only from the server side and goes to chat because the overlay
			// flag is false.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// Damage 100 starts the countdown to the threshold of 1 or less checked above. A stack
		// that is already flagged is skipped, so its countdown is not restarted.
		if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()
				.getBoolean("lh")) && (itemstack).getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			String tagName = "lh";
			boolean tagValue = true;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(tagName, tagValue));
		}
	}
}
