/*
 * Drives a two-step conversion of a stack keyed on its "lh" custom-data flag, skipped entirely
 * while the entity has CHENMO. A stack with the flag unset and damage 0 is armed at damage 100
 * with the flag set. Once its damage has been worked down to 1 or less while held in the main
 * hand, the flag is cleared and the stack is removed from the player's inventory. One SHUCHONG
 * item is given in its place, with a flash, a chat message and, at zhuanshu 1, a gain of 0.1 in
 * liupai_xindao.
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

public class WeilianhuashuchongWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(VeldeniaModMobEffects.CHENMO))) {
			// copyTag reads a copy, so the flag changes only through CustomData.update; a missing
			// flag reads as false.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")
					&& ((entity instanceof LivingEntity _entGetArmor1 ? _entGetArmor1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1)) {
				// Clearing the flag first makes the conversion condition false for this stack on
				// later calls.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", false));
				// Only this ticking stack matches, so no other copy of the item is taken.
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEILIANHUASHUCHONG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUCHONG.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the item in the inventory and drops it at the player
					// if it does not fit.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only from the server side, and false puts it in chat rather
				// than the action bar.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
					{
						double _setval = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xindao + 0.1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_xindao = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
			// Arming step: a stack at damage 0 without the flag is set to 100 damage and flagged,
			// so it must be repaired back to 1 or less before the block above fires. This test
			// runs after the conversion block within the same call.
			if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", true));
			}
		}
	}
}
