/*
 * Runs a refining cycle on one item stack, driven by the boolean custom-data flag "lh" and the
 * stack's damage value. When the flag is set, damage is 1 or below and the main hand holds the
 * same item type, the cycle completes. Completion clears the flag, removes this exact stack, gives
 * one refined item, shows a flash and a chat line, and grants a rank-5 bonus. When the flag is
 * clear and damage is 0, damage is set to 100 and the flag is raised, so other code must lower the
 * damage before completion can fire.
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

public class WeiLianHuaShuiJiaGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The entity may be any entity. The removal, the gift and the message only happen for players,
	 * while the flag reset, the particle and the rank bonus run for any non-null entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Refining finished: swap the unrefined item for the refined one
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1)) {
			{
				String _tagName = "lh";
				boolean _tagValue = (false);
				// Clearing the flag first means a later call cannot complete the same stack twice.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _tagValue));
			}
			if (entity instanceof Player player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUI_JIA_GU_5.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _giveitem) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_JIA_GU_5.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts the item into the inventory and drops it at the
				// player's position if it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_giveitem, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message goes out only from the server side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("炼化成功"), false);
			// Only zhuanshu exactly 5 earns the 0.5 increase; every other rank completes with
			// liupai_shuidao unchanged.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_shuidao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// Start refining: damage counts down to zero as progress
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == false) && itemstack.getDamageValue() == 0) {
			// 100 is the start of the countdown. With one point removed per use, reaching the
			// completion threshold of 1 takes 99 uses.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _tagValue));
			}
		}
	}
}
