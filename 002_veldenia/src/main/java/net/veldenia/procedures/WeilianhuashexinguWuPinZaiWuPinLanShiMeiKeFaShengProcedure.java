/*
 * Runs the same two-step refinement cycle as the other tick procedure, for a different pair of
 * items, but with no CHENMO check. A flagged stack with damage 1 or less whose item type is in the
 * main hand is removed and replaced by one refined item, with a flash and a chat message. An
 * unflagged stack at damage 0 is set to 100 and flagged.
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

public class WeilianhuashexinguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining finished: swap the unrefined item for the refined one
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			// Only the item type is compared, so any stack of this item in the main hand counts.
			if (((entity instanceof LivingEntity _living ? _living.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())) {
				if (itemstack.getDamageValue() <= 1) {
					// Clearing the flag lets the start block below run in the same call. If damage
					// is exactly 0, that block flags the stack again at 100.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
					// Only this ticking stack matches, so no other copy of the item is taken.
					if (entity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEILIANHUASHEXINGU.get());
						// Takes at most one item, checking the inventory and the crafting grid
						// slots.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && ItemStack.isSameItem(_stktoremove, p), 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.SHEXINGU.get()).copy();
						_setstack.setCount(1);
						// If the inventory is full, giveItemToPlayer drops the refined item at the
						// player.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// Only zhuanshu 1 earns the bonus, which adds 0.1 to liupai_zhidao per
					// finished refinement.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.1;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
		// Start refining: full damage is the remaining refinement progress
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
			// The 100 set here is the damage the zhenyuan-spending procedure must remove. An
			// unflagged stack with nonzero damage never starts.
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
