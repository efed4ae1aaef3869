/*
 * Keeps a refining counter in the damage value of an inventory stack and swaps the stack for one
 * LE_XUE_GU item when it runs down. This version has no effect check, so both the setup and the
 * completion run whatever effects the entity has. A stack with damage 0 and no true "lh" starts at
 * 100. At damage 1 or less, with an item of the same kind held in the main hand, the stack is
 * removed and rewarded.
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

public class WeiLianHuaLeXueGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test matches only the item kind, so any held stack of this item satisfies
		// it. A damage of 1 or 0 both count as finished.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& (((entity instanceof LivingEntity _livEnt18 ? _livEnt18.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
			{
				String _tagName = "lh";
				final boolean _tagValue = false;
				// Clearing "lh" before the payout keeps this branch from running again for the
				// same stack.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// _stktoremove6 is this very stack, so once the identity test holds, the item test
				// in the predicate holds too.
				ItemStack _stktoremove6 = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove6.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player166) {
				ItemStack _setstack36 = new ItemStack(VeldeniaModItems.LE_XUE_GU.get()).copy();
				_setstack36.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player166, _setstack36);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("" + ("\u70BC\u5316\u6210\u529F")), false);
			// Only a zhuanshu of exactly 3 adds 0.3 to liupai_zhidao on completion.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhidao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the completion branch. getBoolean treats a missing "lh" as false, so an
		// untouched stack at damage 0 gets its counter set to 100.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
