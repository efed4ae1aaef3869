/*
 * Turns a charged stack into its finished item once its damage has worn down, and re-arms stacks
 * that are not charged. If the custom-data flag lh is true, the stack's item matches the main-hand
 * item and damage is 0 or 1, the stack is spent. The flag is cleared, one of that exact stack is
 * taken from the player and one HU_TU_GU item is given, followed by a flash, a chat message and,
 * at zhuanshu 5, a liupai_nudao bonus. A stack with lh false and damage 0 is set to damage 100 and
 * flagged true.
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

public class WeiLianHuaHuTuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean yields false when the tag has no lh key, so a fresh stack skips this branch
		// and is handled by the re-arm check below.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) {
			// The main-hand match compares item types, not stack identity; a non-living entity
			// compares against the empty stack and never matches.
			if ((((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) && (itemstack.getDamageValue() <= 1)) {
				{
					boolean _value = false;
					// Clearing the flag first means a later call sees lh false and cannot convert
					// the same stack twice.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _value));
				}
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_HU_TU_GU.get());
					// Removes one item from this exact stack in the inventory.
					_player.getInventory()
							.clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_TU_GU.get()).copy();
						_setstack.setCount(1);
						// giveItemToPlayer drops the item into the world when the inventory has no
						// room.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu exactly 5 earns the bonus, adding 0.5 per conversion.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_nudao = ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_nudao) + 0.5);
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The flag is read again after the first branch. A stack just cleared there with damage 0
		// is reset to 100 and flagged true in this same call.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) {
			if ((itemstack.getDamageValue()) == 0) {
				itemstack.setDamageValue(100);
				{
					boolean _value = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _value));
				}
			}
		}
	}
}
