/*
 * Keeps a two-stage refining state on the stack: a boolean "lh" in its custom data, with the
 * damage value as the remaining work. Each call first tests for completion and, when it is met,
 * replaces this exact stack with one refined item. It then starts any unflagged stack sitting at
 * damage 0. The flag tells a stack whose work is done (flag set, damage 0 or 1) from a fresh one
 * (flag absent, damage 0).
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

public class WeilianhuashuixiangjiaguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining finished: swap the unrefined item for the refined one
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))
				&& ((entity instanceof LivingEntity _livEnt14 ? _livEnt14.getMainHandItem() : ItemStack.EMPTY)
						.getItem() == itemstack.getItem()
						&& itemstack.getDamageValue() <= 1)) {
			// The flag must be cleared before the start check below. For a non-Player holder
			// nothing is removed, so a stack at damage 0 is restarted at 100 in this same call.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.WEILIANHUASHUIXIANGJIAGU.get()));
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(),
						1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.SHUIXIANGJIA.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only a zhuanshu of exactly 4 adds 0.4 to liupai_bianhuadao for each completed
			// refine.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity
							.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_bianhuadao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES))
							.liupai_bianhuadao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// Start refining: mark the item and reset its progress
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))
				&& itemstack.getDamageValue() == 0) {
			// A stack without the "lh" key reads as false, so a fresh item at damage 0 is started
			// here. An unflagged stack at any other damage is never started.
			itemstack.setDamageValue(100);
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
		}
	}
}
