/*
 * Runs the same arm-then-convert cycle, driven by the "lh" flag and the damage value, but skips
 * everything while the living entity has CHENMO. Arming sets an unflagged stack at damage 0 to
 * damage 100 and flags it. Conversion happens when a flagged stack's damage is 1 or less and its
 * item is in the main hand: the flag is cleared, one item is taken from this exact stack and one
 * BEI_JIA_GU is given.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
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

public class WeiLianHuaBeiJiaGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// This test wraps both the conversion and the arming, so neither happens while CHENMO is
		// active. Non-living entities always pass.
		if (!(entity instanceof LivingEntity _livEnt154) || !_livEnt154.hasEffect(VeldeniaModMobEffects.CHENMO)) {
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))) {
				// The hand check compares Item types only. Damage of 1 or less means the counter
				// set to 100 during arming has nearly run out.
				if ((((entity instanceof LivingEntity _livEnt156 ? _livEnt156.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? true : false)) && (itemstack.getDamageValue() <= 1)) {
					{
						final String _tagName = "lh";
						final boolean _tagValue = false;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_BEI_JIA_GU.get());
						// Removes one item from this exact stack, crafting slots included.
						_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
					}
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(VeldeniaModItems.BEI_JIA_GU.get()).copy();
						_setstack.setCount(1);
						// If the inventory is full, giveItemToPlayer drops the item at the player.
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
					world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
					// The message goes to chat because the flag is false, and only on the server.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
					// Only a zhuanshu of exactly 2 earns the 0.2 liupai_bianhuadao bonus.
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 2) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.liupai_bianhuadao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao + 0.2;
							_vars.markSyncDirty();
						}
					}
				}
			}
			// A missing "lh" key reads as false, so a new stack at damage 0 is armed here. Because
			// the flag is read again, this check also runs right after a conversion in the same
			// call.
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				{
					final String _tagName = "lh";
					final boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
