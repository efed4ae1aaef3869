/*
 * Drives a two-state cycle stored under "lh" in the stack's custom data. A stack with "lh" false
 * and damage 0 is set to damage 100 and flagged. When a flagged stack is in the main hand with
 * damage 1 or less, the flag is cleared, the stack is removed from the inventory and one
 * DAO_GUANG_GU is given instead. A flash, a fixed chat message and, at zhuanshu 3, a liupai_daodao
 * bonus follow.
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

public class WeiLianHuaDaoGuangGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && ((entity instanceof LivingEntity _livGetMainHand ? _livGetMainHand.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1))) {
			{
				boolean _setval = false;
				// The flag is cleared first so that the conversion cannot repeat for this stack.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, customData -> customData.putBoolean("lh", _setval));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_DAO_GUANG_GU.get()));
				// Removes one WEI_LIAN_HUA_DAO_GUANG_GU from this very stack, wherever it sits
				// in the inventory.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer places the new item in the inventory or drops it at the player
				// if the inventory is full.
				ItemStack _setstack = ((new ItemStack(VeldeniaModItems.DAO_GUANG_GU.get())).copy());
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1.0, 0);
			// The client-side guard limits the message to one copy, sent from the server.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu 3 gets the 0.3 increase to liupai_daodao.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 3)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_daodao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_daodao + 0.3;
					_vars.markSyncDirty();
				}
			}
		}
		// A missing "lh" entry reads as false, so an unflagged stack at damage 0 is primed to 100.
		// It has to drop back to 1 or below before it can convert.
		if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, customData -> customData.putBoolean("lh", _setval));
			}
		}
	}
}
