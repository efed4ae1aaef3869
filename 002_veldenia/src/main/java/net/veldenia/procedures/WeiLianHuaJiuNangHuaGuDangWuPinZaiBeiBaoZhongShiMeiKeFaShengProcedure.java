/*
 * Runs a countdown for one item stack, with the "lh" custom-data flag and the damage value as its
 * state. Nothing happens while the entity has the CHENMO effect. Otherwise a flagged stack in the
 * main hand whose damage has fallen to 1 or less is swapped for one JIU_NANG_HUA_GU item. An
 * unflagged stack with zero damage is armed at damage 100. Another procedure in this document
 * lowers that damage.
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

public class WeiLianHuaJiuNangHuaGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// With the CHENMO effect present, neither the finish nor the arming step runs, so the flag
		// and the damage stay as they are.
		if ((entity instanceof LivingEntity _livingEntity && _livingEntity.hasEffect(VeldeniaModMobEffects.CHENMO))) {
		} else {
			// A missing "lh" reads as false, so only a stack armed below can finish. The main-hand
			// test matches item type only, and damage 1 counts as done.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
					&& (((entity instanceof LivingEntity _live ? _live.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() ? 1 : 0) == 1 && itemstack.getDamageValue() <= 1))) {
				final String _tagName = "lh";
				final boolean _tagValue = false;
				// Clearing the flag before the swap keeps this branch from matching the same stack
				// again.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIU_NANG_HUA_GU.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					// Exactly one item is given; giveItemToPlayer drops it near the player if the
					// inventory is full.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JIU_NANG_HUA_GU.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only from the server side, and false sends it to chat.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal((("\u70BC\u5316\u6210\u529F"))), false);
				// Only an entity with zhuanshu exactly 1 gains the 0.1 liupai_shidao, which
				// markSyncDirty then marks for syncing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_shidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shidao + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
			// This check runs after the finish branch. A new stack with no flag and zero damage is
			// armed here at damage 100, and the flag is set so the finish branch can later match
			// it.
			if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false
					&& itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
