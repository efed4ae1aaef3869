/*
 * Runs a two-state cycle on an item stack, driven by the boolean lh in its custom data. A stack
 * with damage 0 and no lh is armed: its damage goes to 100 and lh becomes true. Once its damage is
 * 1 or less while the main hand holds an item of that type, the stack is removed from the player
 * and one TAIGUANGGU is given in its place. The conversion also shows a flash and a chat message,
 * and at zhuanshu 5 it adds to liupai_guangdao.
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

public class WeilianhuataiguangguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getBoolean reads a missing lh as false, so only an armed stack can convert, and a damage
		// of 1 qualifies as well as 0.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")) && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
			{
				String _tagName = "lh";
				boolean _tagValue = (false);
				// lh is cleared before the removal, so the stack stops counting as armed even if
				// nothing is removed.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			if (entity instanceof Player _player) {
				// Only this ticking stack matches, so no other copy of the item is taken.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEILIANHUATAIGUANGGU.get());
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// Only a Player gets the new item, and other living entities just lose lh.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.TAIGUANGGU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(((Player) entity), _setstack);
			}
			{
				double _setval = 0;
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, _setval);
			}
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_guangdao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_guangdao) + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the conversion block, so a stack converted at damage 0 now has lh false
		// and is re-armed here in the same call.
		if ((!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))) && itemstack.getDamageValue() == 0) {
			// The stack must now be brought back down to 1 or less before it can convert.
			itemstack.setDamageValue(100);
			{
				String _tagName = "lh";
				boolean _tagValue = (true);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
		}
	}
}
