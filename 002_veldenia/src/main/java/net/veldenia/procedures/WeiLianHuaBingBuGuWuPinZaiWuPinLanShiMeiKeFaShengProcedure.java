/*
 * Starts and finishes a refinement that is tracked on a stack by the boolean custom-data flag lh
 * and by its damage value. A stack with lh false and damage 0 is armed with damage 100 and lh
 * true. Once lh is true, the stack's item is in the main hand and damage is 1 or less, the
 * procedure clears lh, removes one item, gives one BING_BU_GU, shows a flash and a chat message,
 * and at zhuanshu 1 adds 0.1 to liupai_bingxuedao.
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

public class WeiLianHuaBingBuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// copyTag returns a copy, so reading lh here never alters the stack; writes go through
		// CustomData.update.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == true) {
			// Refinement done: swap the unrefined item for the refined one
			if (((entity instanceof LivingEntity _livGetItem141 ? _livGetItem141.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
					&& ((itemstack.getDamageValue()) <= 1)) {
				// lh is cleared first, so later calls cannot finish this stack again unless it is
				// armed anew.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
				if (entity instanceof Player _player) {
					// Removes one unrefined item from this finished stack.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BING_BU_GU.get());
					itemstack.shrink(1);
				}
				// giveItemToPlayer puts the refined item into the inventory when there is room and
				// drops it at the player otherwise.
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_BU_GU.get());
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only from the server side.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu exactly 1 earns the 0.1 bonus, which is written into the
				// attachment and then flagged for sync.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu) == 1) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao = ((entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bingxuedao) + (0.1));
                    entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
		// Start refinement: full damage marks remaining progress
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) == false) && ((itemstack.getDamageValue()) == 0)) {
			// This check runs after the finish branch and reads lh again. A stack finished at
			// damage 0 therefore has lh false and is armed back to 100 in the same call, while one
			// finished at damage 1 is not.
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
