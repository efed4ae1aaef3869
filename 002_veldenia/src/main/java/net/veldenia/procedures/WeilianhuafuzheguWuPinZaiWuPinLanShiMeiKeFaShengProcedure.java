/*
 * Runs a two-phase cycle on one item stack, keyed on a boolean custom-data flag "lh" and the
 * stack's damage value. A stack with the flag off and damage exactly 0 is armed. An armed stack is
 * turned in for a FUZHEGU item once its damage falls to 1 or less. The companion use procedure
 * lowers that damage in between.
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

public class WeilianhuafuzheguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The main-hand test compares item types only, so any stack of this item in the main hand
		// passes. The damage must be at most 1, for example 100 worked down to 1.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && (((((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1))) {
			{
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, false));
			}
			// Removes at most one item, taken only from this exact stack instance (identity ==)
			// when it is also of the WEILIANHUAFUZHEGU type. Both the inventory and the crafting
			// grid are searched.
			if (entity instanceof Player _player)
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && new ItemStack(VeldeniaModItems.WEILIANHUAFUZHEGU.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			// giveItemToPlayer puts the reward in the inventory and drops any part that does not
			// fit.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.FUZHEGU.get()).copyWithCount(1));
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Only the server side sends the fixed chat line. Passing false puts it in chat rather
			// than the action bar.
			if ((entity instanceof Player _player && !_player.level().isClientSide()))
				_player.displayClientMessage(Component.literal(("\u70BC\u5316\u6210\u529F")), false);
			// Only zhuanshu exactly 3 earns the 0.3 liupai_zhoudao bonus per turn-in.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 3) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_zhoudao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_zhoudao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// Arming needs damage exactly 0: a fresh stack goes from 0 to 100 and the flag turns on,
		// so it cannot turn in until its damage is brought back to 1 or less.
		if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && itemstack.getDamageValue() == 0) {
			{
				ItemStack _setstack = itemstack;
				_setstack.setDamageValue(100);
			}
			{
				String _tagName = "lh";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, true));
			}
		}
	}
}
