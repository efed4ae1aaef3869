/*
 * Runs on each tick for a stack of the unrefined item and drives a refining cycle through the
 * custom-data flag "lh" and the damage value. When "lh" is false and damage is 0, it sets damage
 * to 100 and "lh" to true. WeiLianHuaJianzhenGu4YouJiKongQiShiShiTiDeWeiZhiProcedure then lowers
 * the damage as zhenyuan is spent. When "lh" is true, the stack is in the main hand and damage is
 * at most 1, it clears the flag, removes this stack, gives one JIANZHEN_GU_4, flashes and sends a
 * message. At zhuanshu 4 it also raises liupai_jiandao by 0.4.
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

public class WeiLianHuaJianzhenGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))) {
			// The check compares item types, and damage 1 also counts as finished. If the stack is
			// held elsewhere, the cycle only pauses.
			if ((((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
				{
					String _tag = "lh";
					boolean _res = false;
					// The flag is cleared even for a holder that is not a player, whose stack is
					// never removed, so completion does not repeat on each tick.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag2 -> _tag2.putBoolean(_tag, _res));
				}
				if (entity instanceof Player _player) {
					// The removal predicate also requires this stack's item to be
					// WEI_LIAN_HUA_JIANZHEN_GU_4. A stack of any other item keeps its place even
					// after the flag is cleared.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIANZHEN_GU_4.get());
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					 if (_player instanceof Player pl) {
							 // One result is given per completion. giveItemToPlayer drops it if
							 // the inventory has no room.
							 ItemStack stack = new ItemStack(VeldeniaModItems.JIANZHEN_GU_4.get()).copy();
							 stack.setCount(1);
							 ItemHandlerHelper.giveItemToPlayer(pl, stack);
					  }
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is a fixed literal, and the client-side check limits it to the
				// server-side call.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only a zhuanshu of exactly 4 earns the bonus. markSyncDirty marks the variables
				// for syncing.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 0.4;
						_vars.markSyncDirty();
					}
				}
			}
		}
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))) {
			// A new cycle needs damage of exactly 0, so a partly worked stack whose flag is false
			// waits. The 100 set here is the work the using procedure removes.
			if ((itemstack.getDamageValue() == 0)) {
				itemstack.setDamageValue(100);
				{
					String _tag = "lh";
					boolean _res = true;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag2 -> _tag2.putBoolean(_tag, _res));
				}
			}
		}
	}
}
