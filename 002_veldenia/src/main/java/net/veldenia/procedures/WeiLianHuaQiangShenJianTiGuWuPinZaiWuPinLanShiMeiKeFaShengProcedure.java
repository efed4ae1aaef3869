/*
 * Runs a two-stage cycle on a stack, kept in its custom-data flag "lh" and its damage value. A
 * stack with "lh" false and damage 0 is armed: damage goes to 100 and "lh" turns true. The
 * companion procedure for this item then lowers the damage. Once the damage is 1 or below and the
 * same item is in the main hand, the cycle completes. The stack leaves a player's inventory and
 * one QIANG_SHEN_JIAN_TI_GU takes its place, with a flash, a chat message and a liupai_lidao bonus
 * for zhuanshu 4.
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

public class WeiLianHuaQiangShenJianTiGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Completion needs "lh" set and damage 0 or 1. The hand test compares item types only, so
		// any stack of this item held in the main hand passes it.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == true && (((entity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).getItem() == itemstack.getItem()) && itemstack.getDamageValue() <= 1)) {
			{
				// "lh" is cleared before anything else, so a later call cannot complete the same
				// stack a second time.
				boolean _setval = false;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean("lh", _setval);
				});
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = itemstack;
				// Only this ticking stack matches, so no other copy of the item is taken.
				_player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			// One new item is given. giveItemToPlayer puts it in the inventory or drops it near
			// the player when there is no room.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANG_SHEN_JIAN_TI_GU.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			world.addParticle(ParticleTypes.FLASH, x, y, z, 0, 1, 0);
			// The message is only sent when not on the client side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u70BC\u5316\u6210\u529F"), false);
			// Only zhuanshu exactly 4 earns the bonus, 0.4 liupai_lidao per completion.
			// markSyncDirty follows the write.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu == 4) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.liupai_lidao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_lidao + 0.4;
					_vars.markSyncDirty();
				}
			}
		}
		// Arming needs "lh" false and damage exactly 0. A stack with "lh" false and damage from 1
		// to 99 is left as it is.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("lh") == false && itemstack.getDamageValue() == 0) {
			itemstack.setDamageValue(100);
			{
				boolean _setval = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> {
					tag.putBoolean("lh", _setval);
				});
			}
		}
	}
}
