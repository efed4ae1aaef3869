/*
 * Runs a two-state cycle on an item stack using its lh custom-data flag and its damage value. A
 * stack with lh unset and damage 0 is set to damage 100 with lh true. Once the damage value is 1
 * or less, lh is true and the same item is in the main hand, lh is cleared, the stack is removed
 * from a player, one DIAN_JIN_GU is given, and a chat message is shown.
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

public class WeiLianHuaDianJinGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean yields false when lh is absent, so a stack without custom data counts as
		// unflagged.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh"))
				&& (((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem())
						&& (itemstack.getDamageValue() <= 1))) {
			{
				final String _tagName = "lh";
				final boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
			// Only this ticking stack matches, so no other copy of the item is taken.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_DIAN_JIN_GU.get());
				// Removes at most one item, searching the inventory and crafting grid, and only if
				// the ticking stack is WEI_LIAN_HUA_DIAN_JIN_GU.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.DIAN_JIN_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops whatever does not fit in the inventory at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// Limited to the server so the message is shown once; false puts it in chat rather
			// than the action bar.
			if (entity instanceof Player _player && !_player.level().isClientSide()) {
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			}
			// Only zhuanshu 5 earns the 0.5 added to liupai_bianhuadao.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_bianhuadao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_bianhuadao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// Checked after the completion block, on the same stack; 100 is the starting value that
		// damage reductions count down to the threshold of 1.
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh")) && (itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				final String _tagName = "lh";
				final boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
