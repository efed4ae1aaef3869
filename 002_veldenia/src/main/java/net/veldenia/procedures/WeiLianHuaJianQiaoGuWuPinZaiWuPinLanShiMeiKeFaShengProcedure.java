/*
 * Starts and finishes a refinement cycle on one stack, using the custom-data flag "lh" and the
 * damage value as its state. An unflagged stack at damage 0 gets damage 100 and the flag, and the
 * zhenyuan-paying procedure for the same item in this document wears that damage down. Once the
 * stack is flagged, the main hand holds the same item and damage is 1 or less, one item of the
 * stack is removed and the player gets one JIAN_QIAO_GU.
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

public class WeiLianHuaJianQiaoGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// "lh" marks a refinement in progress; it finishes once the held item's damage is worn down
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1)) {
			{
				boolean _setval = false;
				// The flag is cleared first, so the start check below reads it as false; it
				// restarts this stack object only if its damage is exactly 0.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
			if (entity instanceof Player _player) {
				// Only this ticking stack matches, so no other copy of the item is taken.
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIAN_QIAO_GU.get());
				// The predicate also requires the item type of WEI_LIAN_HUA_JIAN_QIAO_GU, so a
				// stack of any other item is never removed, even when it is the one passed in.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QIAO_GU.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer adds the stack to the inventory and drops whatever does not fit
				// at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is sent only on the logical server, as a chat line because the overlay
			// argument is false.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 5 earns the 0.5 liupai_jiandao; any other value finishes with
			// no bonus.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu == 5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_jiandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_jiandao + 0.5;
					_vars.markSyncDirty();
				}
			}
		}
		// start a new refinement: full damage, flag set
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("lh") && itemstack.getDamageValue() == 0) {
			{
				ItemStack _ist = itemstack;
				// From 100, the finish at damage 1 or less needs 99 points worn off by the paying
				// procedure.
				_ist.setDamageValue(100);
			}
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("lh", _setval));
			}
		}
	}
}
