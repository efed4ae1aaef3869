/*
 * Runs the same armed-then-completed cycle on one item stack, using the custom-data flag "lh"
 * together with the damage value. When lh is false and damage is 0, it sets damage to 100 and lh
 * to true. When lh is true, the main hand holds this item type and damage is 1 or less, it clears
 * lh, swaps the stack for one JINLVYIGU, and shows a flash and a fixed message. For zhuanshu 4 it
 * also adds 0.4 to liupai_jindao. Damage is only read here, never lowered.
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

public class WeilianhuajinlvyiguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			// The check is on item type only, so a matching item in the main hand lets this stack
			// complete wherever it is held.
			if ((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) {
				if (itemstack.getDamageValue() <= 1) {
					// Clearing lh before anything else keeps later calls from granting the reward
					// twice for this stack.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUAJINLVYIGU.get());
						// Identity matching removes this exact stack and nothing else, up to a
						// count of 1, and the craft grid slots are also searched.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.JINLVYIGU.get()).copy();
						_setstack.setCount(1);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					// Called on either side, unlike the chat message, which is limited to the
					// server.
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// The bonus needs zhuanshu equal to 4 exactly, and markSyncDirty queues the
					// changed variables for syncing.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao + 0.4;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		// The flag is read fresh, so a stack that completed above at damage 0 is re-armed in the
		// same call.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) {
			if (itemstack.getDamageValue() == 0) {
				// Sets the count that the damage-lowering procedure must bring to 1 or less.
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
