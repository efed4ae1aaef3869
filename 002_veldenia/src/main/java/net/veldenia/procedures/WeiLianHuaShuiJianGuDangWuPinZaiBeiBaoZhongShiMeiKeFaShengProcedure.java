/*
 * Turns a held, fully worked stack into a SHUI_JIAN_GU item, and arms fresh stacks for that
 * process. The state lives on the stack itself: the boolean "lh" in its custom data, and its
 * damage value. An unarmed stack at damage 0 gets damage 100 and "lh" true, and other code then
 * lowers the damage. Once "lh" is set and damage has fallen to 1 or less while the same item is in
 * the main hand, the stack is swapped for the reward.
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

public class WeiLianHuaShuiJianGuDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the item type in the main hand is compared, so any stack of this item held there
		// lets the stack being checked complete.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh")
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem() && itemstack.getDamageValue() <= 1))) {
			{
				String _tag = "lh";
				boolean _value = false;
				// Clearing the flag first makes the completion condition fail on later calls, even
				// when the entity is not a Player and the stack is not removed.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag_ -> _tag_.putBoolean(_tag, _value));
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_SHUI_JIAN_GU.get());
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_JIAN_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the reward in the inventory, or drops it near the player
				// when it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is only sent from the server side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// The 0.1 gain applies only at zhuanshu 1; other values still get the item and the
			// message but no gain.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 1) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_shuidao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_shuidao + 0.1;
					_vars.markSyncDirty();
				}
			}
		}
		// This runs after the completion block, so a stack that completed at damage 0 in this same
		// call is armed again here, with damage 100 and the flag back on.
		if ((!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0)) {
			itemstack.setDamageValue(100);
			{
				String _tag = "lh";
				boolean _value = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag_ -> _tag_.putBoolean(_tag, _value));
			}
		}
	}
}
