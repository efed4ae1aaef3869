/*
 * Runs on each tick for a stack of the unrefined item and drives a refining cycle through the
 * boolean custom-data flag "lh" and the stack's damage value. When "lh" is false and damage is 0,
 * it starts a cycle by setting damage to 100 and "lh" to true.
 * WeiLianHuaJianyingGu1YouJiKongQiShiShiTiDeWeiZhiProcedure then lowers the damage of the held
 * stack. Once "lh" is true, the stack's item is in the main hand and damage is at most 1, this
 * procedure clears the flag, removes this stack, gives one JIANYING_GU_1, flashes and may raise
 * liupai_jiandao.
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

public class WeiLianHuaJianyingGu1WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A stack with no custom data reads "lh" as false, so it skips this block and can only
		// enter the start branch below.
		if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))) {
			// The check compares item types, and damage 1 also counts as finished. Holding the
			// item in the off hand or inventory only pauses the cycle.
			if ((((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && (itemstack.getDamageValue() <= 1))) {
				{
					String _tag = "lh";
					boolean _res = false;
					// The flag is cleared even when the holder is not a player and nothing is
					// removed, so completion cannot repeat on every tick.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag2 -> _tag2.putBoolean(_tag, _res));
				}
				if (entity instanceof Player _player) {
					ItemStack _setstack = itemstack;
					// Only this ticking stack matches, so no other copy of the item is taken.
					_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
				if (entity instanceof Player _player) {
					 if (_player instanceof Player pl) {
							 // One new result is given per completion. giveItemToPlayer puts it
							 // into the inventory or drops it if there is no room.
							 ItemStack stack = new ItemStack(VeldeniaModItems.JIANYING_GU_1.get()).copy();
							 stack.setCount(1);
							 ItemHandlerHelper.giveItemToPlayer(pl, stack);
					  }
				}
				world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
				// The message is a fixed literal, and the client-side check sends it once, from
				// the server-side call.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
				// Only a zhuanshu of exactly 1 earns the 0.1 bonus, and markSyncDirty marks the
				// changed variables for syncing.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 1)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.liupai_jiandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_jiandao + 0.1;
						_vars.markSyncDirty();
					}
				}
			}
		}
		if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh"))) {
			// Starting needs damage of exactly 0, so a partly worked stack whose flag is false
			// stays idle. The 100 set here is the work the using procedure must remove.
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
