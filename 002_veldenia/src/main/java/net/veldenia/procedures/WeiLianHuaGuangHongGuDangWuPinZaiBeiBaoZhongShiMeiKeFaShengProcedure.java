/*
 * Runs the refining cycle for one stack, skipped entirely while the entity has the CHENMO effect.
 * A stack at damage 0 without the "lh" flag is set to damage 100 and flagged. Once its damage is
 * worked down to 1 or less while an item of the same kind is held in the main hand, the flag is
 * cleared, that stack loses one item from the player's slots and one GUANG_HONG_GU is given. A
 * flash and a chat message follow, and liupai_guangdao grows by 0.3 at zhuanshu 3. Finishing is
 * checked before starting, so one call can do both when damage is 0.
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

public class WeiLianHuaGuangHongGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// While CHENMO is active neither finishing nor starting happens, so the flag and damage
		// stay as they are.
		if (!((entity instanceof LivingEntity _livEnt12 && _livEnt12.hasEffect(VeldeniaModMobEffects.CHENMO)))) {
			// "lh" marks a refining in progress; once the damage has been worked down, swap for the refined item
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true
					&& (((entity instanceof LivingEntity _livEnt18 ? _livEnt18.getMainHandItem() : ItemStack.EMPTY).getItem() == (itemstack).getItem())
							&& (itemstack.getDamageValue() <= 1))) {
				// Clearing the flag first stops a later call from paying out again for the same
				// refining. It also lets the start check below run within this same call.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (false)));
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_GUANG_HONG_GU.get());
					// Removes at most one unrefined item from the inventory or the crafting grid,
					// taken from this stack.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUANG_HONG_GU.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer puts the item in the inventory and drops near the player
					// whatever does not fit.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is sent only from the server side, so the player gets it once.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only zhuanshu exactly 3 earns the 0.3; other values get the item alone.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_guangdao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao + 0.3;
						_vars.markSyncDirty();
					}
				}
			}
			// start a new refining: set full damage and mark it
			if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") == true) && itemstack.getDamageValue() == 0) {
				// Example: a flagged stack at damage 0 finishes above, loses its flag, and is
				// restarted here at damage 100. One at damage 1 waits until its damage reaches 0.
				itemstack.setDamageValue(100);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", (true)));
			}
		}
	}
}
