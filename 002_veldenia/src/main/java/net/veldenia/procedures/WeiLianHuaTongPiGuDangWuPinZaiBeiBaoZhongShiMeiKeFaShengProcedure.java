/*
 * Tracks refinement through the "lh" custom-data flag while the stack sits in the player's
 * inventory. A fresh stack at damage 0 is armed to damage 100 with the flag set. When an armed
 * stack is held in the main hand and its damage reaches 1 or less, the stack is replaced by one
 * TONG_PI_GU_2. The finish step runs before arming, so the same call never does both.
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

public class WeiLianHuaTongPiGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		boolean refining = false;
		// A missing "lh" key reads as false, so the stack counts as not refining.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)) {
			refining = true;
		} else {
			refining = false;
		}
		if (refining) {
			// Finishing needs the same item type in the main hand and damage at or below 1.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1)) {
				// The flag is cleared before the stack is taken and the reward handed over.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (false)));
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_TONG_PI_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// The reward is always a single item.
					ItemStack _stktoadd = new ItemStack(VeldeniaModItems.TONG_PI_GU.get()).copy();
					_stktoadd.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _stktoadd);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("\u70bc\u5316\u6210\u529f")), false);
				// Here only zhuanshu exactly 1 raises liupai_jindao, by 0.1 per finish.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jindao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jindao + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
		}
		// The flag is re-read because the finish branch above may have changed it this call.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true)) == false) {
			// Only an unflagged stack at damage exactly 0 is armed, going from 0 to 100.
			if (itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (true)));
			}
		}
	}
}
